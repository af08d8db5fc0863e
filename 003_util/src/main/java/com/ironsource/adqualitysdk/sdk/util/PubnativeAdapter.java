/*
 * Exposes a set of HyBid SDK calls to the Adapter base class as named handlers. createHandlers
 * maps function names to Invoker objects. Each invoker casts its argument list and calls one of
 * the static methods here, which call straight through to the SDK object and return the result as
 * Object. These methods keep no state and do no null checks, so a null SDK object throws
 * NullPointerException inside them.
 */
package com.ironsource.adqualitysdk.sdk.util;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.models.AdData;
import net.pubnative.lite.sdk.vpaid.VideoAd;
import net.pubnative.lite.sdk.vpaid.VideoAdController;
import net.pubnative.lite.sdk.vpaid.VideoAdListener;
import net.pubnative.lite.sdk.vpaid.models.vast.Companion;
import net.pubnative.lite.sdk.vpaid.models.vast.Creative;
import net.pubnative.lite.sdk.vpaid.models.vast.InLine;
import net.pubnative.lite.sdk.vpaid.models.vast.MediaFile;
import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;
import net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource;
import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;
import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;
import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;
import net.pubnative.lite.sdk.vpaid.response.AdParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridge to the SDK under net.pubnative.lite.sdk; its functions are the Pubnative...Invoker classes.
 */
public final class PubnativeAdapter extends Adapter {

    /**
     * The version string goes to Adapter unchanged; this class has no fields of its own.
     */
    public PubnativeAdapter(String sdkVersion) {
        super(sdkVersion);
    }

    // The function names are hidden strings, as in the sibling bridges ("" in this build).
    @Override
    final Map<String, Invoker> createHandlers() {
        // Builds a new HashMap on each call and gives every invoker this same adapter. The
        // invokers reach the SDK only through the static methods below.
        Map<String, Invoker> map = new HashMap<>();
        // The extension, data, asset and meta handlers read two arguments, an Ad and a String key.
        // Most other handlers read a single object.
        map.put("", new PubnativeExtensionInvoker(this));
        map.put("", new PubnativeIsInitializedInvoker(this));
        map.put("", new PubnativeTypeInvoker(this));
        map.put("", new PubnativeAdDataTextInvoker(this));
        map.put("", new PubnativeDataInvoker(this));
        map.put("", new PubnativeURLInvoker(this));
        map.put("", new PubnativeWrapListenerInvoker(this));
        map.put("", new PubnativeAdTitleInvoker(this));
        map.put("", new PubnativeAdParamsDurationInvoker(this));
        map.put("", new PubnativeStringFieldInvoker(this));
        map.put("", new PubnativeClickUrlInvoker(this));
        map.put("", new PubnativeImpressionsInvoker(this));
        map.put("", new PubnativeIsLoadedInvoker(this));
        map.put("", new PubnativeVideoUrlInvoker(this));
        map.put("", new PubnativeSkipTimeInvoker(this));
        map.put("", new PubnativeAdParamsInvoker(this));
        map.put("", new PubnativeClickThroughInvoker(this));
        map.put("", new PubnativeEndCardUrlInvoker(this));
        map.put("", new PubnativeClickTrackingListInvoker(this));
        map.put("", new PubnativeAdParamsAdTagUriInvoker(this));
        map.put("", new PubnativeInLineCreativesInvoker(this));
        map.put("", new PubnativeCreativeIdInvoker(this));
        map.put("", new PubnativeStaticResourceInvoker(this));
        // The only handler here that changes SDK state: it sets a listener and returns null.
        map.put("", new PubnativeSetListenerInvoker(this));
        map.put("", new PubnativeVastAdSourceIdInvoker(this));
        map.put("", new PubnativeStaticResourceTextInvoker(this));
        map.put("", new PubnativeWrapperCreativesInvoker(this));
        map.put("", new PubnativeCreativeTypeInvoker(this));
        map.put("", new PubnativeWrapperAdTagUriInvoker(this));
        map.put("", new PubnativeMediaFileTextInvoker(this));
        map.put("", new PubnativeCreativeParamsDurationInvoker(this));
        map.put("", new PubnativeAdCreativeIdInvoker(this));
        map.put("", new PubnativeImpressionIdInvoker(this));
        map.put("", new PubnativeZoneIdInvoker(this));
        map.put("", new PubnativeAdParametersInvoker(this));
        map.put("", new PubnativeAdSourceNameInvoker(this));
        map.put("", new PubnativeAssetInvoker(this));
        map.put("", new PubnativeMetaInvoker(this));
        return map;
    }

