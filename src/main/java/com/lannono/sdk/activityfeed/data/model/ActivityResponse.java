/*
 * The activity feed page the server returns for mo/v1/activity: the activity items it holds.
 */
package com.lannono.sdk.activityfeed.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import com.lannono.sdk.activityfeed.ActivityItem;
import com.lannono.sdk.common.data.network.model.JsonModel;

import java.util.List;

public class ActivityResponse implements JsonModel {
    @Nullable
    @Expose
    @SerializedName("activities")
    private List<ActivityItem> mActivities;

    @Nullable
    public List<ActivityItem> getActivities() {
        return mActivities;
    }
}
