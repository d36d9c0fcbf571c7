// Stand-in for ironSource mediation SDK (com.ironsource.mediationsdk.ISBannerSize).
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);

    public ISBannerSize(int width, int height) {
    }
}
