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
 * Bridge to the SDK under com.unity3d; its functions are the UnityAdapterConfig$N invokers.
 */
public final class UnityAdapterConfig extends Adapter {

    public UnityAdapterConfig(String str) {
        super(str);
    }

    // The function names are hidden strings, as in the sibling bridges ("" in this build).
    @Override
    final Map<String, Invoker> createHandlers() {
        Map<String, Invoker> map = new HashMap<>();
        map.put("", new UnityAdapterConfig$1(this));
        map.put("", new UnityAdapterConfig$2(this));
        map.put("", new UnityAdapterConfig$3(this));
        map.put("", new UnityAdapterConfig$4(this));
        map.put("", new UnityAdapterConfig$5(this));
        map.put("", new UnityAdapterConfig$6(this));
        map.put("", new UnityAdapterConfig$7(this));
        map.put("", new UnityAdapterConfig$8(this));
        map.put("", new UnityAdapterConfig$9(this));
        map.put("", new UnityAdapterConfig$10(this));
        map.put("", new UnityAdapterConfig$11(this));
        map.put("", new UnityAdapterConfig$12(this));
        map.put("", new UnityAdapterConfig$13(this));
        map.put("", new UnityAdapterConfig$14(this));
        map.put("", new UnityAdapterConfig$15(this));
        map.put("", new UnityAdapterConfig$16(this));
        map.put("", new UnityAdapterConfig$17(this));
        map.put("", new UnityAdapterConfig$18(this));
        map.put("", new UnityAdapterConfig$19(this));
        map.put("", new UnityAdapterConfig$20(this));
        map.put("", new UnityAdapterConfig$22(this));
        return map;
    }

    // Wraps the given listener so that its calls are also reported to the callback.
    final Object dispatch(Object listener, BridgeCallback callback) {
        return wrapListener(listener, callback);
    }

    static void onPlacementStateChanged(BannerView bannerView, BannerView.IListener listener) {
        bannerView.setListener(listener);
    }

    static Object getCreativeId(BannerView bannerView) {
        return bannerView.getCreativeId();
    }

    static Object convertObject(BannerView bannerView) {
        return bannerView.getPlacementId();
    }

    static Object lookupString(String key) {
        return UnityServices.lookupString(key);
    }

    static Object getState() {
        return UnityServices.getState();
    }

    static Object isValidReferenceId(UnityAdsLoadOptions options) {
        return options.getObjectId();
    }

    static Object getPlacementId(AdObject adObject) {
        return adObject.getPlacementId();
    }

    static Object getUniqueCreativeId(AdObject adObject) {
        return adObject.getUniqueCreativeId();
    }

    static Object getSnapshot() {
        return UnityServices.getSnapshot();
    }

    static Object createErrorResult(AdObject adObject) {
        return adObject.getErrorResult();
    }

    static void handleEvent(Object event) {
        UnityServices.handleEvent(event);
    }

    static Object withAdVisibilityData(DiagnosticEventRequestOuterClass.DiagnosticEvent event) {
        return event.getAdVisibilityData();
    }

    static Object withAdCustomData(DiagnosticEventRequestOuterClass.DiagnosticEvent event) {
        return event.getAdCustomData();
    }

    static Object getAdInfo(AdObject adObject) {
        return adObject.getAdInfo();
    }

    static Object getInstance() {
        return UnityServices.getInstance();
    }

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

        public UnityActivityConfig(String str) {
            super(str);
        }
    }
}
