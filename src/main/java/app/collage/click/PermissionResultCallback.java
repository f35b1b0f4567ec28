package app.collage.click;

import com.permissionx.guolindev.callback.RequestCallback;
import com.sellefen.collagic.activities.IntroActivity;

import java.util.List;

/** Result of the storage permission request: the collage screen opens once every permission is granted. */
public final class PermissionResultCallback implements RequestCallback {
    public final IntroActivity activity;

    public PermissionResultCallback(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            activity.openCollageActivity();
        }
    }
}
