/*
 * Where InterventionHandler sends the result of the intervention step: the chosen response,
 * with the step's id and content.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public interface InterventionResultListener {

    void onResult(@NonNull InterventionResult<InterventionContent> result);
}
