/*
 * Whether RequirementsProcessor is working through a requirements combination: set to PROCESSING
 * when a context is attached, back to NOT_PROCESSING when nothing is left to run or on reset.
 */
package com.lannono.arocontroller.model;

public enum AroProcessingState {
    NOT_PROCESSING,
    PROCESSING
}
