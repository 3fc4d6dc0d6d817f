/*
 * Lays out the content at the top and places the drawer above it, shifted up by its height times
 * (1 − offset), so offset alone decides how much of the drawer shows. Programmatic moves set
 * offset and request a layout. Drags go through a ViewDragHelper whose callbacks turn the drawer's
 * top back into offset. Once released, the drawer is animated by the settle runnable. Both paths
 * end in updateOpenState, which flips open and notifies the listener only at exactly 1 or 0.
 */
package com.zalvemex.cms_app.ui.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds a drawer (first child) that slides down from the top over the content (second child).
 * openDrawerView() and closeDrawer() move it at once; the open drawer can also be dragged,
 * and settles open or closed when let go.
 */
public class VerticalDrawerLayout extends ViewGroup {

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    private final ViewDragHelper dragHelper;
    private View drawerView;
    private View contentView;
    private DrawerListener listener;
    /** 0 closed .. 1 fully shown. */
    private float offset;
    /**
     * Only updateOpenState changes this, so the listener hears each open or close once.
     */
    private boolean open;
    /** Moves a let-go drawer a step a frame until it rests open or closed. */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            // continueSettling advances one step and returns true while the drawer still moves, so
            // the runnable reposts itself each frame until it rests.
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(VerticalDrawerLayout.this, this);
            }
        }
    };
    /** Set for a gesture that starts on a list that can scroll: the list gets it, not the drawer. */
    private boolean touchOnScrollable;

    public VerticalDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the drawer can be dragged; the content never moves.
                return child == drawerView;
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return child.getHeight();
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Keeps top between −height (hidden) and 0 (fully shown): with a 400px drawer, a
                // drag to 50 stays at 0 and a drag to −500 stays at −400.
                return Math.max(-child.getHeight(), Math.min(top, 0));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                int height = changedView.getHeight();
                // Maps top back to offset: with height 400, top −100 gives 300/400 = 0.75; the
                // zero check avoids dividing by zero before measurement.
                setOffset(height == 0 ? 0 : (float) (top + height) / height);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // A downward fling opens and an upward one closes; with no velocity the nearer end
                // wins, so offset 0.6 opens and 0.5 closes.
                boolean toOpen = yvel > 0 || (yvel == 0 && offset > 0.5f);
                // This returns false when the drawer already rests at the target, so no frames are
                // posted.
                if (dragHelper.settleCapturedViewAt(0, toOpen ? 0 : -releasedChild.getHeight())) {
                    ViewCompat.postOnAnimation(VerticalDrawerLayout.this, settle);
                }
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (listener != null) {
                    listener.onDrawerStateChanged(state);
                }
                // open is updated only at rest, so it flips when a drag or settle ends, not while
                // the drawer passes an end mid-gesture.
                if (state == ViewDragHelper.STATE_IDLE) {
                    updateOpenState();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order is fixed: the first child is the drawer and the second is the content;
        // further children are neither measured nor laid out here.
        drawerView = getChildAt(0);
        contentView = getChildAt(1);
        // Drawn (and touched) above the content.
        bringChildToFront(drawerView);
        // Starts hidden to match offset 0; setOffset shows it whenever offset is above 0.
        drawerView.setVisibility(INVISIBLE);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public boolean isDrawerOpen() {
        return open;
    }

    public void openDrawerView() {
        moveDrawer(1f);
    }

    public void closeDrawer() {
        moveDrawer(0f);
    }

    private void moveDrawer(float to) {
        // Aborting first matters: an interrupted settle may still report a position, and the
        // setOffset call that follows overrides it.
        dragHelper.abort();
        setOffset(to);
        // Only onLayout places the drawer from offset, so without this the new offset would not
        // show until some other layout pass.
        requestLayout();
        updateOpenState();
    }

    private void setOffset(float value) {
        offset = value;
        // Hiding the drawer at 0 also lets onScrollable, which skips invisible views, look past a
        // closed drawer.
        drawerView.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        if (listener != null) {
            listener.onDrawerSlide(drawerView, value);
        }
    }

    private void updateOpenState() {
        // This fires only when the state changes, so repeated calls at the same end stay silent.
        if (offset == 1f && !open) {
            open = true;
            if (listener != null) {
                listener.onDrawerOpened(drawerView);
            }
        } else if (offset == 0f && open) {
            open = false;
            if (listener != null) {
                listener.onDrawerClosed(drawerView);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever size the parent offers, in any mode, and measures both children against
        // the same specs.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        measureChild(drawerView, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        int height = drawerView.getMeasuredHeight();
        // With height 400 and offset 0.25, top is 100 − 400 = −300, so the drawer's bottom 100px
        // show.
        int top = Math.round(height * offset) - height;
        drawerView.layout(0, top, drawerView.getMeasuredWidth(), top + height);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Decided once per gesture, on the down event, and kept for the rest of that gesture.
            touchOnScrollable = onScrollable(this, (int) ev.getX(), (int) ev.getY());
        }
        // While the gesture started on a scrollable view, the helper never intercepts, so that
        // view scrolls instead of the drawer moving.
        return !touchOnScrollable && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        dragHelper.processTouchEvent(ev);
        // Returning true keeps the rest of the gesture coming, so the helper sees the move and up
        // events it needs to drag and release.
        return true;
    }

    /** Whether (x, y), in the group's coordinates, lies on a visible view that can scroll vertically. */
    private static boolean onScrollable(ViewGroup group, int x, int y) {
        // Children are walked from last to first, which is drawing order from the top, so the
        // drawer brought to the front is checked before the content.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                // Only the topmost view under the point counts, not the ones it covers.
                return ViewCompat.canScrollVertically(child, 1) || ViewCompat.canScrollVertically(child, -1)
                        || (child instanceof ViewGroup && onScrollable((ViewGroup) child,
                        x - child.getLeft() + child.getScrollX(), y - child.getTop() + child.getScrollY()));
            }
        }
        // Reached when no visible child contains the point, including a group with no children.
        return false;
    }
}
