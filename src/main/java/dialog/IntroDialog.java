/*
 * Builds a one-button alert dialog with the app's name as its title and the intro text as its
 * message.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.sellefen.collagic.R;

/** The intro screen's "how to use" dialog. */
public final class IntroDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws if the fragment is detached; a null button listener still closes
        // the dialog on tap.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.intro_dialog_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
