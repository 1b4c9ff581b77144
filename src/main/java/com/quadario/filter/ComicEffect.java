/*
 * Recolours each pixel from mixes of its own channels, editing its private copy in place and
 * returning it.
 */
package com.quadario.filter;

import android.graphics.Bitmap;

// 连环画.
public class ComicEffect {
    private ImageData pixels = null;

    public ComicEffect(Bitmap bitmap) {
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
                // Example: r 100, g 150, b 50 gives 350*100/256 = 136, 50*100/256 = 19 and
                // 50*150/256 = 29, using integer division.
                pixels.setColor(j, i,
                        Math.abs(g - b + g + r) * r / 256,
                        Math.abs(b - g + b + r) * r / 256,
                        Math.abs(b - g + b + r) * g / 256);
            }
        }
        return pixels;
    }
}
