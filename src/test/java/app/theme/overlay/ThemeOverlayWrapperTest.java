/*
 * Checks wrapWithOverlay by resolving colorForeground, which the light base theme and the dark
 * overlay set differently, in the base context and in each returned context.
 */
package app.theme.overlay;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.telnobex.admot2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayWrapperTest {
	
	/**
	 * Resolves through theme references and returns the raw data, a packed color for this
	 * attribute.
	 */
	private static int foreground(Context context) {
		TypedValue value = new TypedValue();
		context.getTheme().resolveAttribute(android.R.attr.colorForeground, value, true);
		return value.data;
	}
	
	@Test
	public void wrapsWithTheOverlayUnderTheViewThemeOnlyOnce() {
		Context base = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_Material_Light);
		String dark = "@android:style/ThemeOverlay.Material.Dark";
		Context wrapped = ThemeOverlayWrapper.wrapWithOverlay(base, Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, dark).build(), 0, 0);
		assertNotEquals(foreground(base), foreground(wrapped));
		// android:theme Light sits above the Dark overlay, so the light foreground returns even
		// though R.attr.theme names Dark.
		Context themed = ThemeOverlayWrapper.wrapWithOverlay(base, Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, dark)
				.addAttribute(android.R.attr.theme, "@android:style/ThemeOverlay.Material.Light").addAttribute(R.attr.theme, dark).build(), 0, 0);
		assertEquals(foreground(base), foreground(themed));
		// With no attributes there is no wrapping: the same context comes back.
		assertSame(base, ThemeOverlayWrapper.wrapWithOverlay(base, null, 0, 0));
		// A context that is already wrapped comes back as is, so the overlay is not stacked twice.
		assertSame(wrapped, ThemeOverlayWrapper.wrapWithOverlay(wrapped, Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, dark).build(), 0, 0));
	}
}
