// Stand-in for AppCompat's action bar (shrunk name): hands on to the framework ActionBar.
package b.b.c;

import android.app.ActionBar;

public class a_2 {
	public final ActionBar actionBar;
	
	public a_2(ActionBar actionBar) {
		this.actionBar = actionBar;
	}
	
	// Hides the action bar.
	public void e() {
		actionBar.hide();
	}
}
