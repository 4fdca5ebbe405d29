// Stand-in for the Audience Network ads SDK: what an interstitial ad reports.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
	void onInterstitialDisplayed(Ad ad);
	
	void onInterstitialDismissed(Ad ad);
}
