// Stand-in for AppLovin MAX SDK (com.applovin.mediation.MaxAd).
package com.applovin.mediation;

/**
 * Empty in this stub; the library's MaxAd exposes the ad's unit id, format and network.
 */
public interface MaxAd {
}
