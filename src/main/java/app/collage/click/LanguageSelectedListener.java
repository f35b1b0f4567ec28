/*
 * Saves the language picked in a list to preferences and switches the activity's locale when the
 * pick differs from the current language. Setting the activity's ignoreNextSelection flag skips
 * one selection event.
 */
package app.collage.click;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.sellefen.collagic.activities.IntroActivity;

import language.LanguageEntry;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LanguageSelectedListener implements AdapterView.OnItemSelectedListener {
    public final List languages;
    public final IntroActivity activity;

    public LanguageSelectedListener(List list, IntroActivity introActivity) {
        this.languages = list;
        this.activity = introActivity;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
        // The code is read before the skip check, so position must index into languages even for
        // an event that is skipped.
        String languageCode = ((LanguageEntry) this.languages.get(position)).code;
        IntroActivity introActivity = this.activity;
        // The flag skips exactly one event: it is cleared here, so the next selection is handled
        // normally.
        if (introActivity.ignoreNextSelection) {
            introActivity.ignoreNextSelection = false;
            return;
        }
        SharedPreferences sharedPreferences = introActivity.sharedPreferences;
        if (sharedPreferences != null) {
            // The choice is stored even when it matches the current language; apply writes it in
            // the background without blocking.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("selected_language", languageCode);
            editor.apply();
            // setLocale runs only on a real change, e.g. picking the current language again saves
            // it but leaves the locale alone.
            if (!languageCode.equals(introActivity.getLanguageCode())) {
                introActivity.setLocale(languageCode, true);
                return;
            }
            return;
        }
        // Reached only when sharedPreferences was never assigned; this throws, so the throw null
        // after it is never hit.
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
    }
}
