// Part of the Google Mobile Ads stand-in (play-services-ads is not served, and no network is used): each ad
// format is served from a local file named by the system property "ads.<format>.file". With no such setting,
// or no readable file, there is no ad and the load fails.
package adsutil;

import java.io.File;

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
}
