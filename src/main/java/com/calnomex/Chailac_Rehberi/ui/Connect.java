package com.calnomex.Chailac_Rehberi.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check used by the splash screen before it fetches the settings.
 */
public class Connect {
    private Context context;

    public Connect(Context context) {
        this.context = context;
    }

    /**
     * A missing connectivity service and no active network both count as offline.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
