/*
 * Replaces each pixel's channels with values relative to the other two channels, in place in an
 * ImageData built from the bitmap; normalize returns that same ImageData.
 */
package com.quadario.filter;

import android.graphics.Bitmap;

// 颜色范化处理.
public class ColorNormalizer {
    private ImageData pixels = null;

    public ColorNormalizer(Bitmap bitmap) {
        pixels = new ImageData(bitmap);
    }

    public ImageData normalize() {
        int width = pixels.getWidth();
        int height = pixels.getHeight();
        int r, g, b;
        int newR, newG, newB;
        // i is the row and j the column, so the getters receive (x, y) as (j, i).
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                r = pixels.getRed(j, i);
                g = pixels.getGreen(j, i);
                b = pixels.getBlue(j, i);

                // The 1 + stops division by zero on black pixels. Each channel uses the pixel's own
                // r, g, b: r=g=b=100 gives 63, 63, 63.
                newR = (r * 128) / (1 + g + b);
                if (newR < 0) newR = 0;
                // A pure red pixel 255, 0, 0 gives 32640 before this cap.
                if (newR > 255) newR = 255;

                newG = (g * 128) / (1 + r + b);
                if (newG < 0) newG = 0;
                if (newG > 255) newG = 255;

                newB = (b * 128) / (1 + r + g);
                if (newB < 0) newB = 0;
                if (newB > 255) newB = 255;

                pixels.setColor(j, i, newR, newG, newB);
            }
        }

        return pixels;
    }
}
