/*
 * Brightens a disc around the image centre on the effect's own copy of the bitmap and returns that
 * copy, so a second apply brightens it again.
 */
package com.quadario.filter;

import android.graphics.Bitmap;

// 照亮: a light at the centre that fades out at half the shorter side.
public class BrightnessEffect {
    private ImageData pixels = null;

    public BrightnessEffect(Bitmap bitmap) {
        pixels = new ImageData(bitmap);
    }

    public ImageData apply() {
        int width = pixels.getWidth();
        int height = pixels.getHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        float radius = Math.min(width, height) / 2;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                float d = (float) Math.hypot(j - centerX, i - centerY);
                if (d < radius) {
                    // On a 100 by 100 image the radius is 50: the centre gets 150, a pixel 25 away
                    // gets 75, and sums over 255 are clamped by setColor.
                    float light = 150 * (1 - d / radius);
                    pixels.setColor(j, i,
                            (int) (pixels.getRed(j, i) + light),
                            (int) (pixels.getGreen(j, i) + light),
                            (int) (pixels.getBlue(j, i) + light));
                }
            }
        }
        return pixels;
    }
}
