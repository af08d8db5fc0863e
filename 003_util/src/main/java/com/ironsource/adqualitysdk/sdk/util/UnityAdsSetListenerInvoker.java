/*
 * Adapter invoker that reads two arguments, a BannerView then a BannerView.IListener, passes both
 * to UnityAdapterConfig.setListener and returns null; a list shorter than two throws.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.unity3d.services.banners.BannerView;

import java.util.List;

final class UnityAdsSetListenerInvoker implements Adapter.Invoker {
    private UnityAdapterConfig adapter;

    UnityAdsSetListenerInvoker(UnityAdapterConfig adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, BridgeCallback callback) {
        UnityAdapterConfig.setListener((BannerView) args.get(0), (BannerView.IListener)args.get(1));
        return null;
    }
}
