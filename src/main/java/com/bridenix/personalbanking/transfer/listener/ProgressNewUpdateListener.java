/*
 * Callback for reporting a new FabNewProgressTopLayout stepper state to a progress display.
 */
package com.bridenix.personalbanking.transfer.listener;

import com.bridenix.personalbanking.transfer.widget.FabNewProgressTopLayout;

public interface ProgressNewUpdateListener {

    public void updateProgressBar(FabNewProgressTopLayout.STEPPER_STATE intNumber);
}
