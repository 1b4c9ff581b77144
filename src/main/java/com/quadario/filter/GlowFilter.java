/*
 * Runs a ThresholdFilter and then a Blender on the bitmap in the constructor and keeps the result;
 * blend then screen-blends that result with itself and returns it.
 */
package com.quadario.filter;

import android.graphics.Bitmap;

public class GlowFilter {
    private ImageData pixels = null;
    ThresholdFilter thresholdFilter;
    Blender blender;

    public GlowFilter(Bitmap bitmap, int threshold, float w, float alpha) {
        thresholdFilter = new ThresholdFilter(bitmap);
        thresholdFilter.threshold = threshold;

        pixels = thresholdFilter.apply();

        blender = new Blender(pixels);
        blender.w = w;
        blender.alpha = alpha;

        pixels = blender.apply();
    }

    /**
     * Overwrites pixels, so each call brightens the same data again; each pixel is read before it
     * is written.
     */
    public ImageData blend() {
        int width = pixels.getWidth();
        int height = pixels.getHeight();
        int r, g, b;
        int r2, g2, b2;
        ImageData output = pixels.copy();
        // 滤色混合：将处理后的图像与其副本叠加.
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                r = output.getRed(i, j);
                g = output.getGreen(i, j);
                b = output.getBlue(i, j);

                // For a channel of 128, 255 - 127 * 127 / 255 = 255 - 63 = 192; 0 stays 0 and 255
                // stays 255.
                r2 = 255 - (255 - r) * (255 - pixels.getRed(i, j)) / 255;
                g2 = 255 - (255 - g) * (255 - pixels.getGreen(i, j)) / 255;
                b2 = 255 - (255 - b) * (255 - pixels.getBlue(i, j)) / 255;

                pixels.setColor(i, j, r2, g2, b2);
            }
        }

        return pixels;
    }
}
