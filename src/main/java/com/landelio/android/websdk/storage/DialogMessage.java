/*
 * Texts of one dialog: title, message and the labels of its positive and negative buttons. Built
 * by LocalizedStrings and WebConfig and stored as JSON by ChatActivity.
 */
package com.landelio.android.websdk.storage;

public class DialogMessage {
    private final String title;
    private final String message;
    private final String positiveText;
    private final String negativeText;

    public DialogMessage(String title, String message, String positiveText, String negativeText) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }
}
