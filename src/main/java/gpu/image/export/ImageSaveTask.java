package gpu.image.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import com.google.android.gms.internal.ads.se;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import component.ComponentHolder;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class ImageSaveTask extends AsyncTask<Void, Void, Void> {
    public final String albumName;
    public final ComponentHolder callback;
    public final String fileName;
    public final Handler handler;
    public final int height;
    public final GPUImageView view;
    public final int width;

    /**
     * Construct this on a thread with a Looper. The Handler binds to that thread, and scan results
     * are posted back to it.
     */
    public ImageSaveTask(GPUImageView gpuImageView, String str, int i, int i2, ComponentHolder componentHolder) {
        this.view = gpuImageView;
        this.albumName = "GPUImage";
        this.fileName = str;
        this.width = i;
        this.height = i2;
        this.callback = componentHolder;
        this.handler = new Handler();
    }

    /**
     * The file goes under the public Pictures directory, at a path built by se.l from the album
     * and file names. It is written as JPEG at quality 80.
     */
    public final void saveBitmap(String str, String str2, Bitmap bitmap) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), se.l(str, "/", str2));
        try {
            file.getParentFile().mkdirs();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, new FileOutputStream(file));
            Context context = this.view.getContext();
            MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, new ScanCompletionListener(this));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override // android.os.AsyncTask
    public final Void doInBackground(Void[] voidArr) {
        Bitmap bitmap;
        try {
            int i = this.width;
            GPUImageView gPUImageView = this.view;
            // A width of 0 selects a() and ignores height. Any other width passes both width and
            // height to b().
            if (i != 0) {
                bitmap = gPUImageView.b(i, this.height);
            } else {
                bitmap = gPUImageView.a();
            }
            saveBitmap(this.albumName, this.fileName, bitmap);
            return null;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
