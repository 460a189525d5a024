package com.startapp.sdk.ads.banner;

import android.view.View;

/**
 * Plain stand-in for the StartApp ad SDK's banner listener (an ad service, not rebuilt here).
 */
public interface BannerListener {
    void onReceiveAd(View view);

    void onFailedToReceiveAd(View view);

    void onClick(View view);

    void onImpression(View view);
}
