// Stand-in for AppCompat's AlertController: only the alert params that the builder reads.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
	
	public static class b_2 {
		// Title, message, positive button text and its listener.
		public CharSequence d;
		public CharSequence f;
		public CharSequence g;
		public DialogInterface.OnClickListener h;
	}
}
