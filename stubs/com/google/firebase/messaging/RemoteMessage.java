// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), which no reachable
// registry serves. A message is read from the extras of the MESSAGING_EVENT intent that hands it to
// the service: EXTRA_FROM is the sender, EXTRA_TITLE and EXTRA_BODY make the notification part
// (absent when neither is given), and every other extra is a data entry.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_TITLE = "notification.title";
    public static final String EXTRA_BODY = "notification.body";

    private final String from;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        from = extras.getString(EXTRA_FROM);
        for (String key : extras.keySet()) {
            if (!key.equals(EXTRA_FROM) && !key.equals(EXTRA_TITLE) && !key.equals(EXTRA_BODY)) {
                data.put(key, String.valueOf(extras.get(key)));
            }
        }
        if (extras.containsKey(EXTRA_TITLE) || extras.containsKey(EXTRA_BODY)) {
            notification = new Notification(extras.getString(EXTRA_TITLE), extras.getString(EXTRA_BODY));
        } else {
            notification = null;
        }
    }

    @Nullable
    public String getFrom() {
        return from;
    }

    @NonNull
    public Map<String, String> getData() {
        return data;
    }

    @Nullable
    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBody() {
            return body;
        }
    }
}
