package com.garsanor.wsm.SegmentedControl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.garsanor.wsm.R;

/**
 * Clase SegmentedControl que sustituye al control original de Android.
 */
public class SegmentedGroup extends RadioGroup {
	
	/** Color del check del texto segmentado */
	private int checkedTextColor = -1;
	
	/** Recursos */
	private Resources resources = getResources();
	
	/** Color de las lineas del botón */
	private int tintColor = resources.getColor(R.color.radio_button_selected_color);
	
	/** Grosor de las lineas de division */
	private int dividerWidth  = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resources.getDisplayMetrics());

	/** 
	 * Constructor
	 * @param context contexto actual
	 */
	public SegmentedGroup(Context context) {
		super(context);
	}

	/** 
	 * Constructor
	 * @param context contexto actual
	 * @param attrs atributos del layout
	 */
	public SegmentedGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Se le pasa la layout completa y lo actualiza
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Segments are styled once the children are inflated. Children added later need
		// updateSegments called again.
		updateSegments();
	}

	/**
	 * Establece el color de las lineas
	 * @param id tintColor
	 */
	public void setTintColor(int id) {
		// The value is used directly as a color, not as a resource id.
		tintColor = id;
		updateSegments();
	}

	/**
	 * Metodo que actualiza los colores de la barra segmentada
	 * @param lineColor color de las lineas a establecer
	 * @param colorCheck color del texto del check a establecer
	 */
	public void setColors(int lineColor, int colorCheck){
		tintColor = lineColor;
		checkedTextColor = colorCheck;
		updateSegments();
	}

	/**
	 * Metódo que actualiza los margenes de los controles 
	 * para que parezca una linea divisoria entre ellas
	 */
	public void updateSegments() {
		// With no children, nothing is styled.
		final int numChildren = super.getChildCount();
		if (numChildren > 1) {
			// Fixes layout and position of first segment
			final View firstChild = super.getChildAt(0);
			LayoutParams params = (LayoutParams) firstChild.getLayoutParams();
			// Only width, height and weight are copied. Other margins or gravity set in the layout
			// are dropped.
			LayoutParams layoutParams = new LayoutParams(params.width, params.height, params.weight);
			// A right margin of minus one divider width makes adjacent strokes overlap into a
			// single line, e.g. -3 px at density 3.0. The last segment keeps its own margins.
			layoutParams.setMargins(0,0,-dividerWidth,0);
			firstChild.setLayoutParams(layoutParams);
			styleSegment(getChildAt(0), R.drawable.radio_checked_left, R.drawable.radio_unchecked_left);

			// Updates layout params and background of middle segments
			for (int i = 1; i < numChildren - 1; i++) {
				styleSegment(getChildAt(i), R.drawable.radio_checked_middle, R.drawable.radio_unchecked_middle);
				final View middleChild = super.getChildAt(i);
				params = (LayoutParams) middleChild.getLayoutParams();
				LayoutParams middleParams = new LayoutParams(params.width, params.height, params.weight);
				middleParams.setMargins(0,0,-dividerWidth,0);
				middleChild.setLayoutParams(middleParams);
			}

			// Update background of last segment
			styleSegment(getChildAt(numChildren - 1), R.drawable.radio_checked_right, R.drawable.radio_unchecked_right);
		} else if (numChildren == 1) {
			styleSegment(getChildAt(0), R.drawable.radio_checked_default, R.drawable.radio_unchecked_default);
		}
	}

	/**
	 * Metodo que actualiza el estilo del boton segmentado
	 * @param child control del que se establecen los estilos
	 * @param checked id del drawable marcado
	 * @param unchecked id del drawable sin marcar
	 */
	@SuppressLint("NewApi") @SuppressWarnings("deprecation")
	private void styleSegment(View child, int checked, int unchecked) {
		int colorDefault = Color.GRAY;
		// Text is gray while pressed, tint when unchecked, and checkedTextColor when checked. Its
		// default of -1 is opaque white (0xFFFFFFFF).
		ColorStateList colorStateList = new ColorStateList(
				new int[][] {
						new int[] { android.R.attr.state_pressed },
						new int[] { -android.R.attr.state_pressed, -android.R.attr.state_checked },
						new int[] { -android.R.attr.state_pressed,  android.R.attr.state_checked }
				},
				new int[] { 
						colorDefault,
						tintColor,
						checkedTextColor
				}
				);

		((Button) child).setTextColor(colorStateList);
		
		// mutate() keeps the color changes below from altering other users of the same drawable
		// resource.
		Drawable selected = resources.getDrawable(checked).mutate();
		// These resources must be shape drawables, since they are cast to GradientDrawable.
		Drawable normal = resources.getDrawable(unchecked).mutate();
		
		((GradientDrawable) selected).setColor(tintColor);
		((GradientDrawable) normal).setStroke(dividerWidth, tintColor);

		StateListDrawable stateListDrawable = new StateListDrawable();
		stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, normal);
		stateListDrawable.addState(new int[]{android.R.attr.state_checked}, selected);

		// setBackground exists only from API 16. Older versions use the deprecated
		// setBackgroundDrawable.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) {
			child.setBackground(stateListDrawable);
		} else {
			child.setBackgroundDrawable(stateListDrawable);
		}
	}
}
