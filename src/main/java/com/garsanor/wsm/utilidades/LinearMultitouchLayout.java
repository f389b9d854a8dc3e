package com.garsanor.wsm.utilidades;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.LinearLayout;

/**
 * Pinch-zooms its own background and its children by drawing both through the same
 * translate-then-scale transform; the scale is held between 1 and 5.
 */
public class LinearMultitouchLayout extends LinearLayout {

	private float lastTouchX;;
	private float lastTouchY;;
	private float pivotX;
	private float pivotY;
	private float translateX;
	private float translateY;
	private float scale = 1.f;
	private ScaleGestureDetector scaleDetector;

	// Id of the active pointer, -1 when there is none.
	private int activePointerId = MotionEvent.INVALID_POINTER_ID;

	/**
	 * Controla si el la ultima vez el evento de touch y movimiento fue detectado por el {@link ScaleGestureDetector}.
	 */
	private boolean detectorHandled = true;

	public LinearMultitouchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupScaleDetector();
	}

	private void setupScaleDetector() {
		// ViewGroups skip onDraw by default, so without this the scaled background pass in onDraw
		// would never run.
		setWillNotDraw(false);
		scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.translate(translateX, translateY);
		// Scaling about the last pinch focus keeps that point fixed while the content grows around
		// it.
		canvas.scale(scale, scale, pivotX, pivotY);
		super.onDraw(canvas);
		canvas.restore();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		canvas.save();
		canvas.translate(translateX, translateY);
		// Children are drawn in dispatchDraw, so they need the same transform as onDraw to stay
		// aligned with the background.
		canvas.scale(scale, scale, pivotX, pivotY);
		super.dispatchDraw(canvas);
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The detector must see every event, including down and up, or it cannot track the
		// gesture.
		detectorHandled = scaleDetector.onTouchEvent(ev);

		final int action = ev.getAction();
	    switch (action & MotionEvent.ACTION_MASK) {
	    case MotionEvent.ACTION_DOWN: {
				final float x = ev.getX();
		 		final float y = ev.getY();

				// Remember where we started
				lastTouchX = x;
				lastTouchY = y;
				// Save the ID of this pointer
				activePointerId = ev.getPointerId(0);
				break;
			}

			case MotionEvent.ACTION_MOVE: {
				// Find the index of the active pointer and fetch its position
				final int pointerIndex = ev.findPointerIndex(activePointerId);
				final float x = ev.getX(pointerIndex);
				final float y = ev.getY(pointerIndex);

				if ( !scaleDetector.isInProgress()) {
				}

				lastTouchX = x;
				lastTouchY = y;

				break;
			}

			case MotionEvent.ACTION_UP: {
				activePointerId = MotionEvent.INVALID_POINTER_ID;
				break;
			}

			case MotionEvent.ACTION_CANCEL: {
				activePointerId = MotionEvent.INVALID_POINTER_ID;
				break;
			}

			case MotionEvent.ACTION_POINTER_UP: {
				final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				final int pointerId = ev.getPointerId(pointerIndex);
				if (pointerId == activePointerId) {
					// This was our active pointer going up. Choose a new
					// active pointer and adjust accordingly.
					final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
					lastTouchX = ev.getX(newPointerIndex);
					lastTouchY = ev.getY(newPointerIndex);
					activePointerId = ev.getPointerId(newPointerIndex);
				}
				break;
			}
		}

		// Returning true on ACTION_DOWN is what keeps the rest of the gesture coming to this view.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * 
	 * android.view.ViewGroup#onInterceptTouchEvent(android.view.MotionEvent )
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Intercepting everything routes all touches to onTouchEvent, so a pinch works anywhere
		// over the children and the children receive no touch events.
		return true;
	}

	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// The factor is relative to the previous callback, so it accumulates: 1.2 then 1.5
			// gives 1.8.
			scale *= detector.getScaleFactor();

			 // Don't let the object get too small or too large.
			 scale = Math.max(1.0f, Math.min(scale, 5.0f));

			// The pivot follows the current focus, so each step scales around where the fingers
			// are now.
			pivotX = detector.getFocusX();
			pivotY = detector.getFocusY();

			requestLayout();
			invalidate();
			return true;
		}

	}
}
