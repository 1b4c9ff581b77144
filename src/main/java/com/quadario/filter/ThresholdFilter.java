/*
 * Blacks out weak channels one at a time on the filter's own copy and returns it. threshold must
 * be set before apply; its default of 0 changes nothing.
 */
package com.quadario.filter;

import android.graphics.Bitmap;

// Channels below the threshold become 0.
public class ThresholdFilter {
    private ImageData pixels = null;
    public int threshold;

    public ThresholdFilter(Bitmap bitmap) {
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
                pixels.setColor(j, i,
                        r < threshold ? 0 : r,
                        g < threshold ? 0 : g,
                        b < threshold ? 0 : b);
            }
        }
        return pixels;
    }
}
