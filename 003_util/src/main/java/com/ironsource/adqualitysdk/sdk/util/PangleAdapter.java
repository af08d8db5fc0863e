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
 * Bridge to the SDK under com.bytedance.sdk.openadsdk; its functions are the PangleAdapter$N invokers.
 */
public final class PangleAdapter extends Adapter {

    public PangleAdapter(String str) {
        super(str);
    }

    // The function names are hidden strings, as in the sibling bridges ("" in this build).
    @Override
    final Map<String, Invoker> createHandlers() {
        Map<String, Invoker> map = new HashMap<>();
        map.put("", new PangleAdapter$1(this));
        map.put("", new PangleAdapter$2(this));
        map.put("", new PangleAdapter$3(this));
        map.put("", new PangleAdapter$4(this));
        map.put("", new PangleAdapter$5(this));
        map.put("", new PangleAdapter$7(this));
        map.put("", new PangleAdapter$8(this));
        map.put("", new PangleAdapter$9(this));
        map.put("", new PangleAdapter$10(this));
        return map;
    }

    static Object access$000(TTAdConfig config) {
        return config.getAppId();
    }

    static Object access$100(TTAdConfig config) {
        return config.getAppName();
    }

    static Object access$200() {
        return TTAdSdk.getAdManager();
    }

    static Object access$300(PangleAd ad) {
        return ad.getMediaExtraInfo();
    }

    static Object access$400(PAGRewardItem item) {
        return item.getRewardName();
    }

    static Object access$500(PAGRewardItem item) {
        return item.getRewardAmount();
    }

    static void access$600(PAGBannerAd ad, PAGBannerAdInteractionListener listener) {
        ad.setListener(listener);
    }

    static void access$700(BannerExpressView view, PAGBannerAdWrapperListener listener) {
        view.setListener(listener);
    }

    static Object access$800(PAGBannerAd ad) {
        return ad.getBannerView();
    }
}
