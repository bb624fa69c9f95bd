/*
 * Crops a rectangle out of a byte array read as an 8-bit grayscale plane with rows dataWidth bytes
 * apart, and renders that crop as an opaque ARGB Bitmap. The constructor checks the crop bounds
 * once. toBitmap then copies the crop row by row into an int color array, and returns null after
 * logging if anything in that process throws.
 */
package unnamed;

import android.graphics.Bitmap;

import cn.dradaria.common.utils.Logs;

public final class CroppedLuminanceImage {
    private final byte[] yuvData;
    private final int dataWidth;
    private final int height;
    private final int width;
    private final int left;
    private final int top;

    public CroppedLuminanceImage(final byte[] yuvData, final int dataWidth, final int dataHeight, final int left, final int top, final int width, final int height) {
        this.width = width;
        this.height = height;
        // The crop must end inside the data: with dataWidth 640, left 600 and width 50 this
        // throws, because 650 > 640.
        if (width + left > dataWidth || height + top > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }
        this.yuvData = yuvData;
        this.dataWidth = dataWidth;
        this.left = left;
        this.top = top;
    }

    public Bitmap toBitmap() {
        Bitmap bitmap = null;
        try {
            int[] colors = new int[width * height];
            byte[] yuv = this.yuvData;
            // Index of the crop's top-left byte, e.g. top 10, left 20, dataWidth 640 gives 10 *
            // 640 + 20 = 6420.
            int inputOffset = top * dataWidth + left;
            for (int y = 0; y < height; y++) {
                int outputOffset = y * width;
                for (int x = 0; x < width; x++) {
                    // Masking with 0xff turns the signed byte into 0 to 255, so byte -1 becomes
                    // 255 (white) instead of a negative value.
                    int grey = yuv[inputOffset + x] & 0xff;
                    // Multiplying by 0x010101 copies the grey level into the red, green and blue
                    // bytes; with full alpha, grey 0x80 gives 0xFF808080.
                    colors[outputOffset + x] = 0xFF000000 | (grey * 0x00010101);
                }
                // Steps by the full data width, not the crop width, to reach the same column in
                // the next source row.
                inputOffset += dataWidth;
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(colors, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception ex) {
            Logs.errorWithTag("ZXingUtil", ex.getMessage());
            return null;
        }
    }
}
