// Stand-in for the Audience Network ads SDK: an ad. No ad service is reached.
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which declares destroy and getPlacementId.
 */
public interface Ad {
}
