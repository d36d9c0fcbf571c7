/*
 * A callback interface with one method that takes no arguments and returns nothing.
 */
package com.syvatro.invitationcardmaker.greetingcards.AdsConfig;

public interface RemoteConfigInterface {
     void getSuccessRemoteConfigData();
}
