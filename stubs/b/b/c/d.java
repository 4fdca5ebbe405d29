// Stand-in for AppCompat's alert dialog (shrunk name): its builder hands on to the framework AlertDialog.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class d {
	
	public static class a_2 {
		public final AlertController.b_2 a = new AlertController.b_2();
		public final Context context;
		
		public a_2(Context context) {
			this.context = context;
		}
		
		// Builds the dialog from the params: title, message and positive button.
		public AlertDialog a() {
			return new AlertDialog.Builder(context).setTitle(a.d).setMessage(a.f).setPositiveButton(a.g, a.h).create();
		}
	}
}
