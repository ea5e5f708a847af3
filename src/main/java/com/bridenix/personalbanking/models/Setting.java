/*
 * A setting handed to a Flutter-hosted journey; Module names the journeys (value is the id the
 * Flutter side knows it by).
 */
package com.bridenix.personalbanking.models;

public class Setting {
    public enum Module {
        FLUTTER_SDK_BASE_NTB_ETB("FLUTTER_SDK_BASE_NTB_ETB"),
        FLUTTER_SDK_MURABAHA_NTB("FLUTTER_SDK_MURABAHA_NTB"),
        FLUTTER_SDK_MY_FAB_DASHBOARD("FLUTTER_SDK_MY_FAB_DASHBOARD"),
        FLUTTER_SDK_PAY_CARD_DUE("FLUTTER_SDK_PAY_CARD_DUE"),
        FLUTTER_SDK_PAYMENTS("FLUTTER_SDK_PAYMENTS"),
        FLUTTER_SDK_PFM("FLUTTER_SDK_PFM"),
        FLUTTER_SDK_PFM_INSIGHTS("FLUTTER_SDK_PFM_INSIGHTS"),
        FLUTTER_SDK_REGULAR_SAVING_EDIT("FLUTTER_SDK_REGULAR_SAVING_EDIT");

        public final String value;

        Module(String value) {
            this.value = value;
        }
    }
}
