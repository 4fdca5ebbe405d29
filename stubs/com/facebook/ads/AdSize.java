// Stand-in for the Audience Network ads SDK: banner sizes, by height in dp.
package com.facebook.ads;

public enum AdSize {
	/**
	 * The SDK also offers BANNER_HEIGHT_90 and RECTANGLE_HEIGHT_250; this stub doesn't.
	 */
	BANNER_HEIGHT_50(50);
	
	public final int height;
	
	AdSize(int height) {
		this.height = height;
	}
}
