/*
 * Removes one selected image when its remove button is tapped. It deletes the file recorded at the
 * same position in bucketFolders and drops that entry along with the selection entry at that
 * position. It lowers the size limit when the activity has one, then tells the callback and
 * redraws.
 */
package app.picker;

import android.view.View;

import java.io.File;

import model.PickerImage;
import melsazo.lyricalvideostatusmakerapp.lyrically.ImagePicker.MyApplication;

public class RemoveClickListener implements View.OnClickListener {

    public final SelectedAdapter adapter;
    public final PickerImage item;
    public final int position;

    public RemoveClickListener(SelectedAdapter adapter, int i, PickerImage pickerImage) {
        this.adapter = adapter;
        this.position = i;
        this.item = pickerImage;
    }

    @Override
    public void onClick(View v) {

        // Relies on bucketFolders and the selected list sharing positions.
        File localFile = new File((String) this.adapter.app.bucketFolders.get(this.position));
        if (localFile.exists()) {
            localFile.delete();
        }

        this.adapter.app.bucketFolders.remove(this.position);

        int index = this.adapter.app.getSelectedList().indexOf(this.item);
        if (this.adapter.activity.isSizeLimited) {
            MyApplication application = this.adapter.app;
            // Caps sizeLimit below the removed slot: removing position 3 lowers it to at most 2,
            // and position 0 gives max(0, -1) = 0.
            MyApplication.sizeLimit = Math.min(MyApplication.sizeLimit, Math.max(0, this.position - 1));
        }
        this.adapter.app.removeSelectedImage(this.position);
        if (this.adapter.callback != null) {
            this.adapter.callback.onItemSelected(this.item);
        }
        // A full redraw is needed because every later row has shifted position, and each listener
        // captured its old one.
        this.adapter.notifyDataSetChanged();
    }
}
