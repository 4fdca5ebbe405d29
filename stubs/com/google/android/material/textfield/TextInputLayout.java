// Stand-in for Material's TextInputLayout: a LinearLayout that holds the field and then a plain end
// icon, with the hint given by its android:hint.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
	private boolean hintEnabled = true;
	public final CharSequence hint;
	/**
	 * A plain grey square View, where Material's end icon is a clickable image button.
	 */
	public final View endIconView;
	
	/**
	 * The hint is read once from android:hint and never changes, while Material's layout also
	 * offers setHint.
	 */
	public TextInputLayout(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[] {android.R.attr.hint});
		hint = typedArray.getText(0);
		typedArray.recycle();
		int size = Math.round(48 * getResources().getDisplayMetrics().density);
		endIconView = new View(context);
		endIconView.setBackgroundColor(Color.GRAY);
		addView(endIconView, size, size);
	}
	
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		// The end icon stays after the field.
		if (child != endIconView) {
			removeView(endIconView);
			addView(endIconView);
		}
	}
	
	public boolean isHintEnabled() {
		return hintEnabled;
	}
	
	public void setHintEnabled(boolean hintEnabled) {
		this.hintEnabled = hintEnabled;
	}
	
	/**
	 * Returns the hint even with hinting disabled, whereas Material's getHint returns null then.
	 */
	public CharSequence getHint() {
		return hint;
	}
	
	public View getEndIconView() {
		return endIconView;
	}
}
