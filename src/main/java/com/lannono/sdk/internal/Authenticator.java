/*
 * One ruleset of a transaction result; no field of it is read in the sources.
 */
package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.io.Serializable;

public class Authenticator implements JsonModel, Serializable {
}
