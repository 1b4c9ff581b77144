/*
 * Wraps a private ARGB_8888 copy of a bitmap, with reads of single channels and clamped, opaque
 * writes. Every filter reads and writes pixels only through it, and getBitmap hands the result
 * back for display or saving.
 */
package com.quadario.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * The pixels a filter works on: its own mutable ARGB_8888 copy of a bitmap.
 */
public class ImageData {
    private Bitmap bitmap = null;

    public ImageData(Bitmap bitmap) {
        // The copy is mutable, so setPixel is allowed and the caller's bitmap never changes.
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public int getRed(int x, int y) {
        return Color.red(bitmap.getPixel(x, y));
    }

    public int getGreen(int x, int y) {
        return Color.green(bitmap.getPixel(x, y));
    }

    public int getBlue(int x, int y) {
        return Color.blue(bitmap.getPixel(x, y));
    }

    /**
     * Sets an opaque pixel, each channel clamped to 0..255.
     */
    public void setColor(int x, int y, int r, int g, int b) {
        bitmap.setPixel(x, y, Color.rgb(clamp(r), clamp(g), clamp(b)));
    }

    private static int clamp(int c) {
        return Math.max(0, Math.min(255, c));
    }

    public ImageData copy() {
        // Goes through the constructor, so the new object's pixels are independent of this one.
        return new ImageData(bitmap);
    }

    /**
     * Returns the held bitmap itself, so drawing on it changes this ImageData.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
