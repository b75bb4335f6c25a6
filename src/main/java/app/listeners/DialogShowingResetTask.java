/*
 * Runnable that clears the shared SessionFlags.loaded flag if the given dialog is still on screen
 * when it runs.
 */
package app.listeners;

import android.app.Dialog;

import melsazo.lyricalvideostatusmakerapp.lyrically.Activities.VideosListActivity;
import app.picstatus.SessionFlags;

public class DialogShowingResetTask implements Runnable
{
    public final Dialog dialog;
    public DialogShowingResetTask(VideosListActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // A dialog that is already dismissed by then leaves the flag as it was.
        if (dialog.isShowing()) {
            SessionFlags.loaded = false;
        }
    }
}
