// Stand-in for com.king.zxing.b_2, the minified decode settings of the zxing scanner library (not served by the registry): only the members this app calls.
package com.king.zxing;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/**
 * Decode settings read by {@code barcode.BarcodeAnalyzer}:
 * {@code a} the ZXing hints; {@code b} whether a failed pass is retried (other binarizer, whole
 * frame); {@code c} whether inverted (light-on-dark) codes are also tried; {@code d} the share of
 * the frame's shorter side that the centred square scan area takes (0 or at least 1 means the whole
 * frame); {@code e} and {@code f} the area's horizontal and vertical offsets from the centre, in
 * frame pixels.
 */
public final class b_2 {
    public Map<DecodeHintType, Object> a = c_2.b;
    public boolean b = true;
    public boolean c = false;
    public float d = 0.8f;
    public int e = 0;
    public int f = 0;
}
