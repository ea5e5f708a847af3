/*
 * Checked I/O exception type that carries only a message string.
 */
package com.lannono.sdk.internal;

import java.io.IOException;

public final class ActivityItem extends IOException {

    public ActivityItem(String message) {
        super(message);
    }

}
