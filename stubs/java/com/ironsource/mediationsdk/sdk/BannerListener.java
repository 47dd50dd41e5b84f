/*
 * Plain stand-in for the IronSource mediation SDK (not served on Maven Central): shows nothing and
 * loads nothing.
 */
package com.ironsource.mediationsdk.sdk;

public interface BannerListener {
    void onBannerAdLoaded();

    void onBannerAdLoadFailed(com.ironsource.mediationsdk.logger.IronSourceError error);

    void onBannerAdClicked();

    void onBannerAdScreenPresented();

    void onBannerAdScreenDismissed();

    void onBannerAdLeftApplication();
}
