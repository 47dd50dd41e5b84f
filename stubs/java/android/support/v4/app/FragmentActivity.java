/*
 * Stand-in for the support library's android.support.v4.app.FragmentActivity (not served on Maven
 * Central). Glide 3.7.0 checks for it; no screen of this app is one.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
