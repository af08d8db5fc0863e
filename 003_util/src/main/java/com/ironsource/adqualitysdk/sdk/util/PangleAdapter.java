/*
 * Bridge to the Pangle SDK: each static helper makes one call on an SDK object and returns the
 * result as Object, or nothing for the two setListener overloads. createHandlers builds one
 * Invoker per helper. Each invoker casts entries of its argument list to the SDK types and calls
 * the matching helper, so the order of the list must match the helper's parameters.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdWrapperListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressView;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridge to the SDK under com.bytedance.sdk.openadsdk; its functions are the Pangle...Invoker classes.
 */
public final class PangleAdapter extends Adapter {

    public PangleAdapter(String sdkVersion) {
        super(sdkVersion);
    }

    // The function names are hidden strings, as in the sibling bridges ("" in this build).
    @Override
    final Map<String, Invoker> createHandlers() {
        // Each invoker receives this adapter, though the helpers it calls are static.
        Map<String, Invoker> map = new HashMap<>();
        map.put("", new PangleAdManagerInvoker(this));
        map.put("", new PangleAppNameInvoker(this));
        map.put("", new PangleAppIdInvoker(this));
        map.put("", new PangleRewardNameInvoker(this));
        map.put("", new PangleMediaExtraInfoInvoker(this));
        map.put("", new PangleBannerExpressViewSetListenerInvoker(this));
        map.put("", new PangleBannerAdSetListenerInvoker(this));
        map.put("", new PangleBannerViewInvoker(this));
        map.put("", new PangleRewardAmountInvoker(this));
        return map;
    }

    static Object getAppId(TTAdConfig config) {
        return config.getAppId();
    }

    static Object getAppName(TTAdConfig config) {
        return config.getAppName();
    }

    static Object getAdManager() {
        return TTAdSdk.getAdManager();
    }

    static Object getMediaExtraInfo(PangleAd ad) {
        return ad.getMediaExtraInfo();
    }

    static Object getRewardName(PAGRewardItem item) {
        return item.getRewardName();
    }

    /**
     * The Object return type boxes a primitive amount.
     */
    static Object getRewardAmount(PAGRewardItem item) {
        return item.getRewardAmount();
    }

    /**
     * Two setListener overloads: Java picks one from the static argument types, so callers must
     * cast to PAGBannerAd with an interaction listener, or to BannerExpressView with a wrapper
     * listener.
     */
    static void setListener(PAGBannerAd ad, PAGBannerAdInteractionListener listener) {
        ad.setListener(listener);
    }

    static void setListener(BannerExpressView view, PAGBannerAdWrapperListener listener) {
        view.setListener(listener);
    }

    static Object getBannerView(PAGBannerAd ad) {
        return ad.getBannerView();
    }
}
