package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.popup.FilterPopup;
import gallery.ImageViewHolder;

/** The collage screen's stored-backgrounds list: the "images" folder of the bucket, one row per file. */
@RunWith(RobolectricTestRunner.class)
public class StoredBackgroundsTest {
    @Test
    public void listsTheFolderAndEachRowShowsItsFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // FirebaseApp keeps its apps in a static map the Robolectric sandbox shares between tests.
        FirebaseApp.getApps(app).forEach(FirebaseApp::delete);
        // Android starts the manifest's FirebaseInitProvider with the app; Robolectric makes providers on demand.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.sellefen.collagic.firebaseinitprovider");
        File images = new File(app.getFilesDir(), "storage-bucket/images"); // google_storage_bucket's folder
        assertTrue(new File(images, "nested").mkdirs());
        for (String name : new String[]{"b.png", "a.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(images, name))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        Task<c_2> listing = FirebaseStorage.getInstance().getReference().child("images").listAll();
        waitFor(listing::isComplete);
        c_2 result = listing.getResult();
        assertEquals(2, result.b.size());
        assertEquals("/images/a.png", result.b.get(0).s.getPath());

        FilterAdapter adapter = new FilterAdapter(app, result, new FilterPopup(null, null));
        assertEquals(2, adapter.getItemCount());
        ImageViewHolder row = (ImageViewHolder) adapter.onCreateViewHolder(new FrameLayout(app), 0);
        row.image.layout(0, 0, 100, 100); // a laid-out row, so Glide knows the size to load at
        adapter.onBindViewHolder(row, 0);
        waitFor(() -> row.image.getDrawable() instanceof BitmapDrawable);
        FirebaseApp.getInstance().delete();
    }

    /** Runs the main looper until the background storage work has delivered (the storage executor is real). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
