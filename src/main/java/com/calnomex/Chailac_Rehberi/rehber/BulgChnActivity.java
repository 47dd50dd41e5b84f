package com.calnomex.Chailac_Rehberi.rehber;

/**
 * The channel schedule screen, opened from BulgListAdapter.
 */
public class BulgChnActivity extends DailyChnActivity {
}
