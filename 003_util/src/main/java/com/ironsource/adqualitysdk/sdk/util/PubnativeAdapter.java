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
 * Bridge to the SDK under net.pubnative.lite.sdk; its functions are the PubnativeAdapter$N invokers.
 */
public final class PubnativeAdapter extends Adapter {

    public PubnativeAdapter(String str) {
        super(str);
    }

    // The function names are hidden strings, as in the sibling bridges ("" in this build).
    @Override
    final Map<String, Invoker> createHandlers() {
        Map<String, Invoker> map = new HashMap<>();
        map.put("", new PubnativeAdapter$1(this));
        map.put("", new PubnativeAdapter$2(this));
        map.put("", new PubnativeAdapter$3(this));
        map.put("", new PubnativeAdapter$4(this));
        map.put("", new PubnativeAdapter$5(this));
        map.put("", new PubnativeAdapter$6(this));
        map.put("", new PubnativeAdapter$7(this));
        map.put("", new PubnativeAdapter$8(this));
        map.put("", new PubnativeAdapter$9(this));
        map.put("", new PubnativeAdapter$10(this));
        map.put("", new PubnativeAdapter$11(this));
        map.put("", new PubnativeAdapter$12(this));
        map.put("", new PubnativeAdapter$13(this));
        map.put("", new PubnativeAdapter$14(this));
        map.put("", new PubnativeAdapter$15(this));
        map.put("", new PubnativeAdapter$16(this));
        map.put("", new PubnativeAdapter$17(this));
        map.put("", new PubnativeAdapter$18(this));
        map.put("", new PubnativeAdapter$19(this));
        map.put("", new PubnativeAdapter$20(this));
        map.put("", new PubnativeAdapter$21(this));
        map.put("", new PubnativeAdapter$22(this));
        map.put("", new PubnativeAdapter$23(this));
        map.put("", new PubnativeAdapter$24(this));
        map.put("", new PubnativeAdapter$25(this));
        map.put("", new PubnativeAdapter$26(this));
        map.put("", new PubnativeAdapter$27(this));
        map.put("", new PubnativeAdapter$28(this));
        map.put("", new PubnativeAdapter$29(this));
        map.put("", new PubnativeAdapter$30(this));
        map.put("", new PubnativeAdapter$31(this));
        map.put("", new PubnativeAdapter$32(this));
        map.put("", new PubnativeAdapter$33(this));
        map.put("", new PubnativeAdapter$34(this));
        map.put("", new PubnativeAdapter$35(this));
        map.put("", new PubnativeAdapter$37(this));
        map.put("", new PubnativeAdapter$38(this));
        map.put("", new PubnativeAdapter$40(this));
        return map;
    }

    static Object access$000() {
        return HyBid.isInitialized();
    }

    static Object access$100(VideoAd videoAd) {
        return videoAd.isLoaded();
    }

    static void access$200(VideoAd videoAd, VideoAdListener listener) {
        videoAd.setListener(listener);
    }

    static Object access$300(Ad ad) {
        return ad.getZoneId();
    }

    static Object access$400(Ad ad) {
        return ad.getCreativeId();
    }

    static Object access$500(Ad ad) {
        return ad.getImpressionId();
    }

    static Object access$600(Ad ad) {
        return ad.getAdSourceName();
    }

    static Object access$700(Ad ad, String name) {
        return ad.getAsset(name);
    }

    static Object access$800(Ad ad, String name) {
        return ad.getMeta(name);
    }

    static Object access$900(Ad ad, String name) {
        return ad.getExtension(name);
    }

    static Object access$1000(Ad ad, String name) {
        return ad.getData(name);
    }

    static Object access$1100(AdData data) {
        return data.getType();
    }

    static Object access$1200(AdData data) {
        return data.getText();
    }

    static Object access$1300(AdData data) {
        return data.getURL();
    }

    static Object access$1400(AdData data, String name) {
        return data.getStringField(name);
    }

    static Object access$1500(PubnativeAdapter adapter, VideoAdListener listener, BridgeCallback callback) {
        return adapter.wrapListener(listener, callback);
    }

    static Object access$1600(AdParams params) {
        return params.getAdTitle();
    }

    static Object access$1700(AdParams params) {
        return params.getDuration();
    }

    static Object access$1800(AdParams params) {
        return params.getSkipTime();
    }

    static Object access$1900(AdParams params) {
        return params.getImpressions();
    }

    static Object access$2000(AdParams params) {
        return params.getVideoUrl();
    }

    static Object access$2100(AdParams params) {
        return params.getClickUrl();
    }

    static Object access$2200(AdParams params) {
        return params.getEndCardUrl();
    }

    static Object access$2300(AdParams params) {
        return params.getAdTagUri();
    }

    static Object access$2400(VideoAdController controller) {
        return controller.getAdParams();
    }

    static Object access$2500(VideoClicks clicks) {
        return clicks.getClickThrough();
    }

    static Object access$2600(VideoClicks clicks) {
        return clicks.getClickTrackingList();
    }

    static Object access$2700(Companion companion) {
        return companion.getStaticResource();
    }

    static Object access$2800(Creative creative) {
        return creative.getId();
    }

    static Object access$2900(InLine inLine) {
        return inLine.getCreatives();
    }

    static Object access$3000(VastAdSource source) {
        return source.getId();
    }

    static Object access$3100(MediaFile mediaFile) {
        return mediaFile.getText();
    }

    static Object access$3200(StaticResource resource) {
        return resource.getText();
    }

    static Object access$3300(StaticResource resource) {
        return resource.getCreativeType();
    }

    static Object access$3400(Wrapper wrapper) {
        return wrapper.getAdTagUri();
    }

    static Object access$3500(Wrapper wrapper) {
        return wrapper.getCreatives();
    }

    static Object access$3600(CreativeParams params) {
        return params.getAdParameters();
    }

    static Object access$3700(CreativeParams params) {
        return params.getDuration();
    }
}
