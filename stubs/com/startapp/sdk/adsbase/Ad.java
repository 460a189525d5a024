package com.startapp.sdk.adsbase;

/**
 * Plain stand-in for the StartApp ad SDK's Ad (an ad service, not rebuilt here): the ad that a
 * listener hears about.
 */
public class Ad {
}
