/*
 * Holds one public string constant, LOG_TAG, whose value is WebView.
 */
package com.calnomex.Chailac_Rehberi.active.e;

public class Constants {

    public static final String LOG_TAG = "WebView";

}
