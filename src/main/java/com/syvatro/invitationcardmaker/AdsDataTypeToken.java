/*
 * Gson TypeToken subclass that captures the generic AdsData type.
 */
package com.syvatro.invitationcardmaker;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.AdsData;

import com.google.gson.reflect.TypeToken;

public final class AdsDataTypeToken extends TypeToken<AdsData> {
}
