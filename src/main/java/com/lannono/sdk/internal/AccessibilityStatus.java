package com.lannono.sdk.internal;

import H5.a_2;
import H5.c_2;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class AccessibilityStatus implements JsonModel {
    @a_2
    @c_2("accessibilityEnabled")
    private boolean mAccessibilityEnabled;
    @a_2
    @c_2("touchExplorationEnabled")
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
