/*
 * Plain stand-in for the IronSource mediation SDK (not served on Maven Central): shows nothing and
 * loads nothing.
 */
package com.ironsource.mediationsdk;

public class EBannerSize {
    public static final EBannerSize BANNER = new EBannerSize();
}
