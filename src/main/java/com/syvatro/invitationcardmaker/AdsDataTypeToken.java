package com.syvatro.invitationcardmaker;

import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.AdsData;

import t8.a_2;

/**
 * Empty subclass whose generic superclass captures AdsData. getType() on it supplies the target
 * type when parsing adsConfig.
 */
public final class AdsDataTypeToken extends a_2<AdsData> {
}
