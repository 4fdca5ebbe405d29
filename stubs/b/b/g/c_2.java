// Stand-in for AppCompat's ContextThemeWrapper (shrunk name): hands on to the framework one.
package b.b.g;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class c_2 extends ContextThemeWrapper {
	// The theme resource it wraps with.
	public final int a;
	
	public c_2(Context base, int themeResId) {
		super(base, themeResId);
		a = themeResId;
	}
}
