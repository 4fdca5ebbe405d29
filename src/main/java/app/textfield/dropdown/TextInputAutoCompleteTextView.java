/*
 * A dropdown text field meant to sit inside a Material TextInputLayout. Before construction it
 * applies any materialThemeOverlay named in its attributes, and an inputType of none makes it
 * non-editable. Under an AT_MOST width it widens to fit its dropdown items and the layout's end
 * icon, and it takes its hint from the enclosing layout. When touch exploration is on, it shows
 * its own modal ListPopupWindow. That popup shares the view's adapter, which setAdapter keeps in
 * step, and its clicks go to a DropDownItemClickListener that receives this view.
 */
package app.textfield.dropdown;

import static com.google.android.material.R.styleable.MaterialAutoCompleteTextView;
import static com.google.android.material.R.styleable.MaterialAutoCompleteTextView_android_inputType;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import app.theme.overlay.ThemeOverlayWrapper;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.textfield.TextInputLayout;
import com.telnobex.admot2.R;

import java.util.Locale;

public class TextInputAutoCompleteTextView extends AppCompatAutoCompleteTextView {
	
	public final AccessibilityManager accessibilityManager;
	public final ListPopupWindow listPopup;
	/**
	 * Reused on every measure to read the popup background's padding, so onMeasure allocates no
	 * Rect.
	 */
	public final Rect dropDownPadding = new Rect();
	
	public TextInputAutoCompleteTextView(Context context, AttributeSet attributeSet) {
		// Wrapping inside the super call puts the overlay theme into the context that getContext
		// returns, so the styled attributes read below resolve against it.
		super(ThemeOverlayWrapper.wrapWithOverlay(context, attributeSet, R.attr.autoCompleteTextViewStyle, 0), attributeSet, R.attr.autoCompleteTextViewStyle);
		Context context1 = getContext();
		TypedArray obtainStyledAttributes =
		ThemeEnforcement.obtainStyledAttributes(context1, attributeSet, MaterialAutoCompleteTextView, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);
		// If android:inputType is present and none, the key listener is removed, so typing cannot
		// edit the text. setText from a dropdown pick still works.
		if (obtainStyledAttributes.hasValue(MaterialAutoCompleteTextView_android_inputType) && obtainStyledAttributes.getInt(MaterialAutoCompleteTextView_android_inputType, InputType.TYPE_NULL) == InputType.TYPE_NULL) {
			setKeyListener(null);
		}
		accessibilityManager = (AccessibilityManager) context1.getSystemService(Context.ACCESSIBILITY_SERVICE);
		// Because the popup is modal, it receives all touch and key input while it shows; it is
		// shown only for touch exploration in showDropDown.
		listPopup = new ListPopupWindow(context1, null, R.attr.listPopupWindowStyle, 0);
		listPopup.setModal(true);
		listPopup.setAnchorView(this);
		listPopup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
		// Takes whatever adapter the superclass holds now; setAdapter keeps the popup in step with
		// later changes.
		listPopup.setAdapter(getAdapter());
		listPopup.setOnItemClickListener(new DropDownItemClickListener(this));
		obtainStyledAttributes.recycle();
	}
	
	// Replaces the text with the string form of the chosen dropdown item without filtering.
	public static void setTextFromSelection(TextInputAutoCompleteTextView view, Object item) {
		// Passing false to setText skips filtering, so picking an item does not trigger a new
		// round of matches for the new text.
		view.setText(view.convertSelectionToString(item), false);
	}
	
