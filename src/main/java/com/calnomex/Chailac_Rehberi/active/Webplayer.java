package com.calnomex.Chailac_Rehberi.active;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnomex.Chailac_Rehberi.active.e.Constants;

/**
 * Shows the "url" extra in a WebView: the terms page and channels of PlayerType "embed".
 */
public class Webplayer extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView fills the whole screen. JavaScript is on for every page loaded here, both
        // the terms page and embed channels.
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen instead of leaving the app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        Log.d(Constants.LOG_TAG, "Loading " + url);
        webView.loadUrl(url);
    }
}
