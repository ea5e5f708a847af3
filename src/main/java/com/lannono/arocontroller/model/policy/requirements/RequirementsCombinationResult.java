/*
 * The state of a transaction's requirement combination that request and response envelopes
 * (Envelope, Response) carry under "transaction". Its contents are read by the requirement
 * handlers, which are not built yet; the envelopes only hand it on.
 */
package com.lannono.arocontroller.model.policy.requirements;

import com.lannono.sdk.common.data.network.model.JsonModel;

public class RequirementsCombinationResult implements JsonModel {
}
