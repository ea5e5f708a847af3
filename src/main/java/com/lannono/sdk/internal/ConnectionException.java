/*
 * Checked IOException subtype that adds no fields or constructors.
 */
package com.lannono.sdk.internal;

import java.io.IOException;

public final class ConnectionException extends IOException {
}
