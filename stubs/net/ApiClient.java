// Stand-in for the push SDK: keeps the app context and the handler of opened notifications, and
// delivers an opened notification's data to that handler.
package net;

import android.content.Context;

import org.json.JSONObject;

public class ApiClient {

    public static Context context;
    private static ResponseListener openedHandler;

    /** Starts the set-up; the builder's a() finishes it. */
    public static f_2 d(Context appContext) {
        context = appContext;
        return new f_2();
    }

    /** A notification was opened: its data goes to the handler as result.body.json. */
    public static void notificationOpened(JSONObject data) {
        openedHandler.onResponse(new ApiResponse(data));
    }

    public interface ResponseListener {
        void onResponse(ApiResponse response);
    }

    /** How a notification shows while the app is open. */
    public enum n_2 {
        Notification
    }

    public static class f_2 {

        private ResponseListener handler;

        public void a(ResponseListener openedHandler) {
            handler = openedHandler;
        }

        public void a(n_2 display) {
        }

        public void a(boolean flag) {
        }

        public void a() {
            openedHandler = handler;
        }
    }
}
