package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * The location part of the collection settings.
 */
public class LocationSettings implements JsonModel {
}
