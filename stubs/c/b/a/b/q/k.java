// Stand-in for Material's theme enforcement (shrunk name): the styled attributes from the framework.
package c.b.a.b.q;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class k {
	
	public static TypedArray d(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr, int defStyleRes) {
		return context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes);
	}
}
