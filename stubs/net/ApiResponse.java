// Stand-in for the push SDK's opened-notification result: result.body.json is the notification's
// data.
package net;

import org.json.JSONObject;

public class ApiResponse {

    public final Result result;

    public ApiResponse(JSONObject json) {
        result = new Result(json);
    }

    public static class Result {
        public final Body body;

        Result(JSONObject json) {
            body = new Body(json);
        }
    }

    public static class Body {
        public final JSONObject json;

        Body(JSONObject json) {
            this.json = json;
        }
    }
}
