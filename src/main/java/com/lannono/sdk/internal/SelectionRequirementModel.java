/*
 * Gson JSON model for a selection requirement: id, display name, a list of ChoiceModel choices and
 * a SelectionDataType choice type, each marked @Expose so exposed-only serialization keeps it; it
 * declares no accessors.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.lannono.arocontroller.model.policy.requirements.SelectionDataType;
import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.List;

public class SelectionRequirementModel implements JsonModel {
    @Expose
    @SerializedName("id")
    private String mId;

    @Expose
    @SerializedName("displayName")
    private String mDisplayName;

    @Expose
    @SerializedName("choices")
    private List<ChoiceModel> mChoices;

    @Expose
    @SerializedName("choiceType")
    private SelectionDataType mChoiceType;
}