	@Override
	public void onMeasure(int width, int height) {
		super.onMeasure(width, height);
		int mode = View.MeasureSpec.getMode(width);
		// Only an AT_MOST width is adjusted; EXACTLY and UNSPECIFIED keep the superclass
		// measurement.
		if (mode == View.MeasureSpec.AT_MOST) {
			int currentWidth = getMeasuredWidth();
			ListAdapter adapter = getAdapter();
			TextInputLayout textInputLayout = findTextInputLayout();
			int maxWidth = 0;
			if (adapter != null && textInputLayout != null) {
				// Widen to fit the widest of up to 15 items around the selection, plus the end icon.
				int currentWidthSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.UNSPECIFIED);
				int currentHeightSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
				// While the popup is not showing the position is -1, which clamps to 0, so the
				// measured window starts at the first item.
				int selectedPosition = Math.max(0, listPopup.getSelectedItemPosition());
				// With 40 items and selection 30, amoutOfItems = min(40, 45) = 40 and firstItem =
				// 25, so positions 25 to 39 are measured; with 6 items and no selection, positions
				// 0 to 5 are measured.
				int amoutOfItems = Math.min(adapter.getCount(), selectedPosition + 15);
				int firstItem = Math.max(0, amoutOfItems - 15);
				View view = null;
				int viewMaxWidth = 0;
				int lastViewType = 0;
				for (int position = firstItem; position < amoutOfItems; position++) {
					int itemViewType = adapter.getItemViewType(position);
					// A recycled view is passed back to getView only for the same view type; a
					// change of type starts from a fresh view.
					if (itemViewType != lastViewType) {
						view = null;
						lastViewType = itemViewType;
					}
					view = adapter.getView(position, view, textInputLayout);
					// Gives items that come back without layout params wrap_content params before
					// they are measured.
					if (view.getLayoutParams() == null) {
						view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					}
					// Both specs are UNSPECIFIED, so each item reports its natural width.
					view.measure(currentWidthSpec, currentHeightSpec);
					viewMaxWidth = Math.max(viewMaxWidth, view.getMeasuredWidth());
				}
				Drawable drawable = listPopup.getBackground();
				if (drawable != null) {
					drawable.getPadding(dropDownPadding);
					viewMaxWidth += dropDownPadding.left + dropDownPadding.right;
				}
				// For example, a widest item of 200 with background padding 8 and 8 and an end
				// icon of 48 gives 264.
				maxWidth = viewMaxWidth + textInputLayout.getEndIconView().getMeasuredWidth();
			}
			// The result is never narrower than the superclass width nor wider than the spec's
			// limit: 264 wanted with 180 measured gives 264 under a limit of 300, but 250 under a
			// limit of 250.
			setMeasuredDimension(Math.min(Math.max(currentWidth, maxWidth), View.MeasureSpec.getSize(width)), getMeasuredHeight());
		}
	}
	
	@Override
	public CharSequence getHint() {
		TextInputLayout textInputLayout = findTextInputLayout();
		// When there is an enclosing TextInputLayout with its hint enabled, the hint comes from the
		// layout rather than this view.
		return (textInputLayout == null || !textInputLayout.isHintEnabled()) ? super.getHint() : textInputLayout.getHint();
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		TextInputLayout textInputLayout = findTextInputLayout();
		// On one manufacturer's devices, when the layout's hint is enabled and the view has no
		// hint of its own, an empty hint is set on attach; getHint above still reports the
		// layout's hint.
		if (textInputLayout != null && textInputLayout.isHintEnabled() && super.getHint() == null && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
			setHint("");
		}
	}
	
	/**
	 * Walks up every ancestor, not just the direct parent, and returns the nearest
	 * TextInputLayout, or null when none encloses this view.
	 */
	public final TextInputLayout findTextInputLayout() {
		ViewParent parent = getParent();
		while (parent != null) {
			if (parent instanceof TextInputLayout) {
				return (TextInputLayout) parent;
			}
			parent = parent.getParent();
		}
		return null;
	}
	
	@Override
	public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
		super.setAdapter(adapter);
		// getAdapter returns what super stored, so the popup and the built-in dropdown share one
		// adapter.
		listPopup.setAdapter(getAdapter());
	}
	
	@Override
	public void showDropDown() {
		// With touch exploration on, the modal popup replaces the built-in dropdown;
		// accessibilityManager is null if the system service was unavailable.
		if (accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled()) {
			listPopup.show();
		} else {
			super.showDropDown();
		}
	}
}
