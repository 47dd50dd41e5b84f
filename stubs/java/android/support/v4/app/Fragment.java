/*
 * Stand-in for the support library's android.support.v4.app.Fragment (not served on Maven
 * Central). Glide 3.7.0 names it in its support-fragment path, which this app never takes.
 */
package android.support.v4.app;

public class Fragment {
}
