// Stand-in for AppLovin MAX SDK (com.applovin.mediation.MaxError).
package com.applovin.mediation;

/**
 * Empty in this stub; the library's MaxError gives a code and a message.
 */
public interface MaxError {
}
