// Stand-in for the Audience Network ads SDK: a load's listener, and the load itself, which answers
// later on the main thread: loaded when the device has an active network connection, else an error.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class LoadAdConfig<L extends AdListener> {
	public L listener;
	
	public LoadAdConfig<L> withAdListener(L listener) {
		this.listener = listener;
		return this;
	}
	
	public LoadAdConfig<L> build() {
		return this;
	}
	
	public void load(Context context, Ad ad, Runnable onLoaded) {
		new Handler(Looper.getMainLooper()).post(() -> {
			NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			// Connectivity alone decides the result, while the SDK's loads can still fail online,
			// for example with no fill.
			if (network != null && network.isConnected()) {
				onLoaded.run();
				listener.onAdLoaded(ad);
			} else {
				listener.onError(ad, new AdError("No network connection"));
			}
		});
	}
}
