// Stand-in for the push SDK's notification payload: additionalData is the data sent with it.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {

    public final JSONObject additionalData;

    OSNotificationPayload(JSONObject data) {
        additionalData = data;
    }
}
