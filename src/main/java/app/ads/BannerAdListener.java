/*
 * Shows the banner inside the activity's container once it loads, and reports load errors in a
 * long toast; clicks and impressions are ignored.
 */
package app.ads;

import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.telnobex.admot2.MainActivity;

public class BannerAdListener implements AdListener {
	public final MainActivity activity;
	
	public BannerAdListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onError(Ad ad, AdError adError) {
		Toast.makeText(activity, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
	}
	
	@Override
	public void onAdLoaded(Ad ad) {
		// MainActivity assigns bannerContainer and bannerAdView before it starts the banner load,
		// so both are set when this callback runs.
		activity.bannerContainer.addView(activity.bannerAdView);
	}
	
	@Override
	public void onAdClicked(Ad ad) {
	}
	
	@Override
	public void onLoggingImpression(Ad ad) {
	}
}
