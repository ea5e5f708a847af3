/*
 * Empty TypeToken subclass that captures the type ArrayList<CCMonthTxn>, so Gson can deserialize a
 * JSON array into that list despite type erasure.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import com.bridenix.personalbanking.models.card.response.CCMonthTxn;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CardSdkActivity$getAdditionalParameters$transactions$1$token$1
        extends TypeToken<ArrayList<CCMonthTxn>> {
    CardSdkActivity$getAdditionalParameters$transactions$1$token$1() {
    }
}
