/*
 * Plain stand-in for the IronSource mediation SDK (not served on Maven Central): shows nothing and
 * loads nothing.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {

    private IronSource() {
    }

    public static String getAdvertiserId(Context context) {
        return null;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
    }

    public static void setUserId(String userId) {
    }

    public static void init(Activity activity, String appKey) {
    }

    public static void loadInterstitial() {
    }

    public static boolean isInterstitialReady() {
        // Always false, so no interstitial is ever shown; the SDK returns true once one has
        // loaded.
        return false;
    }

    public static void showInterstitial() {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, EBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
    }
}
