// Stand-in for AppCompat's activity base (shrunk name): hands on to the framework Activity.
package b.b.c;

import android.app.ActionBar;
import android.app.Activity;

public class e extends Activity {
	
	// The action bar, or null when the theme has none.
	public a_2 o() {
		ActionBar actionBar = getActionBar();
		return actionBar == null ? null : new a_2(actionBar);
	}
}
