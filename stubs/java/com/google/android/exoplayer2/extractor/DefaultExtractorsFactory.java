/*
 * Plain stand-in for ExoPlayer 2 (an Android media player library, not run here): no container readers.
 */
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory implements ExtractorsFactory {
}
