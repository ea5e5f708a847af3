/*
 * Callback for reporting a new FabInternationalProgressTopLayout stepper state to a progress
 * display.
 */
package com.bridenix.personalbanking.transfer.listener;

import com.bridenix.personalbanking.transfer.widget.FabInternationalProgressTopLayout;

public interface ProgressInternationalUpdateListener {

    public void updateProgressBar(FabInternationalProgressTopLayout.STEPPER_STATE intNumber);
}
