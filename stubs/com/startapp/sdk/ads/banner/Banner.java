package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the StartApp ad SDK's banner (an ad service, not rebuilt here): an empty view
 * whose every load is received.
 */
public class Banner extends FrameLayout {
    private BannerListener listener;

    public Banner(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            // The listener hears success before loadAd returns, and the view never shows any ad.
            listener.onReceiveAd(this);
        }
    }
}
