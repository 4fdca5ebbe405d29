// Stand-in for the Audience Network ads SDK: why a load failed.
package com.facebook.ads;

public class AdError {
	public final String errorMessage;
	
	/**
	 * Holds only a message; the SDK's AdError also carries an error code.
	 */
	public AdError(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}
}
