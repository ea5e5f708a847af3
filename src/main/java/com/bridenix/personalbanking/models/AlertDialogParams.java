/*
 * What a generic alert dialog shows: title, message, button texts, and whether its action is a
 * dangerous one (read as dangerAction or isDangerAction).
 */
package com.bridenix.personalbanking.models;

import java.io.Serializable;

/**
 * Holds the dialog's settings in a mutable bean that is filled through its setters and, being
 * Serializable, can travel as one extra in an Intent or Bundle. No field is required: each text
 * stays null until it is set and dangerAction stays false, so whatever shows the dialog has to
 * cope with a missing title or button text. Both boolean readers return the same field, so one
 * setter call answers both.
 */
public class AlertDialogParams implements Serializable {
    private String title;
    private String message;
    private String positiveButtonText;
    private String negativeButtonText;
    private boolean dangerAction;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    public boolean isDangerAction() {
        return dangerAction;
    }

    public boolean getDangerAction() {
        return dangerAction;
    }

    public void setDangerAction(boolean dangerAction) {
        this.dangerAction = dangerAction;
    }
}
