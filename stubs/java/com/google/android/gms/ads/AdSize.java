/*
 * Plain stand-in for Google Mobile Ads (play-services-ads, not served on Maven Central): shows
 * nothing and loads nothing.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
