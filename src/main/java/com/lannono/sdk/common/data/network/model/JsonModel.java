/*
 * Marks the SDK's network and policy models that are read from and written to JSON.
 */
package com.lannono.sdk.common.data.network.model;

public interface JsonModel {
}
