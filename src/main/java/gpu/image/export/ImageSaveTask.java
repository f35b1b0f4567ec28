/*
 * Captures a GPUImageView's image on a background thread, writes it as a JPEG under the public
 * Pictures directory, then asks the media scanner to index the file. doInBackground picks the
 * capture size and calls saveBitmap with the fixed album name. saveBitmap hands the written path
 * to MediaScannerConnection with a ScanCompletionListener that posts back through this task's
 * handler. The handler is created in the constructor, so it is bound to the looper of the thread
 * that builds the task, and that thread must have one.
 */
package gpu.image.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import listeners.SaverImageListener;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class ImageSaveTask extends AsyncTask<Void, Void, Void> {
    public final String albumName;
    public final SaverImageListener callback;
    public final String fileName;
    public final Handler handler;
    public final int height;
    public final GPUImageView view;
    public final int width;

    public ImageSaveTask(GPUImageView gpuImageView, String fileName, int width, int height, SaverImageListener callback) {
        this.view = gpuImageView;
        // The album name is fixed; saveBitmap uses it as the folder under Pictures.
        this.albumName = "GPUImage";
        this.fileName = fileName;
        this.width = width;
        this.height = height;
        this.callback = callback;
        this.handler = new Handler();
    }

    /**
     * The file goes under the public Pictures directory, at album/file name. It is written as JPEG at quality 80.
     */
    public final void saveBitmap(String folderName, String fileName, Bitmap bitmap) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName + "/" + fileName);
        try {
            // The mkdirs result is not checked; if the folder is missing, the FileOutputStream
            // constructor throws an IOException, which is caught below, so no scan runs and the
            // callback is never reached.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            Context context = this.view.getContext();
            // The scan reports to ScanCompletionListener, which reads this task's callback and
            // handler.
            MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, new ScanCompletionListener(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override // android.os.AsyncTask
    public final Void doInBackground(Void[] voidArr) {
        Bitmap bitmap;
        try {
            int i = this.width;
            GPUImageView gPUImageView = this.view;
            // A width of 0 captures at the view's size and ignores height. Any other width
            // captures at width x height.
            if (i != 0) {
                bitmap = gPUImageView.capture(i, this.height);
            } else {
                bitmap = gPUImageView.capture();
            }
            saveBitmap(this.albumName, this.fileName, bitmap);
            return null;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
