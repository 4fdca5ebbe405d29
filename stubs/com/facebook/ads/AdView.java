// Stand-in for the Audience Network ads SDK: a banner, shown as a plain placeholder of its height with
// the word "Ad".
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
	
	/**
	 * The placement ID is ignored; the SDK requests ads for it.
	 */
	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
		setHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
	}
	
	public LoadAdConfig<AdListener> buildLoadAdConfig() {
		return new LoadAdConfig<>();
	}
	
	/**
	 * Nothing is fetched: the result depends only on whether a network is active, and no
	 * impression or click is ever reported, unlike the SDK.
	 */
	public void loadAd(LoadAdConfig<AdListener> config) {
		config.load(getContext(), this, () -> { });
	}
	
	// Holds nothing beyond the view itself.
	public void destroy() {
	}
}
