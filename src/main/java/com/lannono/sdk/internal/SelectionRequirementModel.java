package com.lannono.sdk.internal;

import H5.a_2;
import H5.c_2;

import com.lannono.arocontroller.model.policy.requirements.SelectionDataType;
import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.List;

public class SelectionRequirementModel implements JsonModel {
    @a_2
    @c_2("id")
    private String mId;

    @a_2
    @c_2("displayName")
    private String mDisplayName;

    @a_2
    @c_2("choices")
    private List<ChoiceModel> mChoices;

    @a_2
    @c_2("choiceType")
    private SelectionDataType mChoiceType;
}
