/*
 * Holds ad timing, ad-network order and id strings, and subscription labels, which Gson fills from
 * JSON by matching each public field to the key of the same name. The @Keep annotation stops code
 * shrinking from removing or renaming the class, so that name matching keeps working.
 */
package com.syvatro.invitationcardmaker.greetingcards.AdsConfig;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class AdsData {
    public int adsTime ;
    public int adsPerClick ;
    public boolean isOnTimer ;
    public boolean isAppOpenAdmob ;
    /**
     * Network keys in the order the config lists them, one list per ad format.
     */
    public ArrayList<String> bannerAdsOrder;
    public ArrayList<String> nativeAdsOrder;
    public ArrayList<String> fullScreenAdsOrder;

    public String netLinkBanner ;
    public String netLinkAppOpen ;
    public String netLinkInit ;
    public String netLinkNative ;

    public String admobBanner ;
    public String admobAppOpen ;
    public String admobInit ;
    public String admobNative ;

    public String applovinBanner ;
    public String applovinNative ;
    public String applovinInit ;

    public String fbBanner ;
    public String fbNative ;
    public String fbInit ;

    public String isAppKey ;
    public String isBanner ;
    public String isInit ;

    public String inApp1Month ;
    public String inApp3Month ;
    public String inApp12Month ;

    public AdsData() {

    }

}
