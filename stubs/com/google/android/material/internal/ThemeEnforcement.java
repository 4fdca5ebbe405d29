// Stand-in for Material's ThemeEnforcement: the styled attributes from the framework.
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class ThemeEnforcement {
	
	/**
	 * Forwards straight to the framework, skipping Material's check that the context uses a
	 * MaterialComponents or AppCompat theme, which otherwise throws IllegalArgumentException.
	 */
	public static TypedArray obtainStyledAttributes(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr, int defStyleRes) {
		return context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes);
	}
}
