/*
 * Builds a smoothed, brightened copy of an image in one pass. Every output pixel is computed from
 * the untouched source, so the order in which pixels are visited never changes the result.
 */
package com.quadario.filter;

/**
 * Moves each channel by w toward the mean of its 3x3 neighbourhood, then lifts it by alpha toward
 * white. Reads the source and writes a new ImageData.
 */
public class Blender {
    private ImageData pixels = null;
    public float w;
    public float alpha;

    public Blender(ImageData pixels) {
        this.pixels = pixels;
    }

    public ImageData apply() {
        int width = pixels.getWidth();
        int height = pixels.getHeight();
        ImageData output = pixels.copy();
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int sumR = 0, sumG = 0, sumB = 0, count = 0;
                // The window is clipped at the borders, so a corner averages 4 pixels, an edge
                // pixel 6 and an interior pixel 9.
                for (int y = Math.max(0, i - 1); y <= Math.min(height - 1, i + 1); y++) {
                    for (int x = Math.max(0, j - 1); x <= Math.min(width - 1, j + 1); x++) {
                        sumR += pixels.getRed(x, y);
                        sumG += pixels.getGreen(x, y);
                        sumB += pixels.getBlue(x, y);
                        count++;
                    }
                }
                output.setColor(j, i,
                        blend(pixels.getRed(j, i), (float) sumR / count),
                        blend(pixels.getGreen(j, i), (float) sumG / count),
                        blend(pixels.getBlue(j, i), (float) sumB / count));
            }
        }
        return output;
    }

    private int blend(int c, float mean) {
        float smoothed = c + w * (mean - c);
        // Example: c 100, mean 100, w 0.1, alpha 0.1 gives smoothed 100, then 100 + 0.1 * 155 =
        // 115.5, truncated to 115. While w and alpha keep their default 0, c comes back unchanged.
        return (int) (smoothed + alpha * (255 - smoothed));
    }
}
