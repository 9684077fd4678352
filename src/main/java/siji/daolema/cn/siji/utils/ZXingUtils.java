/*
 * Encodes a string as a QR code with ZXing and paints its module matrix into an ARGB_8888 bitmap
 * of the requested size.
 */
package siji.daolema.cn.siji.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * 生成二维码
 */
public class ZXingUtils {

    /** A black on white QR code of the text; null when it cannot be encoded. */
    public static Bitmap createQRImage(String url, int width, int height) {
        try {
            // The UTF-8 character-set hint lets non-ASCII text, such as Chinese, be encoded.
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "utf-8"));
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row: with width 200, x = 3 and y = 2 land at index
                    // 2 × 200 + 3 = 403.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width, matching the row layout of the array filled above.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
