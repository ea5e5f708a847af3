/*
 * Realm model for one stored message: its text and the timestamp that MessageStorage filters and
 * sorts on. getText and getTime return the same values as getMessage and getMessageTime.
 */
package com.landelio.android.websdk.storage;

import io.realm.RealmObject;

import java.util.Date;

public class MessageRecord extends RealmObject {
    private String message;
    /**
     * Queries refer to this field by the string "messageTime", so renaming it breaks them.
     */
    private Date messageTime;

    public MessageRecord() {
    }

    public MessageRecord(Date messageTime, String message) {
        setMessage(message);
        setMessageTime(messageTime);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageTime(Date messageTime) {
        this.messageTime = messageTime;
    }

    public Date getMessageTime() {
        return messageTime;
    }

    public String getText() {
        return getMessage();
    }

    public Date getTime() {
        return getMessageTime();
    }
}
