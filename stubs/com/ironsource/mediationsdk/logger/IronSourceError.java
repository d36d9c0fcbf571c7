// Stand-in for ironSource mediation SDK (com.ironsource.mediationsdk.logger.IronSourceError).
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;
    public static final IronSourceError NO_FILL = new IronSourceError(ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show");

    /**
     * Keeps nothing; the real class returns both from getErrorCode and getErrorMessage.
     */
    public IronSourceError(int errorCode, String errorMessage) {
    }
}
