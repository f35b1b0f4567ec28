// Part of the Google Mobile Ads stand-in (play-services-ads is not served): flag values, loaded from the app's
// "ads_flags" shared preferences; a flag with no stored value has its default.
package adsclient;

import com.google.android.gms.internal.ads.AdsFlag;

import java.util.HashMap;
import java.util.Map;

public final class AdsFlags {
    private final Map<String, Object> values = new HashMap<>();

    public synchronized void load(Map<String, ?> stored) {
        values.clear();
        values.putAll(stored);
    }

    public synchronized Object a(Object flag) {
        AdsFlag adsFlag = (AdsFlag) flag;
        Object value = values.get(adsFlag.name);
        return value != null ? value : adsFlag.defaultValue;
    }
}
