/*
 * Model of an intervention template: id, name, content, an optional description and a map of
 * response options, each field annotated with its JSON key string. Getters and setters read and
 * write the fields directly, with no checks or copies. The map returned by getResponseOptions is
 * the same instance that was last set, so changing it changes this model.
 */
package com.lannono.sdk.internal;

import H5.a_2;
import H5.c_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.Map;

public class InterventionTemplate implements JsonModel {

    @a_2
    @c_2("interventionTemplateId")
    @NonNull
    private String mInterventionTemplateId;

    /**
     * The only field marked Nullable, so getDescription may return null.
     */
    @a_2
    @c_2("description")
    @Nullable
    private String mDescription;

    @a_2
    @c_2("content")
    @NonNull
    private String mContent;

    @a_2
    @c_2("name")
    @NonNull
    private String mName;

    @a_2
    @c_2("responseOptions")
    @NonNull
    private Map<String, String> mResponseOptionsMap;

    @NonNull
    public String getInterventionTemplateId() {
        return this.mInterventionTemplateId;
    }

    @Nullable
    public String getDescription() {
        return this.mDescription;
    }

    @NonNull
    public String getContent() {
        return this.mContent;
    }

    @NonNull
    public String getName() {
        return this.mName;
    }

    public void setInterventionTemplateId(@NonNull String interventionTemplateId) {
        this.mInterventionTemplateId = interventionTemplateId;
    }

    public void setDescription(@Nullable String description) {
        this.mDescription = description;
    }

    public void setContent(@NonNull String content) {
        this.mContent = content;
    }

    public void setName(@NonNull String name) {
        this.mName = name;
    }

    public void setResponseOptions(@NonNull Map<String, String> responseOptionsMap) {
        this.mResponseOptionsMap = responseOptionsMap;
    }

    @NonNull
    public Map<String, String> getResponseOptions() {
        return this.mResponseOptionsMap;
    }
}
