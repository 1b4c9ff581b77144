/*
 * Lays out a square album grid of one large cell with smaller cells around it, and lets the user
 * long-press a movable cell and drag it to reorder the backing AlbumItem list. dispatchTouchEvent
 * snapshots the touched cell and posts a delayed runnable. When it fires, beginDrag floats a
 * bitmap copy in the host GridLayout and hides the cell. Moves reposition that copy; over another
 * movable cell, animateShift slides the cells between, reorders images, and rebuilds every child
 * when it finishes, after which onLayout re-hides the cell at pendingPosition. setRootView must be
 * called before any drag, because beginDrag adds the copy to rootLayout.
 */
package com.quadario.dragalbum;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quadario.dragalbum.model.AlbumItem;
import com.quadario.dragalbum.util.DisplayOptions;
import com.quadario.dragalbum.util.StringHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AlbumView extends ViewGroup implements View.OnTouchListener {
    /**
     * Half the dragged cell's height, subtracted from the finger's Y so the floating copy sits
     * vertically centred under it.
     */
    private int touchOffsetY;
    /**
     * Raw screen minus view-local touch coordinates at the down event; adding these turns later
     * local touch points into screen points.
     */
    private int dragOffsetX;
    private int dragOffsetY;
    private GridLayout rootLayout;
    private Rect hitRect;
    /**
     * Last view-local position seen on ACTION_MOVE.
     */
    int moveX;
    int moveY;
    ItemClickListener itemClickListener;
    /**
     * Touch-down position and time recorded by onTouch, used on ACTION_UP to tell a tap from a
     * drag; coordinates are local to the touched child.
     */
    int downX;
    int downY;
    long downTime;
    private int largeItemSize;
    private List<View> itemViews = new ArrayList<>();
    private List<AlbumItem> images = new ArrayList<>();
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private boolean allowSwap = true;
    /**
     * Slot the dragged item will occupy after the running shift, or -1 when no drag is in
     * progress; onLayout hides the child at this index.
     */
    private int pendingPosition = -1;
    /**
     * Subtracted when mapping screen coordinates into the floating copy's parent; stays -1 until
     * the window first gains focus.
     */
    private int statusBarHeight = -1;
    public int margin = -1;
    private int itemWidth;
    /**
     * Set by onTouch when an up event was reported as a tap, so the long-press runnable skips
     * starting a drag.
     */
    private boolean itemClicked = false;
    /**
     * Highest index whose item has a non-empty image URL; only cells at or before it can be
     * dragged or become drop targets, and it is -1 when there are none.
     */
    private int lastMovableIndex;
    private View dragItem = null;
    private int dragFromIndex;
    private int touchX;
    private int touchY;
    private ImageView dragView;
    private Bitmap dragBitmap;
    /**
     * Half the dragged cell's width, subtracted from the finger's X to centre the floating copy
     * horizontally.
     */
    private int dragCenterX;
    private Handler handler = new Handler();
    /**
     * Runs 50 ms after a touch-down on a movable cell unless an up or cancel event removes it
     * first.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!itemClicked) {
                beginDrag();
                dragItem.setVisibility(GONE);
            }
        }
    };
    /**
     * The running shift animation; it is cleared in its own end callback.
     */
    AnimatorSet animatorSet = null;


    /**
     * Receives taps; movable is true for cells up to lastMovableIndex and false for placeholder
     * cells after it.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position, boolean movable);
    }

    private DisplayImageOptions displayOptions = DisplayOptions.buildDisplayOptions();

    public AlbumView(Context context) {
        this(context, null);
    }

    public AlbumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * margin must be set before rebuildViews; with images still empty, no children are created
     * yet.
     */
    public AlbumView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        margin = dpToPx(4, context);
        rebuildViews();
    }

    /**
     * Uses the view's global top when it is non-zero. Otherwise it takes the window's visible
     * frame top, falls back to the platform's internal status_bar_height dimension read by
     * reflection when that is also 0, and adds 45 dp. If reflection fails, the error is printed
     * and the result is 0 plus 45 dp.
     */
    private int getStatusBarHeight(Context context) {
        Rect rectangle = new Rect();
        getGlobalVisibleRect(rectangle);

        if (rectangle.top == 0) {
            Rect windowFrame = new Rect();
            getWindowVisibleDisplayFrame(windowFrame);
            if (windowFrame.top == 0) {
                try {
                    Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                    Object dimenInstance = dimenClass.newInstance();
                    int resourceId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimenInstance).toString());
                    windowFrame.top = context.getResources().getDimensionPixelSize(resourceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            windowFrame.top += dpToPx(45, context);
            return windowFrame.top;
        } else {
            return rectangle.top;
        }
    }

    /**
     * Moves the view from (x1, y1) to (x2, y2) by translation; the caller sets the duration and
     * starts it.
     */
    private AnimatorSet createTranslateAnimation(final View view, float x1, float x2, float y1, float y2) {
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator rootAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("translationX", x1, x2),
                PropertyValuesHolder.ofFloat("translationY", y1, y2));
        animatorSet.playTogether(rootAnimator);
        return animatorSet;
    }

    /**
     * Like createTranslateAnimation, but also scales from 1 to scale1 horizontally and to scale2
     * vertically.
     */
    private AnimatorSet createScaleAnimation(View view, float x1, float x2, float y1, float y2,
                                           float scale1, float scale2) {
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator rootAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("translationX", x1, x2),
                PropertyValuesHolder.ofFloat("translationY", y1, y2),
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, scale1),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, scale2));
        animatorSet.playTogether(rootAnimator);
        return animatorSet;
    }

    /**
     * The copy starts at the cell's screen position shifted up by statusBarHeight, then animates
     * over 200 ms to sit under the finger, scaled so its width becomes 80% of a small cell. With
     * itemWidth 95 the target width is 76, so a 194 px large cell scales by about 0.39 and a 95 px
     * cell by 0.8.
     */
    private void beginDrag() {
        int[] itemLocation = new int[2];
        dragItem.getLocationOnScreen(itemLocation);
        float x1 = itemLocation[0];
        float y1 = itemLocation[1] - statusBarHeight;
        dragView = new ImageView(getContext());
        dragView.setImageBitmap(dragBitmap);
        rootLayout.addView(dragView);
        // The int cast truncates the target width before the division.
        float scale = (float) (int) (0.8 * itemWidth) / dragItem.getWidth();
        AnimatorSet animatorSet = createScaleAnimation(
                dragView, x1, touchX - dragCenterX + dragOffsetX,
                y1,
                touchY - touchOffsetY + dragOffsetY - statusBarHeight,
                scale, scale);
        animatorSet.setDuration(200L).start();
    }

    /**
     * The hidden cell is restored only when a floating copy existed, so a plain tap leaves
     * visibility unchanged.
     */
    private void endDrag() {
        if (dragView != null) {
            rootLayout.removeView(dragView);
            dragView = null;
            if (dragItem != null) {
                dragItem.setVisibility(VISIBLE);
            }
        }
    }

    private void moveDragView(int x, int y) {
        if (dragView != null) {
            ViewHelper.setX(dragView, x);
            ViewHelper.setY(dragView, y);
        }
    }

    /**
     * Clearing pendingPosition stops later layouts from hiding a cell.
     */
    private void cancelDrag() {
        endDrag();
        pendingPosition = -1;
    }

    /**
     * x and y are local to this view. The hovered cell must be movable and differ from the current
     * slot, and no shift may be running (allowSwap); otherwise nothing happens.
     */
    private void updateDragTarget(int x, int y) {
        if (dragView == null) {
            return;
        }
        int position = getItemIndexAt(x, y);
        if (position <= lastMovableIndex && position != dragFromIndex) {
            // Needed because -1 also passes the lastMovableIndex test above.
            if (position == -1) {
                return;
            }
            if (allowSwap) {
                animateShift(dragFromIndex, position);
            }
        }
    }

    /**
     * Each child's tag holds its index, which onTouch reads back; the indices match because
     * rebuildViews calls this after every rebuild.
     */
    private void bindItemTouchListeners() {
        for (int i = 0; i < itemViews.size(); i++) {
            View itemView = itemViews.get(i);
            itemView.setTag(i);
            itemView.setOnTouchListener(this);
        }
    }

    /**
     * The shorter display side, so the fallback size is the same in either orientation.
     */
    private int getDefaultWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * Scans from the topmost child down and skips non-visible children, so the hidden dragged cell
     * never matches. Returns the index of the first child whose hit rectangle, in this view's
     * coordinates, contains the point, or -1. The same Rect is reused across calls.
     */
    public int getItemIndexAt(int x, int y) {
        if (hitRect == null) {
            hitRect = new Rect();
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == VISIBLE) {
                childView.getHitRect(hitRect);
                if (hitRect.contains(x, y)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public int dpToPx(int dp, Context context) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * Discards all children and creates one ImageView per item in list order, including items with
     * empty URLs, which act as fixed placeholders. For URLs "a", "b", "" lastMovableIndex ends at
     * 1.
     */
    public void rebuildViews() {
        itemViews.clear();
        removeAllViews();
        lastMovableIndex = -1;
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            boolean isEmpty = StringHelper.isEmpty(images.get(i).imageUrl);
            if (!isEmpty) {
                lastMovableIndex = i;
            }
            imageLoader.displayImage(images.get(i).imageUrl, imageView, displayOptions);
            itemViews.add(imageView);
            addView(imageView);
        }
        bindItemTouchListeners();
    }

    /**
     * set returns the element it replaced, so one expression does the swap: for [A, B] with
     * indexes 0 and 1, the inner call puts B at 0 and returns A, which the outer call puts at 1.
     */
    public void swap(List<?> items, int index1, int index2) {
        ((List) items).set(index2, ((List) items).set(index1, items.get(index2)));
    }

    /**
     * Moving forward, each cell after indexFrom up to indexTo slides back one slot while the item
     * is swapped forward step by step. Moving backward, the cells from indexTo up to indexFrom
     * slide forward one slot, and the later swaps carry the item back. Only indices 0 through 5
     * have a slide defined. The children keep their old order until the end callback rebuilds them
     * from the reordered list.
     */
    public void animateShift(final int indexFrom, final int indexTo) {
        boolean forward = indexTo > indexFrom;
        View targetView;
        List<Animator> animators = new LinkedList<>();
        if (forward) {
            for (int i = indexFrom + 1; i <= indexTo; i++) {
                targetView = getChildAt(i);
                // Cell 1 takes the large slot. It scales up by the ratio of the two cell widths,
                // moves left past its width plus margins, and moves down, so its centre ends near
                // the large cell's centre.
                if (i == 1) {
                    float centerX1 = targetView.getWidth() / 2;
                    float deltaX = margin / 2;
                    float scale = (float) getChildAt(0).getWidth() / targetView.getWidth();
                    animators.add(createScaleAnimation(targetView, 0.0f, -(targetView.getWidth() + margin + deltaX + centerX1), 0.0f,
                            centerX1 + deltaX,
                            scale, scale));
                    swap(images, i, i - 1);
                }
                // Cells 2 and 3 sit in the right column and move up one cell; cells 4 and 5 sit in
                // the bottom row and move right one cell, each into the next lower slot.
                if (i == 2) {
                    animators.add(createTranslateAnimation(targetView, 0.0f, 0.0f, 0.0f, -(targetView.getWidth() + margin)));
                    swap(images, i, i - 1);
                }
                if (i == 3) {
                    animators.add(createTranslateAnimation(targetView, 0.0f, 0.0f, 0.0f, -(targetView.getWidth() + margin)));
                    swap(images, i, i - 1);
                }
                if (i == 4) {
                    animators.add(createTranslateAnimation(targetView, 0.0f, targetView.getWidth() + margin, 0.0f, 0.0f));
                    swap(images, i, i - 1);
                }
                if (i == 5) {
                    animators.add(createTranslateAnimation(targetView, 0.0f, targetView.getWidth() + margin, 0.0f, 0.0f));
                    swap(images, i, i - 1);
                }
            }
        } else {
            for (int i = indexTo; i < indexFrom; i++) {
                targetView = getChildAt(i);
                // The large cell shrinks to a small cell and moves right and up onto slot 1,
                // mirroring the forward case.
                if (i == 0) {
                    float centerX1 = getChildAt(1).getWidth() / 2;
                    float deltaX = margin / 2;
                    float scale = (float) getChildAt(1).getWidth() / getChildAt(0).getWidth();
                    animators.add(createScaleAnimation(targetView, 0.0f, getChildAt(1).getWidth() + margin + deltaX + centerX1,
                            0.0f, -(centerX1 + deltaX),
                            scale, scale));
                }
                // Cells 1 and 2 move down one cell, and cells 3 and 4 move left one cell, each
                // into the next higher slot.
                if (i == 1) {
                    animators.add(createTranslateAnimation(targetView, 0.0f, 0.0f, 0.0f, margin + targetView.getWidth()));
                }
                if (i == 2) {
                    animators.add(createTranslateAnimation(targetView, 0.0f, 0.0f, 0.0f, margin + targetView.getWidth()));
                }
                if (i == 3) {
                    animators.add(createTranslateAnimation(targetView, 0.0f, -(margin + targetView.getWidth()), 0.0f, 0.0f));
                }
                if (i == 4) {
                    animators.add(createTranslateAnimation(targetView, 0.0f, -(margin + targetView.getWidth()), 0.0f, 0.0f));
                }
            }
            // For a move from 3 to 0, this swaps 3 with 2, 2 with 1, then 1 with 0, so the dragged
            // item ends at 0 and the others move up by one.
            for (int i = indexFrom; i > indexTo; i--) {
                swap(images, i, i - 1);
            }
        }
        // Set before the run so that the rebuilt layout knows which slot to hide.
        this.pendingPosition = indexTo;
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(150L);
        animatorSet.setInterpolator(new OvershootInterpolator(1.6f));
        // Clearing allowSwap while the run is active blocks updateDragTarget from starting another
        // shift.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                allowSwap = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The rebuilt children match the reordered images, and dragFromIndex moves to the
                // slot the item now occupies, so the next shift starts from there.
                if (!allowSwap) {
                    rebuildViews();
                    animatorSet.removeAllListeners();
                    animatorSet.cancel();
                    animatorSet = null;
                    dragFromIndex = pendingPosition;
                }
                allowSwap = true;

            }
        });
        animatorSet.start();
        animators.clear();
    }

    /**
     * Sees every touch before the children do, then always forwards it, so each cell's onTouch
     * still runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacks(longPressRunnable);
                itemClicked = false;
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                dragFromIndex = getItemIndexAt(touchX, touchY);
                // Cells past lastMovableIndex, and points outside every cell, start no drag; -1
                // never exceeds lastMovableIndex, so it needs its own test.
                if (dragFromIndex > lastMovableIndex) {
                    return super.dispatchTouchEvent(event);
                }
                if (dragFromIndex == -1) {
                    return super.dispatchTouchEvent(event);
                }
                dragItem = getChildAt(dragFromIndex);
                dragItem.setDrawingCacheEnabled(true);
                dragBitmap = Bitmap.createBitmap(dragItem.getDrawingCache());
                dragItem.destroyDrawingCache();
                // The left and top terms cancel, leaving half the width and half the height.
                dragCenterX = dragItem.getLeft() + dragItem.getWidth() / 2 - dragItem.getLeft();
                touchOffsetY = dragItem.getTop() + dragItem.getHeight() / 2 - dragItem.getTop();
                // Raw minus local coordinates gives this view's screen offset.
                dragOffsetX = (int) (event.getRawX() - touchX);
                dragOffsetY = (int) (event.getRawY() - touchY);
                // The drag starts only if no up or cancel event arrives within 50 ms.
                handler.postDelayed(longPressRunnable, 50L);
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) event.getX();
                moveY = (int) event.getY();
                // Until the long press fires there is no floating copy, so moves are ignored.
                if (dragView != null) {
                    moveDragView(
                            moveX - dragCenterX + dragOffsetX,
                            moveY - touchOffsetY + dragOffsetY - statusBarHeight);
                    updateDragTarget(moveX, moveY);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Up and cancel both drop the copy, re-show the cell and clear pendingPosition;
                // removing the runnable keeps a short press from starting a drag afterwards.
                cancelDrag();
                handler.removeCallbacks(longPressRunnable);
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelDrag();
                handler.removeCallbacks(longPressRunnable);
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns a new list of the items with non-empty URLs in their current order, which dragging
     * may have changed; placeholders are left out.
     */
    public List<AlbumItem> getImages() {
        List<AlbumItem> data = new ArrayList<>();
        for (AlbumItem image : images) {
            boolean isEmpty = StringHelper.isEmpty(image.imageUrl);
            if (!isEmpty) {
                data.add(image);
            }
        }
        return data;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    @Override
    protected void onLayout(boolean changed, int x, int y, int width, int height) {
        itemWidth = (getMeasuredWidth() / 3 - this.margin - this.margin / 3);
        int childCount = getChildCount();
        int left = 0;
        int top = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (i == 0) {
                largeItemSize = itemWidth * 2 + margin;
                left += margin;
                top += margin;
                childView.layout(left, top, largeItemSize + left, largeItemSize + top);
                left += largeItemSize + margin;
            }
            if (i == 1) {
                childView.layout(left, top, itemWidth + left, itemWidth + top);
                top += itemWidth + margin;
            }
            if (i == 2) {
                childView.layout(left, top, itemWidth + left, itemWidth + top);
                top += itemWidth + margin;
            }
            if (i >= 3) {
                childView.layout(left, top, itemWidth + left, itemWidth + top);
                left -= itemWidth + margin;
            }
            // After a rebuild during a drag, the child now at the dragged item's slot is hidden
            // and becomes dragItem, so endDrag later shows the right view.
            if (i == pendingPosition) {
                childView.setVisibility(GONE);
                dragItem = childView;
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int widthSize = MeasureSpec.getSize(widthSpec);
        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int height;
        int width;
        // When both sides are exact, the view is a square on the smaller side. Otherwise each side
        // falls back separately to its suggested minimum, or to getDefaultWidth when that is 0.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            width = Math.min(widthSize, heightSize);
            height = width;
        } else {
            width = getSuggestedMinimumWidth();
            width = width == 0 ? getDefaultWidth() : width;

            height = getSuggestedMinimumHeight();
            height = height == 0 ? getDefaultWidth() : height;
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Always consumes the event so this cell receives the rest of the gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // The tag set in bindItemTouchListeners gives the cell's index.
                int position = (Integer) v.getTag();
                if (position <= lastMovableIndex) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    float xMove = Math.abs(x - downX);
                    float yMove = Math.abs(y - downY);
                    long timeMove = System.currentTimeMillis() - downTime;
                    // A tap on a movable cell needs under 2 px of movement and under 50 ms, the
                    // same delay the long-press runnable uses.
                    if (xMove < 2 && yMove < 2 && timeMove < 50) {
                        if (itemClickListener == null) {
                            itemClicked = false;
                        } else {
                            itemClicked = true;
                            itemClickListener.onItemClick(getChildAt(position), position, true);
                        }
                    } else {
                        itemClicked = false;
                    }
                } else {
                    // Placeholder cells report every up event as a tap, with movable false.
                    if (itemClickListener == null) {
                        itemClicked = false;
                    } else {
                        itemClicked = true;
                        itemClickListener.onItemClick(getChildAt(position), position, false);
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Computed when the window gains focus; a result of 0 or less is retried on the next focus
        // gain.
        if (hasFocus && statusBarHeight <= 0) {
            statusBarHeight = getStatusBarHeight(getContext());
        }
    }

    /**
     * The view keeps this same list and reorders it in place while dragging, so the caller's list
     * changes too.
     */
    public void setImages(List<AlbumItem> images) {
        this.images = images;
        rebuildViews();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Hosts the floating drag copy; the code treats its coordinates as screen coordinates minus
     * statusBarHeight.
     */
    public void setRootView(GridLayout rootLayout) {
        this.rootLayout = rootLayout;
    }
}
