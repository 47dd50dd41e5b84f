/*
 * A callback pair that reports when video controls appear and when they disappear.
 */
package com.calnomex.Chailac_Rehberi.ui;

public interface VideoControlsVisibilityListener {
    void onControlsShown();
    void onControlsHidden();
}
