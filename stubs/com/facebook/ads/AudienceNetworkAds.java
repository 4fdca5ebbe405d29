// Stand-in for the Audience Network ads SDK: its set-up, once per process.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
	public static boolean initialized;
	
	public static boolean isInitialized(Context context) {
		return initialized;
	}
	
	public static InitSettingsBuilder buildInitSettings(Context context) {
		return new InitSettingsBuilder();
	}
	
	public interface InitListener {
		void onInitialized(InitResult initResult);
	}
	
	public static class InitResult {
		public final String message;
		
		public InitResult(String message) {
			this.message = message;
		}
		
		public String getMessage() {
			return message;
		}
	}
	
	public static class InitSettingsBuilder {
		public InitListener listener;
		
		public InitSettingsBuilder withInitListener(InitListener listener) {
			this.listener = listener;
			return this;
		}
		
		/**
		 * Marks the SDK set up and calls the listener at once on the caller's thread with a fixed
		 * success message, where the SDK initializes asynchronously; with no listener set this
		 * throws NullPointerException, though the SDK lets the listener be omitted.
		 */
		public void initialize() {
			initialized = true;
			listener.onInitialized(new InitResult("Initialized"));
		}
	}
}
