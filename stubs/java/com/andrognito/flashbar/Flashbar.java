// Stand-in for com.andrognito.flashbar.Flashbar (not served): a message bar laid over the activity's content
// (android.R.id.content), removed on dismiss, on a swipe or once its duration has passed.
package com.andrognito.flashbar;

import android.app.Activity;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Flashbar {
    private final Activity activity;
    private final TextView bar;
    private final long duration;

    private Flashbar(Builder builder) {
        activity = builder.activity;
        duration = builder.duration;
        // The whole bar is a single TextView that holds only the message, whereas the library's
        // bar also lays out a title, an icon, action buttons and a progress indicator.
        bar = new TextView(activity);
        bar.setText(builder.message);
        if (builder.messageSizeInSp > 0) {
            bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.messageSizeInSp);
        }
        if (builder.backgroundColorRes != 0) {
            bar.setBackgroundColor(activity.getResources().getColor(builder.backgroundColorRes, activity.getTheme()));
        }
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        bar.setPadding(padding, padding, padding, padding);
        if (builder.shadow) {
            bar.setElevation(builder.shadowStrength * density);
        }
        bar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.gravity.value));
        bar.setOnTouchListener(new SwipeOrTap(builder.swipeToDismiss, builder.tapListener));
    }

    public void show() {
        if (bar.getParent() != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(bar);
        if (duration > 0) {
            bar.postDelayed(this::dismiss, duration);
        }
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) bar.getParent();
        if (parent != null) {
            parent.removeView(bar);
        }
    }

    /**
     * Only TOP exists in this stub; the library's Gravity also offers BOTTOM.
     */
    public enum Gravity {
        TOP(android.view.Gravity.TOP);

        final int value;

        Gravity(int value) {
            this.value = value;
        }
    }

    public interface OnTapListener {
        void onTap(Flashbar flashbar);
    }

    /** A sideways move of over a third of the bar's width dismisses it (when enabled); a touch without one is a tap. */
    private class SwipeOrTap implements View.OnTouchListener {
        private final boolean swipeToDismiss;
        private final OnTapListener tapListener;
        private float downX;

        SwipeOrTap(boolean swipeToDismiss, OnTapListener tapListener) {
            this.swipeToDismiss = swipeToDismiss;
            this.tapListener = tapListener;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getRawX();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                if (swipeToDismiss && Math.abs(event.getRawX() - downX) > view.getWidth() / 3f) {
                    dismiss();
                } else {
                    view.performClick();
                    if (tapListener != null) {
                        tapListener.onTap(Flashbar.this);
                    }
                }
            }
            return true;
        }
    }

    public static class Builder {
        private final Activity activity;
        private Gravity gravity = Gravity.TOP;
        private String message = "";
        private float messageSizeInSp;
        private int backgroundColorRes;
        private long duration;
        private boolean swipeToDismiss;
        private boolean shadow;
        private int shadowStrength;
        private OnTapListener tapListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder gravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder messageSizeInSp(float size) {
            this.messageSizeInSp = size;
            return this;
        }

        public Builder backgroundColorRes(int colorId) {
            this.backgroundColorRes = colorId;
            return this;
        }

        public Builder duration(long milliseconds) {
            this.duration = milliseconds;
            return this;
        }

        public Builder enableSwipeToDismiss() {
            this.swipeToDismiss = true;
            return this;
        }

        public Builder castShadow(boolean shadow, int strength) {
            this.shadow = shadow;
            this.shadowStrength = strength;
            return this;
        }

        public Builder listenBarTaps(OnTapListener listener) {
            this.tapListener = listener;
            return this;
        }

        public Flashbar build() {
            return new Flashbar(this);
        }
    }
}
