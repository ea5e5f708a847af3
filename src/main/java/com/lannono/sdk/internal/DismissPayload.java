/*
 * The body of the mo/v1/dismiss request (DeviceApi.dismiss); the recovered code builds none.
 */
package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;

public final class DismissPayload implements JsonModel {
}
