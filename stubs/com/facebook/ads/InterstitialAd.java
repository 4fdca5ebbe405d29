// Stand-in for the Audience Network ads SDK: an interstitial, shown as a plain full-screen dialog with
// the word "Ad".
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class InterstitialAd implements Ad {
	public final Context context;
	public InterstitialAdListener listener;
	public boolean loaded;
	public Dialog dialog;
	
	/**
	 * The placement ID is ignored, unlike the SDK, which requests ads for it.
	 */
	public InterstitialAd(Context context, String placementId) {
		this.context = context;
	}
	
	public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
		return new LoadAdConfig<>();
	}
	
	public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
		listener = config.listener;
		config.load(context, this, () -> loaded = true);
	}
	
	/**
	 * Shows a plain dialog in the given context instead of the SDK's own full-screen activity;
	 * each show uses up the load, and no click is ever reported.
	 */
	public boolean show() {
		if (!loaded) {
			return false;
		}
		loaded = false;
		TextView text = new TextView(context);
		text.setText("Ad");
		dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(text);
		dialog.setOnDismissListener(closed -> listener.onInterstitialDismissed(this));
		dialog.show();
		listener.onInterstitialDisplayed(this);
		listener.onLoggingImpression(this);
		return true;
	}
	
	// Shown, never loaded or destroyed, until the next load completes.
	public boolean isAdInvalidated() {
		return !loaded;
	}
	
	public void destroy() {
		loaded = false;
		if (dialog != null) {
			dialog.setOnDismissListener(null);
			dialog.dismiss();
		}
	}
}
