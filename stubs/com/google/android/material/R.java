// Stand-in for Material's R: the attribute array that the dropdown control reads.
package com.google.android.material;

public final class R {
	
	public static final class styleable {
		public static final int[] MaterialAutoCompleteTextView = {android.R.attr.inputType};
		public static final int MaterialAutoCompleteTextView_android_inputType = 0;
	}
}
