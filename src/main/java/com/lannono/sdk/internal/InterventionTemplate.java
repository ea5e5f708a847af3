/*
 * Model of an intervention template: id, name, content, an optional description and a map of
 * response options, each field annotated with its JSON key string. Getters and setters read and
 * write the fields directly, with no checks or copies. The map returned by getResponseOptions is
 * the same instance that was last set, so changing it changes this model.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.Map;

public class InterventionTemplate implements JsonModel {

    @Expose
    @SerializedName("interventionTemplateId")
    @NonNull
    private String mInterventionTemplateId;

    /**
     * The only field marked Nullable, so getDescription may return null.
     */
    @Expose
    @SerializedName("description")
    @Nullable
    private String mDescription;

    @Expose
    @SerializedName("content")
    @NonNull
    private String mContent;

    @Expose
    @SerializedName("name")
    @NonNull
    private String mName;

    @Expose
    @SerializedName("responseOptions")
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

    // The intervention handler's content of this template: its id, its text and its options.
    @NonNull
    public InterventionContent toContent() {
        return new InterventionContent(mInterventionTemplateId, mContent, mResponseOptionsMap);
    }
}
