/*
 * A transaction result's control data; no field of it is read in the sources.
 */
package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.io.Serializable;

public class TransactionControl implements JsonModel, Serializable {
}
