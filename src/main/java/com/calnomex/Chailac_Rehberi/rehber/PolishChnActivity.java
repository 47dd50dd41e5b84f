package com.calnomex.Chailac_Rehberi.rehber;

/**
 * The channel schedule screen, opened from PolListAdapter.
 */
public class PolishChnActivity extends DailyChnActivity {
}
