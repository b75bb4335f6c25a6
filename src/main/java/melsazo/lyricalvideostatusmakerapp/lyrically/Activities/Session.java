package melsazo.lyricalvideostatusmakerapp.lyrically.Activities;

import app.picstatus.SessionFlags;

/**
 * State of one making of a video.
 */
public class Session {
    /**
     * Puts SessionFlags back to their starting values: loaded false, ready true.
     */
    public static void reset() {
        SessionFlags.loaded = false;
        SessionFlags.ready = true;
    }
}