    /**
     * Reads the global HyBid initialization flag. It takes no arguments, so its invoker ignores
     * the list.
     */
    static Object isInitialized() {
        return HyBid.isInitialized();
    }

    /**
     * A primitive result is autoboxed by the Object return type, as in the other getters.
     */
    static Object isLoaded(VideoAd videoAd) {
        return videoAd.isLoaded();
    }

    /**
     * The only bridge method with no result, which is why its invoker returns null.
     */
    static void setListener(VideoAd videoAd, VideoAdListener listener) {
        videoAd.setListener(listener);
    }

    static Object getZoneId(Ad ad) {
        return ad.getZoneId();
    }

    static Object getCreativeId(Ad ad) {
        return ad.getCreativeId();
    }

    static Object getImpressionId(Ad ad) {
        return ad.getImpressionId();
    }

    static Object getAdSourceName(Ad ad) {
        return ad.getAdSourceName();
    }

    /**
     * The asset, meta, extension and data lookups pass the key through as given; this class does
     * not check whether it is present.
     */
    static Object getAsset(Ad ad, String name) {
        return ad.getAsset(name);
    }

    static Object getMeta(Ad ad, String name) {
        return ad.getMeta(name);
    }

    static Object getExtension(Ad ad, String name) {
        return ad.getExtension(name);
    }

    static Object getData(Ad ad, String name) {
        return ad.getData(name);
    }

    /**
     * getText is overloaded for AdData, MediaFile and StaticResource. Java picks the overload by
     * the static type that each invoker's cast fixes, so changing a cast changes which SDK call
     * runs.
     */
    static Object getType(AdData data) {
        return data.getType();
    }

    static Object getText(AdData data) {
        return data.getText();
    }

    static Object getURL(AdData data) {
        return data.getURL();
    }

    static Object getStringField(AdData data, String name) {
        return data.getStringField(name);
    }

    /**
     * Each AdParams getter is a single call with no caching, so repeated invokes read the current
     * value.
     */
    static Object getAdTitle(AdParams params) {
        return params.getAdTitle();
    }

    static Object getDuration(AdParams params) {
        return params.getDuration();
    }

    static Object getSkipTime(AdParams params) {
        return params.getSkipTime();
    }

    static Object getImpressions(AdParams params) {
        return params.getImpressions();
    }

    static Object getVideoUrl(AdParams params) {
        return params.getVideoUrl();
    }

    static Object getClickUrl(AdParams params) {
        return params.getClickUrl();
    }

    static Object getEndCardUrl(AdParams params) {
        return params.getEndCardUrl();
    }

    static Object getAdTagUri(AdParams params) {
        return params.getAdTagUri();
    }

    /**
     * Returns the controller's ad params object as the SDK gives it.
     */
    static Object getAdParams(VideoAdController controller) {
        return controller.getAdParams();
    }

    /**
     * The VideoClicks getters serve the click-through and click-tracking-list handlers.
     */
    static Object getClickThrough(VideoClicks clicks) {
        return clicks.getClickThrough();
    }

    static Object getClickTrackingList(VideoClicks clicks) {
        return clicks.getClickTrackingList();
    }

    static Object getStaticResource(Companion companion) {
        return companion.getStaticResource();
    }

    /**
     * getId has a Creative overload and a VastAdSource overload, and the invoker's cast decides
     * which one runs.
     */
    static Object getId(Creative creative) {
        return creative.getId();
    }

    /**
     * getCreatives exists for both InLine and Wrapper, and is chosen by overload resolution on the
     * cast type.
     */
    static Object getCreatives(InLine inLine) {
        return inLine.getCreatives();
    }

    static Object getId(VastAdSource source) {
        return source.getId();
    }

    static Object getText(MediaFile mediaFile) {
        return mediaFile.getText();
    }

    static Object getText(StaticResource resource) {
        return resource.getText();
    }

    static Object getCreativeType(StaticResource resource) {
        return resource.getCreativeType();
    }

    /**
     * getAdTagUri has an AdParams overload and a Wrapper overload, used by two separate handlers.
     */
    static Object getAdTagUri(Wrapper wrapper) {
        return wrapper.getAdTagUri();
    }

    static Object getCreatives(Wrapper wrapper) {
        return wrapper.getCreatives();
    }

    static Object getAdParameters(CreativeParams params) {
        return params.getAdParameters();
    }

    /**
     * getDuration is overloaded for AdParams and CreativeParams, each reached through its own
     * invoker.
     */
    static Object getDuration(CreativeParams params) {
        return params.getDuration();
    }
}
