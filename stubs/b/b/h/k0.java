// Stand-in for AppCompat's list popup window (shrunk name): a ListView of an adapter in a framework
// PopupWindow under an anchor view.
package b.b.h;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class k0 {
	public final Context context;
	// The window that it shows.
	public final PopupWindow A;
	// The anchor view.
	public View q;
	// The listener of its items.
	public AdapterView.OnItemClickListener r;
	// The list, set when shown.
	public ListView d;
	public ListAdapter adapter;
	
	public k0(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
		this.context = context;
		A = new PopupWindow(context, attributeSet, defStyleAttr, defStyleRes);
	}
	
	// Modal: the window takes the focus.
	public void r(boolean modal) {
		A.setFocusable(modal);
	}
	
	public void n(ListAdapter adapter) {
		this.adapter = adapter;
	}
	
	public void show() {
		d = new ListView(context);
		d.setAdapter(adapter);
		d.setOnItemClickListener(r);
		A.setContentView(d);
		A.setWidth(q.getWidth());
		A.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		A.showAsDropDown(q);
	}
	
	// Whether it shows.
	public boolean b() {
		return A.isShowing();
	}
	
	// Its background.
	public Drawable h() {
		return A.getBackground();
	}
	
	public void dismiss() {
		A.dismiss();
	}
}
