package com.calnomex.Chailac_Rehberi.rehber;

/**
 * The channel schedule screen, opened from RusListAdapter.
 */
public class RusChnActivity extends DailyChnActivity {
}
