/*
 * A push notification handed to the chat screen: title, body, id and type, which ChatActivity
 * passes on to the web SDK.
 */
package com.landelio.android.push;

public class NotificationData {
    private final String title;
    private final String body;
    private final String notificationId;
    private final String notificationType;

    public NotificationData(String title, String body, String notificationId, String notificationType) {
        this.title = title;
        this.body = body;
        this.notificationId = notificationId;
        this.notificationType = notificationType;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getNotificationType() {
        return notificationType;
    }
}
