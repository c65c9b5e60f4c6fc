package com.lanvolia.photomagazinecover.editor.imagechooser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Shows a sheet at the bottom over its content, which is dimmed; the sheet is dragged down or the
 * dimmed content tapped to dismiss it.
 */
public class BottomSheetLayout extends FrameLayout {
    /**
     * Used when no transformer is given: dims in proportion to progress and fades the sheet with it.
     */
    private final ViewTransformer defaultViewTransformer = new ViewTransformer() {
        // Progress 0.7 gives the dim view alpha 0.7 and the sheet alpha 0.7.
        @Override
        public float getDimAlpha(float progress, float peekHeight, float parentHeight, BottomSheetLayout sheetLayout, View sheetView) {
            return progress;
        }

        @Override
        public void transformView(float progress, float peekHeight, float parentHeight, BottomSheetLayout sheetLayout, View sheetView) {
            sheetView.setAlpha(progress);
        }
    };
    private View sheetView;
    private View dimView;
    private ViewTransformer viewTransformer;
    private OnSheetDismissedListener onSheetDismissedListener;
    private float downY;
    private boolean downOnSheet;
    private boolean dragging;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call only when no sheet is shown. The dim is added before the sheet, so the sheet draws
     * above it and a tap reaches the dim only outside the sheet.
     */
    public void showWithSheetView(View sheetView, ViewTransformer viewTransformer, OnSheetDismissedListener onSheetDismissedListener) {
        this.sheetView = sheetView;
        this.viewTransformer = viewTransformer != null ? viewTransformer : defaultViewTransformer;
        this.onSheetDismissedListener = onSheetDismissedListener;
        dimView = new View(getContext());
        // Translucent black. At dim alpha 1 this colour shows as is, and lower alphas lighten it.
        dimView.setBackgroundColor(0xA0000000);
        dimView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSheet();
            }
        });
        addView(dimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Progress 1 gives translationY 0 at any height, so this holds even before layout, while
        // the sheet's height may still be 0.
        setProgress(1);
    }

    /**
     * Removes the sheet and the dim and tells the listener; does nothing when no sheet is shown.
     */
    public void dismissSheet() {
        if (sheetView == null) {
            return;
        }
        removeView(dimView);
        removeView(sheetView);
        // This is cleared before the listener runs, so a repeated dismissSheet returns at once and
        // touches are no longer intercepted.
        sheetView = null;
        onSheetDismissedListener.onDismissed(this);
    }

    /**
     * Shows the given share of the sheet's height, from 1 (fully shown) to 0 (gone).
     */
    private void setProgress(float progress) {
        // The full sheet height. With a height of 600 and progress 0.7, the sheet moves down by
        // 180 and the dim alpha is 0.7.
        float peekHeight = sheetView.getHeight();
        sheetView.setTranslationY(peekHeight * (1 - progress));
        dimView.setAlpha(viewTransformer.getDimAlpha(progress, peekHeight, getHeight(), this, sheetView));
        viewTransformer.transformView(progress, peekHeight, getHeight(), this, sheetView);
    }

    /**
     * Takes over a downward drag that starts on the sheet once its content cannot scroll further up.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (sheetView == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            // getTop is the laid-out top and ignores translationY.
            downOnSheet = downY >= sheetView.getTop();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && downOnSheet
                && event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && !sheetView.canScrollVertically(-1)) {
            dragging = true;
        }
        // Once this returns true, the rest of the gesture comes to onTouchEvent and the children
        // get ACTION_CANCEL.
        return dragging;
    }

    /**
     * Moves the sheet with the finger; on release it is dismissed below half, else shown fully.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        // Measured from the down point. With a height of 600, a finger 180 lower gives 0.7. Upward
        // moves clamp to 1, and moves past the height clamp to 0.
        float progress = Math.max(0, 1 - Math.max(0, event.getY() - downY) / sheetView.getHeight());
        setProgress(progress);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            if (progress < 0.5f) {
                dismissSheet();
            } else {
                setProgress(1);
            }
        }
        return true;
    }
}
