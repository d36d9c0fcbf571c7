package com.syvatro.invitationcardmaker;

import app.billing.h_2;

public final class PurchaseCallback implements h_2 {
}
