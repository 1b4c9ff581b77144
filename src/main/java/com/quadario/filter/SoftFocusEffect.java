/*
 * Whitens the outer part of the image on the effect's own copy of the bitmap, leaving a central
 * disc untouched, and returns that copy.
 */
package com.quadario.filter;

import android.graphics.Bitmap;

// 羽化: fades toward white beyond half the distance from the centre to a corner.
public class SoftFocusEffect {
    private ImageData pixels = null;

    public SoftFocusEffect(Bitmap bitmap) {
        pixels = new ImageData(bitmap);
    }

    public ImageData apply() {
        int width = pixels.getWidth();
        int height = pixels.getHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        // Half of the distance from the centre to a corner: 35.36 for a 100 by 100 image.
        float radius = (float) Math.hypot(centerX, centerY) / 2;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                float d = (float) Math.hypot(j - centerX, i - centerY);
                if (d > radius) {
                    // Zero at the radius and 1 at the corner in that example, where the pixel
                    // turns fully white. Any overshoot past 255 is clamped by setColor.
                    float feather = (d - radius) / radius;
                    pixels.setColor(j, i,
                            feather(pixels.getRed(j, i), feather),
                            feather(pixels.getGreen(j, i), feather),
                            feather(pixels.getBlue(j, i), feather));
                }
            }
        }
        return pixels;
    }

    private static int feather(int c, float feather) {
        return (int) (c + (255 - c) * feather);
    }
}
