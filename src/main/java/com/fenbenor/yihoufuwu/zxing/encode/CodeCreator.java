/*
 * Encodes a text as a QR BitMatrix at a requested 400×400 pixels, using UTF-8 and a one-module
 * margin. Each cell is then copied, row by row, into an ARGB_8888 bitmap, black where the cell is
 * set and white elsewhere. Null or empty content throws WriterException before any encoding.
 */
package com.fenbenor.yihoufuwu.zxing.encode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a QR code of a text as a black-on-white bitmap.
 */
public class CodeCreator {
    private static final int SIZE = 400;

    public static Bitmap createQRCode(String content) throws WriterException {
        if (content == null || content.isEmpty()) {
            throw new WriterException("nothing to encode");
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        // The size is read from the matrix rather than assumed to be SIZE, so the pixel array
        // always matches it.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major indexing: with width 400, cell (3, 2) goes to 2 × 400 + 3 = 803.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
