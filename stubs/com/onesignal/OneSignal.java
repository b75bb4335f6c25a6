// Stand-in for the OneSignal push SDK: keeps the app context and the handler of opened
// notifications, and delivers an opened notification's data to that handler.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {

    public static Context appContext;
    private static NotificationOpenedHandler openedHandler;

    /** Starts the set-up; the builder's init() finishes it. */
    public static Builder startInit(Context context) {
        appContext = context;
        return new Builder();
    }

    /** A notification was opened: its data goes to the handler as its payload's additionalData. */
    public static void notificationOpened(JSONObject data) {
        openedHandler.notificationOpened(new OSNotificationOpenResult(data));
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    /** How a notification shows while the app is open. */
    public enum OSInFocusDisplayOption {
        Notification
    }

    public static class Builder {

        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler openedHandler) {
            handler = openedHandler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public void init() {
            openedHandler = handler;
        }
    }
}
