/*
 * Builds the context a view should be created with when its attributes or default style name a
 * materialThemeOverlay. The overlay theme wraps the given context, and any android:theme or app
 * theme set on the view is applied on top of it with force, so that view theme still takes
 * precedence.
 */
package app.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.telnobex.admot2.R;

public class ThemeOverlayWrapper {
	
	public static final int[] themeAttrs;
	public static final int[] overlayAttrs;
	
	static {
		themeAttrs = new int[] {android.R.attr.theme, R.attr.theme};
		overlayAttrs = new int[] {R.attr.materialThemeOverlay};
	}
	
	public static Context wrapWithOverlay(Context context, AttributeSet attributeSet, int defaultAttr, int defaultRes) {
		TypedArray typedArray = context.obtainStyledAttributes(attributeSet, overlayAttrs, defaultAttr, defaultRes);
		int resourceForOt = typedArray.getResourceId(0, 0);
		typedArray.recycle();
		boolean matchResourceId =
		context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == resourceForOt;
		// An overlay id of 0 or a context already themed with that exact overlay returns the
		// context unchanged, avoiding a second wrap.
		if (resourceForOt == 0 || matchResourceId) {
			return context;
		}
		Context wrapped = new ContextThemeWrapper(context, resourceForOt);
		typedArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
		int resource = typedArray.getResourceId(0, 0);
		int resourceForNewTheme = typedArray.getResourceId(1, 0);
		typedArray.recycle();
		// android:theme takes precedence; the app theme attribute is used only when android:theme
		// is absent.
		resourceForNewTheme = resource == 0 ? resourceForNewTheme : resource;
		if (resourceForNewTheme != 0) {
			wrapped.getTheme().applyStyle(resourceForNewTheme, true);
		}
		return wrapped;
	}
}
