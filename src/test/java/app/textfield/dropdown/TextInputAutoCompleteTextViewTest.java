/*
 * Each test builds a running activity holding a TextInputLayout with the hint Fruit around one
 * dropdown field declared with inputType none. It then drives the field and checks its key
 * listener, hint, popups and measured width, with the layout's end icon counting toward that
 * width.
 */
package app.textfield.dropdown;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class TextInputAutoCompleteTextViewTest {
	private Activity activity;
	private TextInputLayout layout;
	private TextInputAutoCompleteTextView field;
	
	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		layout = new TextInputLayout(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.hint, "Fruit").build());
		field = new TextInputAutoCompleteTextView(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.inputType, "none").build());
		layout.addView(field);
		activity.setContentView(layout);
	}
	
	@Test
	public void fromXmlInputTypeNoneIsPickOnlyAndTheHintComesFromTheLayoutWhileEnabled() {
		assertNull(field.getKeyListener());
		assertEquals("Fruit", field.getHint().toString());
		layout.setHintEnabled(false);
		// Set only after the layout's hint is off, so the field reports its own value instead of
		// Fruit.
		field.setHint("Own");
		assertEquals("Own", field.getHint().toString());
	}
	
	@Test
	public void showDropDownOpensItsOwnPopupUnderTouchExplorationAndAPickSetsTheText() {
		ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"Apple", "Banana"});
		field.setAdapter(adapter);
		// Turning on touch exploration in the field's accessibility manager is what routes
		// showDropDown to listPopup.
		shadowOf(field.accessibilityManager).setTouchExplorationEnabled(true);
		field.showDropDown();
		assertTrue(field.listPopup.isShowing());
		assertSame(adapter, field.listPopup.getListView().getAdapter());
		// The item click listener reads only the position, so a null view works; position 1 is
		// Banana, and the click also closes the popup.
		field.listPopup.getListView().performItemClick(null, 1, 1);
		assertEquals("Banana", field.getText().toString());
		assertFalse(field.listPopup.isShowing());
		
		shadowOf(field.accessibilityManager).setTouchExplorationEnabled(false);
		// With exploration off, the standard AutoCompleteTextView popup opens instead, so
		// isPopupShowing is true while listPopup stays closed.
		field.showDropDown();
		assertTrue(field.isPopupShowing());
		assertFalse(field.listPopup.isShowing());
	}
	
	@Test
	public void atMostWidensToTheWidestItemPlusTheEndIconWithinTheLimit() {
		int atMost = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST);
		// Measuring the layout gives its end icon a measured width, which the expected total below
		// uses.
		layout.measure(atMost, MeasureSpec.UNSPECIFIED);
		int icon = layout.getEndIconView().getMeasuredWidth();
		field.measure(atMost, MeasureSpec.UNSPECIFIED);
		assertTrue(field.getMeasuredWidth() < 500);
		field.setAdapter(new ArrayAdapter<Integer>(activity, 0, new Integer[] {300, 500}) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View item = new View(activity);
				// Each item view's minimum width is its Integer value, so the widest item is 500.
				item.setMinimumWidth(getItem(position));
				return item;
			}
		});
		field.measure(atMost, MeasureSpec.UNSPECIFIED);
		// Worked case: the widest item, 500, plus the icon stays under the 1000 limit, so the
		// field takes exactly that sum.
		assertEquals(500 + icon, field.getMeasuredWidth());
		field.measure(MeasureSpec.makeMeasureSpec(520, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
		// A limit of 520 is below 500 plus the icon, so the width is capped at the limit.
		assertEquals(520, field.getMeasuredWidth());
		field.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
		assertEquals(400, field.getMeasuredWidth());
	}
	
	@Test
	public void onAMeizuDeviceANullHintBecomesEmptyOnAttach() {
		ShadowBuild.setManufacturer("Meizu");
		// With no attributes the field has no hint of its own; with the layout's hint off it reads
		// empty, not null.
		TextInputAutoCompleteTextView meizuField = new TextInputAutoCompleteTextView(activity, null);
		layout.addView(meizuField);
		layout.setHintEnabled(false);
		assertEquals("", meizuField.getHint().toString());
	}
}
