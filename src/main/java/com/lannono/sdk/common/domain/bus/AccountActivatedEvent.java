/*
 * Marker bus event that carries no data, so subscribers can tell it apart only by its type.
 */
package com.lannono.sdk.common.domain.bus;

import com.lannono.sdk.internal.BusEvent;

public class AccountActivatedEvent extends BusEvent {
}
