/*
 * Smoke tests for the other screens: the launcher hands over to the main album, the user screen
 * inflates its layout, and the register screen closes from either button.
 */
package com.quadario.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quadario.R;
import com.quadario.dragalbum.AlbumView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void launcherOpensAlbumOfSixWithLargeFirstSlot() {
        FullscreenActivity launcher = Robolectric.setupActivity(FullscreenActivity.class);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        // Built from the launcher's own intent, so any extras it sets reach the album.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        AlbumView album = main.findViewById(R.id.imageListView);
        assertEquals(6, album.getChildCount());
        assertEquals(6, album.getImages().size());
        View large = album.getChildAt(0);
        View small = album.getChildAt(1);
        assertTrue(small.getWidth() > 0);
        // The first slot spans two small columns plus the gap between them: with a small width of
        // 100 and a margin of 10 it is 210.
        assertEquals(2 * small.getWidth() + album.margin, large.getWidth());
        assertTrue(large.getLeft() < small.getLeft());
    }

    @Test
    public void userScreenOpens() {
        UserActivity user = Robolectric.setupActivity(UserActivity.class);
        ViewGroup content = user.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
    }

    @Test
    public void registerScreenClosesOnEitherButton() {
        for (int button : new int[]{R.id.baocun, R.id.backs}) {
            // Each button gets a fresh activity, because the first click has already finished the
            // previous one.
            ActivityController<ZhuceActivity> controller = Robolectric.buildActivity(ZhuceActivity.class).setup();
            controller.get().findViewById(button).performClick();
            assertTrue(controller.get().isFinishing());
        }
    }
}
