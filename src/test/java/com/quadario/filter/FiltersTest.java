/*
 * Checks each filter on small, flat-coloured bitmaps whose expected values can be worked out by
 * hand. Results are read through ImageData, so clamping and truncation are part of what is tested.
 */
package com.quadario.filter;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    private static Bitmap flat(int size, int r, int g, int b) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(r, g, b));
        return bitmap;
    }

    private static void assertPixel(ImageData image, int x, int y, int r, int g, int b) {
        assertEquals("red at " + x + "," + y, r, image.getRed(x, y));
        assertEquals("green at " + x + "," + y, g, image.getGreen(x, y));
        assertEquals("blue at " + x + "," + y, b, image.getBlue(x, y));
    }

    @Test
    public void frostSubtractsTheOtherChannelsAndLeavesTheSource() {
        Bitmap source = flat(2, 200, 40, 20);
        ImageData result = new FrostEffect(source).apply();
        assertPixel(result, 1, 1, 210, 0, 0);
        // The source bitmap is unchanged because the filter works on a copy.
        assertEquals(Color.rgb(200, 40, 20), source.getPixel(1, 1));
        assertEquals(2, result.getBitmap().getWidth());
    }

    @Test
    public void comic() {
        assertPixel(new ComicEffect(flat(2, 100, 150, 50)).apply(), 0, 0, 136, 19, 29);
    }

    @Test
    public void brightnessLightsTheCentreOnly() {
        ImageData result = new BrightnessEffect(flat(100, 50, 50, 50)).apply();
        // The centre gets 150 added, so 50 becomes 200. Both corners are about 70 from the centre,
        // beyond the radius of 50.
        assertPixel(result, 50, 50, 200, 200, 200);
        assertPixel(result, 0, 0, 50, 50, 50);
        assertPixel(result, 99, 99, 50, 50, 50);
    }

    @Test
    public void softFocusWhitensTheCornersOnly() {
        ImageData result = new SoftFocusEffect(flat(100, 0, 0, 128)).apply();
        assertPixel(result, 50, 50, 0, 0, 128);
        // The corner is at the full distance from the centre to a corner, twice the radius, so it
        // turns fully white.
        assertPixel(result, 0, 0, 255, 255, 255);
    }

    @Test
    public void thresholdZeroesLowChannels() {
        ThresholdFilter filter = new ThresholdFilter(flat(2, 5, 100, 9));
        filter.threshold = 10;
        assertPixel(filter.apply(), 0, 0, 0, 100, 0);
    }

    @Test
    public void blenderSmoothsThenLifts() {
        Blender blender = new Blender(new ImageData(flat(3, 100, 100, 100)));
        blender.w = 0.1f;
        blender.alpha = 0.1f;
        // A flat image has mean 100 everywhere, so only the lift shows: 100 + 0.1 * 155 = 115.5,
        // truncated to 115.
        assertPixel(blender.apply(), 0, 2, 115, 115, 115);
    }

    @Test
    public void blenderAveragesOnlyTheNeighboursInside() {
        Bitmap bitmap = flat(3, 0, 0, 0);
        bitmap.setPixel(0, 0, Color.rgb(90, 90, 90));
        Blender blender = new Blender(new ImageData(bitmap));
        blender.w = 1f;
        blender.alpha = 0f;
        ImageData result = blender.apply();
        // Corner (0,0) averages 4 pixels: 90/4 = 22.5, truncated to 22. The centre averages 9:
        // 90/9 = 10. The window around (2,2) never reaches the bright pixel.
        assertPixel(result, 0, 0, 22, 22, 22);
        assertPixel(result, 1, 1, 10, 10, 10);
        assertPixel(result, 2, 2, 0, 0, 0);
    }

    @Test
    public void glowWhitensEveryPixelEdgesIncluded() {
        ImageData result = new GlowFilter(flat(4, 100, 100, 100), 10, 0.1f, 0.1f).blend();
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) {
                // Edge and corner pixels must end the same as interior ones.
                assertPixel(result, x, y, 179, 179, 179);
            }
        }
    }

    @Test
    public void normalizerUsesEachPixelsOwnChannels() {
        assertPixel(new ColorNormalizer(flat(2, 100, 100, 100)).normalize(), 1, 1, 63, 63, 63);
    }
}
