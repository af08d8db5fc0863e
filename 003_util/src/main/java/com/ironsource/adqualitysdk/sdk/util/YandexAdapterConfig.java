/*
 * Gives the bridge access to ads objects from com.yandex.mobile.ads. createHandlers builds the
 * invokers, each holding this adapter; an invoker casts its arguments and calls one of the static
 * helpers here, which forwards to the ads object and returns its result as an Object. The cast in
 * each invoker decides at compile time which overload of setListener, getRevenue or getType runs.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridge to the SDK under com.yandex.mobile.ads; its functions are the Yandex...Invoker classes.
 */
public final class YandexAdapterConfig extends Adapter {

    /**
     * The version string goes to Adapter unchanged.
     */
    public YandexAdapterConfig(String sdkVersion) {
        super(sdkVersion);
    }

    // The function names are hidden strings, as in the sibling bridges ("" in this build).
    @Override
    final Map<String, Invoker> createHandlers() {
        // A fresh map with fresh invokers on every call; each invoker gets this adapter.
        Map<String, Invoker> map = new HashMap<>();
        map.put("", new YandexBannerAdViewSetListenerInvoker(this));
        map.put("", new YandexBitrateInvoker(this));
        map.put("", new YandexVideoAdTypeInvoker(this));
        map.put("", new YandexAdInfoRevenueInvoker(this));
        map.put("", new YandexVideoInfoInvoker(this));
        map.put("", new YandexImpressionDataRevenueInvoker(this));
        map.put("", new YandexVideoControllerSetListenerInvoker(this));
        map.put("", new YandexRewardTypeInvoker(this));
        map.put("", new YandexInterstitialAdRevenueInvoker(this));
        map.put("", new YandexAmountInvoker(this));
        map.put("", new YandexInterstitialAdSetListenerInvoker(this));
        map.put("", new YandexRewardedAdRevenueInvoker(this));
        map.put("", new YandexRewardedAdSetListenerInvoker(this));
        return map;
    }

    /**
     * Each setListener overload only passes the listener to the ads object and returns nothing, so
     * its invoker returns null.
     */
    static void setListener(BannerAdView bannerAdView, BannerAdEventListener listener) {
        bannerAdView.setListener(listener);
    }

    static void setListener(InterstitialAd interstitialAd, InterstitialAdEventListener listener) {
        interstitialAd.setListener(listener);
    }

    static void setListener(VideoController videoController, VideoEventListener listener) {
        videoController.setListener(listener);
    }

    static void setListener(RewardedAd rewardedAd, RewardedAdEventListener listener) {
        rewardedAd.setListener(listener);
    }

    /**
     * Revenue comes from four kinds of object; each overload returns the SDK's value as it is,
     * boxed if primitive.
     */
    static Object getRevenue(AdInfo adInfo) {
        return adInfo.getRevenue();
    }

    static Object getRevenue(ImpressionData impressionData) {
        return impressionData.getRevenue();
    }

    static Object getRevenue(InterstitialAd interstitialAd) {
        return interstitialAd.getRevenue();
    }

    static Object getRevenue(RewardedAd rewardedAd) {
        return rewardedAd.getRevenue();
    }

    /**
     * getType and getVideoInfo hand back the SDK's value unchanged for the invoker to return.
     */
    static Object getType(VideoAd videoAd) {
        return videoAd.getType();
    }

    static Object getType(Reward reward) {
        return reward.getType();
    }

    static Object getVideoInfo(VideoAd videoAd) {
        return videoAd.getVideoInfo();
    }

    /**
     * Primitive results such as a bitrate or amount are boxed by the Object return type.
     */
    static Object getBitrate(MediaFile mediaFile) {
        return mediaFile.getBitrate();
    }

    static Object getAmount(Reward reward) {
        return reward.getAmount();
    }
}
