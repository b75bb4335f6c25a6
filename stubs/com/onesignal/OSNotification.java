// Stand-in for the push SDK's notification: its payload.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {

    public final OSNotificationPayload payload;

    OSNotification(JSONObject data) {
        payload = new OSNotificationPayload(data);
    }
}
