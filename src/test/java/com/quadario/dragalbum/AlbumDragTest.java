/*
 * Drives the album on the main screen with synthetic touches under Robolectric. It checks that
 * long-press drags reorder the items, that slots are laid out in the album's own frame, that empty
 * slots cannot be lifted, and that a tap opens the editor with the tapped item. Every gesture goes
 * through drag or touch, and only idle moves time forward, so the delayed lift and the animations
 * run on the paused main looper.
 */
package com.quadario.dragalbum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;
import com.quadario.R;
import com.quadario.dragalbum.model.AlbumItem;
import com.quadario.dragalbum.util.ItemPadder;
import com.quadario.ui.LoginActivity;
import com.quadario.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumDragTest {
    private MainActivity main;
    private AlbumView album;

    @Before
    public void openAlbum() {
        main = Robolectric.setupActivity(MainActivity.class);
        album = main.findViewById(R.id.imageListView);
    }

    @After
    public void stopAnimations() {
        // Clears animations that are still running, so they do not carry into the next test.
        ValueAnimator.clearAllAnimations();
    }

    @Test
    public void dragMovesPictureForwardAndBackward() {
        List<String> order = urls();
        drag(0, 4);
        List<String> expected = new ArrayList<>(order);
        // Moving the item at 0 to index 4 turns a,b,c,d,e,f into b,c,d,e,a,f.
        expected.add(4, expected.remove(0));
        assertEquals(expected, urls());
        assertAllShown();

        drag(3, 0);
        // Taking index 3 back to the front then gives e,b,c,d,a,f.
        expected.add(0, expected.remove(3));
        assertEquals(expected, urls());
        assertAllShown();
    }

    @Test
    public void slotsStayInsideAlbumPlacedAwayFromCorner() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) album.getLayoutParams();
        params.leftMargin = 30;
        params.topMargin = 40;
        album.requestLayout();
        idle(10);
        assertEquals(30, album.getLeft());
        // Child positions are relative to the album, so the first slot sits at the album's own
        // margin wherever the album is placed.
        assertEquals(album.margin, album.getChildAt(0).getLeft());
        assertEquals(album.margin, album.getChildAt(0).getTop());
    }

    @Test
    public void albumOfEmptySlotsLiftsNothing() {
        // Fills the album from padItems(6, null). A long press on its first slot must then leave
        // the root with no floating copy.
        album.setImages(new ItemPadder().padItems(6, null));
        idle(10);
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, album.getChildAt(0), down);
        idle(60);
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.Rootlayout)).getChildCount());
    }

    @Test
    public void tapBetweenDragsOpensPictureThatSlotShows() {
        drag(2, 0);
        String shown = album.getImages().get(0).imageUrl;
        View slot = album.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Down and up with no wait between them count as a tap, not a lift.
        touch(MotionEvent.ACTION_DOWN, slot, now);
        touch(MotionEvent.ACTION_UP, slot, now);

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(shown, opened.getStringExtra("ss"));
        assertEquals("drawable://2130837592", shown);
        // A last drag checks that the album can still start a drag after the tap.
        drag(0, 1);
    }

    private void drag(int from, int to) {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, album.getChildAt(from), down);
        // Holds the finger down for 60 ms, long enough for the lift that the next assertion
        // checks.
        idle(60);
        ViewGroup root = main.findViewById(R.id.Rootlayout);
        assertEquals("the floating copy is lifted", 2, root.getChildCount());
        touch(MotionEvent.ACTION_MOVE, album.getChildAt(to), down);
        // 300 ms lets whatever the move event posted play out before the finger is released.
        idle(300);
        touch(MotionEvent.ACTION_UP, album.getChildAt(to), down);
        idle(10);
        assertEquals("the floating copy is gone", 1, root.getChildCount());
    }

    private void touch(int action, View slot, long downTime) {
        // The slot's centre in album coordinates, because the event is dispatched to the album
        // itself.
        float x = slot.getLeft() + slot.getWidth() / 2f;
        float y = slot.getTop() + slot.getHeight() / 2f;
        // Every event of one gesture shares the same downTime, as Android expects.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        album.dispatchTouchEvent(event);
        event.recycle();
    }

    private void idle(long millis) {
        // Advances the paused main looper's clock and runs every task and delayed message that
        // falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private List<String> urls() {
        List<String> urls = new ArrayList<>();
        for (AlbumItem item : album.getImages()) {
            urls.add(item.imageUrl);
        }
        return urls;
    }

    private void assertAllShown() {
        assertEquals(6, album.getChildCount());
        for (int i = 0; i < album.getChildCount(); i++) {
            assertEquals(View.VISIBLE, album.getChildAt(i).getVisibility());
        }
    }
}
