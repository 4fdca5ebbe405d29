// Stand-in for AppCompat's AutoCompleteTextView (shrunk name): hands on to the framework one.
package b.b.h;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class d extends AutoCompleteTextView {
	
	public d(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
	}
}
