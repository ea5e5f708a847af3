/*
 * Stand-in for Huawei HMS tasks' failure listener (HMS is not served).
 */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
