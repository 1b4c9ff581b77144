/*
 * Pushes each pixel toward its strongest channel, editing its private copy in place and returning
 * it.
 */
package com.quadario.filter;

import android.graphics.Bitmap;

// 冰冻: each channel minus the other two, times 1.5.
public class FrostEffect {
    private ImageData pixels = null;

    public FrostEffect(Bitmap bitmap) {
        pixels = new ImageData(bitmap);
    }

    public ImageData apply() {
        int width = pixels.getWidth();
        int height = pixels.getHeight();
        int r, g, b;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                r = pixels.getRed(j, i);
                g = pixels.getGreen(j, i);
                b = pixels.getBlue(j, i);
                // setColor turns negative results into 0, so only a dominant channel survives:
                // 200, 40, 20 gives 210, 0, 0.
                pixels.setColor(j, i,
                        (r - g - b) * 3 / 2,
                        (g - r - b) * 3 / 2,
                        (b - r - g) * 3 / 2);
            }
        }
        return pixels;
    }
}
