/*
 * Plain stand-in for Google Mobile Ads (play-services-ads, not served on Maven Central): shows
 * nothing and loads nothing.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
