/*
 * One choice of a selection requirement, as the policy lists it. Nothing in the sources reads its
 * contents, so it declares none.
 */
package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class ChoiceModel implements JsonModel {
}
