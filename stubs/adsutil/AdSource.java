// Part of the Google Mobile Ads stand-in (play-services-ads is not served, and no network is used): each ad
// format is served from a local file named by the system property "ads.<format>.file". With no such setting,
// or no readable file, there is no ad and the load fails.
package adsutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class AdSource {
    private AdSource() {
    }

    /** The local file that serves ads of the given format ("app_open", "native", "banner"), or null. */
    public static File file(String format) {
        String path = System.getProperty("ads." + format + ".file");
        if (path == null || path.isEmpty()) {
            return null;
        }
        File file = new File(path);
        return file.isFile() && file.canRead() ? file : null;
    }

    /** The image in the given file, or null when it is missing or not an image. */
    public static Bitmap decode(File file) {
        if (file == null) {
            return null;
        }
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            return null;
        }
    }
}
