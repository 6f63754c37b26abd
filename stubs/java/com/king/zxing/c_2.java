// Stand-in for com.king.zxing.c_2, the minified decode-hint presets of the zxing scanner library (not served by the registry): only the members this app calls.
package com.king.zxing;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;

/**
 * A set of ZXing decode hints. {@link #a} decodes QR codes only; {@link #b} decodes the common 1D
 * and 2D formats. Both try harder and read text as UTF-8.
 */
public final class c_2 extends EnumMap<DecodeHintType, Object> {
    private static final long serialVersionUID = 1L;

    public static final c_2 a = new c_2(Arrays.asList(BarcodeFormat.QR_CODE));

    public static final c_2 b = new c_2(Arrays.asList(
            BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC, BarcodeFormat.PDF_417,
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR,
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.ITF));

    public c_2(Collection<BarcodeFormat> formats) {
        super(DecodeHintType.class);
        put(DecodeHintType.POSSIBLE_FORMATS, Collections.unmodifiableList(new ArrayList<>(formats)));
        put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }
}
