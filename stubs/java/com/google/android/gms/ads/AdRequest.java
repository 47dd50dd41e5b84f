/*
 * Plain stand-in for Google Mobile Ads (play-services-ads, not served on Maven Central): shows
 * nothing and loads nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
