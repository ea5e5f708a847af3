/*
 * One row of a SubItemAdapter list: two label/value pairs and a detail line.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

public final class SubItem {
    @Nullable final String firstLabel;
    @Nullable final String firstValue;
    @Nullable final String secondLabel;
    @Nullable final String secondValue;
    @Nullable final String detail;

    public SubItem(@Nullable String firstLabel, @Nullable String firstValue, @Nullable String secondLabel,
                   @Nullable String secondValue, @Nullable String detail) {
        this.firstLabel = firstLabel;
        this.firstValue = firstValue;
        this.secondLabel = secondLabel;
        this.secondValue = secondValue;
        this.detail = detail;
    }
}
