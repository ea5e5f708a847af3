/*
 * Carries two accessibility flags for JSON exchange. Gson maps each field to the name in its
 * SerializedName annotation, and Expose marks both for inclusion when a Gson instance skips
 * unexposed fields. Both flags are false until set.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class AccessibilityStatus implements JsonModel {
    @Expose
    @SerializedName("accessibilityEnabled")
    private boolean mAccessibilityEnabled;
    @Expose
    @SerializedName("touchExplorationEnabled")
    private boolean mTouchExplorationEnabled;

    public void setAccessibilityEnabled(boolean enabled) {
        this.mAccessibilityEnabled = enabled;
    }

    public boolean isTouchExplorationEnabled() {
        return this.mTouchExplorationEnabled;
    }

    public void setTouchExplorationEnabled(boolean enabled) {
        this.mTouchExplorationEnabled = enabled;
    }

    public boolean isAccessibilityEnabled() {
        return this.mAccessibilityEnabled;
    }
}
