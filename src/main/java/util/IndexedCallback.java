package util;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * Callbacks of the storage permission request, picked by index: 11 explains why the denied permissions are
 * needed and offers to ask again, 12 offers the app settings for permissions denied for good.
 */
public final class IndexedCallback implements ExplainReasonCallback, ForwardToSettingsCallback {
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, "The app needs these permissions to load and save your photos.", "OK", "Cancel");
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, "Allow these permissions in Settings to load and save your photos.", "Settings", "Cancel");
    }
}
