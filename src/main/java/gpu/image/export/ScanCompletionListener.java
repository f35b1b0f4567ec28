/*
 * Handles the media scanner's completion for an ImageSaveTask: if the task has a callback, it
 * posts an IndexedRunnable built from this listener, the number 2 and the scanned uri to the
 * task's handler.
 */
package gpu.image.export;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ImageSaveTask saveTask;

    public ScanCompletionListener(ImageSaveTask imageSaveTask) {
        this.saveTask = imageSaveTask;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        ImageSaveTask imageSaveTask = this.saveTask;
        if (imageSaveTask.callback != null) {
            imageSaveTask.handler.post(new IndexedRunnable(this, 2, uri));
        }
    }
}
