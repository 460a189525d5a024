package com.startapp.sdk.adsbase.adlisteners;

/**
 * Plain stand-in for the StartApp ad SDK's rewarded-video listener (an ad service, not rebuilt
 * here): told when the video was watched to its end.
 */
public interface VideoListener {
    void onVideoCompleted();
}
