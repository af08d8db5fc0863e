/*
 * Connects the quality SDK to the Unity Ads and Unity services classes. createHandlers registers
 * an Invoker per bridged function, each holding this adapter. The invokers call the static helpers
 * here, each of which forwards straight to one Unity SDK method with no checks of its own.
 * Value-returning helpers are typed as Object, so an invoker can hand the result back to the
 * script bridge unchanged.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.UnityServices;
import com.unity3d.services.banners.BannerView;

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridge to the SDK under com.unity3d; its functions are the UnityAds...Invoker classes.
 */
public final class UnityAdapterConfig extends Adapter {

    /**
     * The SDK version string is passed unchanged to Adapter.
     */
    public UnityAdapterConfig(String sdkVersion) {
        super(sdkVersion);
    }

    // The function names are hidden strings, as in the sibling bridges ("" in this build).
    @Override
    final Map<String, Invoker> createHandlers() {
        // A fresh map is built on every call, keyed by function name, with the invoker that
        // performs that function as the value.
        Map<String, Invoker> map = new HashMap<>();
        map.put("", new UnityAdsSetListenerInvoker(this));
        map.put("", new UnityAdsCreativeIdInvoker(this));
        map.put("", new UnityAdsBannerViewPlacementIdInvoker(this));
        map.put("", new UnityAdsLookupStringInvoker(this));
        map.put("", new UnityAdsStateInvoker(this));
        map.put("", new UnityAdsObjectIdInvoker(this));
        map.put("", new UnityAdsAdObjectPlacementIdInvoker(this));
        map.put("", new UnityAdsUniqueCreativeIdInvoker(this));
        map.put("", new UnityAdsSnapshotInvoker(this));
        map.put("", new UnityAdsErrorResultInvoker(this));
        map.put("", new UnityAdsWrapListenerInvoker(this));
        map.put("", new UnityAdsHandleEventInvoker(this));
        map.put("", new UnityAdsAdVisibilityDataInvoker(this));
        map.put("", new UnityAdsAdCustomDataInvoker(this));
        map.put("", new UnityAdsAdInfoInvoker(this));
        map.put("", new UnityAdsInstanceInvoker(this));
        map.put("", new UnityAdsRemoveUnityAdsListenerInvoker(this));
        map.put("", new UnityAdsStatusInvoker(this));
        map.put("", new UnityAdsAddUnityAdsListenerInvoker(this));
        map.put("", new UnityAdsSetUnityAdsListenerInvoker(this));
        map.put("", new UnityAdsConvertStringInvoker(this));
        return map;
    }

    static void setListener(BannerView bannerView, BannerView.IListener listener) {
        bannerView.setListener(listener);
    }

    static Object getCreativeId(BannerView bannerView) {
        return bannerView.getCreativeId();
    }

    /**
     * getPlacementId is overloaded for BannerView and AdObject, and the invoker's cast of args[0]
     * picks which one runs. An argument of the other type fails with a ClassCastException in the
     * invoker.
     */
    static Object getPlacementId(BannerView bannerView) {
        return bannerView.getPlacementId();
    }

    static Object lookupString(String key) {
        return UnityServices.lookupString(key);
    }

    static Object getState() {
        return UnityServices.getState();
    }

    static Object getObjectId(UnityAdsLoadOptions options) {
        return options.getObjectId();
    }

    /**
     * The AdObject overload, used by UnityAdsAdObjectPlacementIdInvoker.
     */
    static Object getPlacementId(AdObject adObject) {
        return adObject.getPlacementId();
    }

    static Object getUniqueCreativeId(AdObject adObject) {
        return adObject.getUniqueCreativeId();
    }

    static Object getSnapshot() {
        return UnityServices.getSnapshot();
    }

    static Object getErrorResult(AdObject adObject) {
        return adObject.getErrorResult();
    }

    /**
     * Accepts an untyped event and hands it on to UnityServices unchanged.
     */
    static void handleEvent(Object event) {
        UnityServices.handleEvent(event);
    }

    /**
     * Both DiagnosticEvent getters return the event accessor's result as Object.
     */
    static Object getAdVisibilityData(DiagnosticEventRequestOuterClass.DiagnosticEvent event) {
        return event.getAdVisibilityData();
    }

    static Object getAdCustomData(DiagnosticEventRequestOuterClass.DiagnosticEvent event) {
        return event.getAdCustomData();
    }

    static Object getAdInfo(AdObject adObject) {
        return adObject.getAdInfo();
    }

    static Object getInstance() {
        return UnityServices.getInstance();
    }

    /**
     * This and the two listener helpers below take an IUnityAdsListener and call the matching
     * UnityAds static method: remove, add and set.
     */
    static void removeUnityAdsListener(IUnityAdsListener listener) {
        UnityAds.removeListener(listener);
    }

    static Object getStatus() {
        return UnityServices.getStatus();
    }

    static void addUnityAdsListener(IUnityAdsListener listener) {
        UnityAds.addListener(listener);
    }

    static void setUnityAdsListener(IUnityAdsListener listener) {
        UnityAds.setListener(listener);
    }

    static Object convertString(String value) {
        return UnityServices.convertString(value);
    }

    /**
     * Bridge of the older SDK generation, whose marker is its ad-unit activity.
     */
    public static final class UnityActivityConfig extends Adapter {

        /**
         * Adds nothing to Adapter: the given string goes straight to the base constructor, and
         * this class registers no handlers of its own.
         */
        public UnityActivityConfig(String str) {
            super(str);
        }
    }
}
