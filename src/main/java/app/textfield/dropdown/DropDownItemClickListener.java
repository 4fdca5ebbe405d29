/*
 * Passes item taps in a field's popup list back to that one field: the tapped item is read from
 * the list's adapter by position and handed to the field's static text setter.
 */
package app.textfield.dropdown;

import android.view.View;
import android.widget.AdapterView;

public class DropDownItemClickListener implements AdapterView.OnItemClickListener {
	public final TextInputAutoCompleteTextView view;
	
	public DropDownItemClickListener(TextInputAutoCompleteTextView view) {
		this.view = view;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		// The picked item replaces the text without filtering, then the popup closes.
		TextInputAutoCompleteTextView.setTextFromSelection(view, parent.getItemAtPosition(position));
		view.listPopup.dismiss();
	}
}
