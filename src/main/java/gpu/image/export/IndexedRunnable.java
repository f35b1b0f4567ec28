package gpu.image.export;

import android.net.Uri;

/** Posted once the media scanner has indexed a saved picture: kind 2 tells the save callback its Uri. */
public final class IndexedRunnable implements Runnable {
    public final ScanCompletionListener listener;
    public final int kind;
    public final Uri uri;

    public IndexedRunnable(ScanCompletionListener listener, int kind, Uri uri) {
        this.listener = listener;
        this.kind = kind;
        this.uri = uri;
    }

    @Override
    public void run() {
        listener.saveTask.callback.onPictureSaved(uri);
    }
}
