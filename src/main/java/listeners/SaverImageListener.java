package listeners;

import android.net.Uri;
import android.widget.Toast;

import com.sellefen.collagic.activities.ImageEditActivity;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/** Told by ImageSaveTask when the picture saved from the image editor is in the media store. */
public final class SaverImageListener implements GPUImageView.OnPictureSavedListener {
    public final ImageEditActivity activity;
    public final String fileName;

    public SaverImageListener(ImageEditActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onPictureSaved(Uri uri) {
        Toast.makeText(activity, "Saved: " + fileName, Toast.LENGTH_SHORT).show();
    }
}
