/*
 * Handles three kinds of click on the intro screen, chosen by the action code fixed at
 * construction. Action 0 records a skip request and forwards the click to the binding's second
 * button. Action 1 shows the intro dialog. Any other code leads toward the collage screen: on API
 * 29 and above it opens at once, while on older releases the external storage read and write
 * permissions are first sorted into normal and special sets and passed to a PermissionBuilder
 * request, whose result callback receives the activity.
 */
package app.collage.click;

import android.os.Build;
import android.view.View;

import com.sellefen.collagic.activities.IntroActivity;

import com.permissionx.guolindev.dialog.PermissionMapKt;
import com.permissionx.guolindev.request.PermissionBuilder;

import app.ui.databinding.AdBannerBaseBinding;
import dialog.IntroDialog;
import kotlin.jvm.internal.Intrinsics;
import util.IndexedCallback;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class IntroClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 have their own cases, and every other value takes the
     * default branch.
     */
    public final int action;
    public final IntroActivity activity;

    public IntroClickListener(IntroActivity introActivity, int action) {
        this.action = action;
        this.activity = introActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        final IntroActivity introActivity = this.activity;
        switch (action) {
            case 0: {
                // Each branch first checks the captured activity for null, so a listener built
                // without one fails at once with the parameter named.
                Intrinsics.checkNotNullParameter(introActivity, "this$0");
                // Set before the forwarded click, so the second button's handler already runs with
                // the flag true.
                introActivity.skipRequested = true;
                AdBannerBaseBinding adBannerBaseBinding = introActivity.binding;
                // A null binding means it was never assigned; this raises the
                // uninitialized-property error instead of a bare null pointer, and the following
                // throw null is never reached.
                if (adBannerBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                adBannerBaseBinding.secondButton.performClick();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(introActivity, "this$0");
                // Show the dialog right away in its own transaction
                new IntroDialog().show(introActivity.getSupportFragmentManager(), "");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(introActivity, "this$0");
                // From API 29 (Q) the collage screen opens without asking for storage permissions;
                // the request below runs only on older releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    introActivity.openCollageActivity();
                    return;
                }
                // Both storage permissions are requested together; copyOf with length 2 keeps the
                // two entries as they are.
                List permissionList = Arrays.asList(Arrays.copyOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"}, 2));

                // Linked sets keep the request order and drop duplicates, so a permission named
                // twice is asked for once.
                LinkedHashSet<String> allPermissionsSet = new LinkedHashSet<>();
                LinkedHashSet<String> desugaredPermissionsSet = new LinkedHashSet<>();

                int sdkInt = Build.VERSION.SDK_INT;
                int targetSdkVersion = introActivity.getApplicationInfo().targetSdkVersion;

                // Each permission goes to exactly one set: those PermissionMapKt lists as special
                // go to the special set, and the rest go to the normal set.
                for (String permission : (List<String>) permissionList) {
                    if (PermissionMapKt.getAllSpecialPermissions().contains(permission)) {
                        desugaredPermissionsSet.add(permission);
                    } else {
                        allPermissionsSet.add(permission);
                    }
                }

                // Special handling for Android 10/11
                if (desugaredPermissionsSet.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                    // On API 29, or on API 30 when targeting below 30, request it as a normal permission
                    if (sdkInt == 29 || (sdkInt == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R)) {
                        desugaredPermissionsSet.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                        allPermissionsSet.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                    }
                }

                // On Android 13+ with target 33+, request POST_NOTIFICATIONS as a normal permission
                if (desugaredPermissionsSet.contains("android.permission.POST_NOTIFICATIONS")) {
                    if (sdkInt >= Build.VERSION_CODES.TIRAMISU && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                        desugaredPermissionsSet.remove("android.permission.POST_NOTIFICATIONS");
                        allPermissionsSet.add("android.permission.POST_NOTIFICATIONS");
                    }
                }

                // Build the permission request
                PermissionBuilder chain = new PermissionBuilder(activity, null, allPermissionsSet, desugaredPermissionsSet);
                // These assignments restate the sets given to the constructor and start every
                // result set empty, so each click builds a fresh request with no grants or denials
                // carried over.
                chain.activity = activity;
                chain.normalPermissions = allPermissionsSet;
                chain.specialPermissions = desugaredPermissionsSet;
                chain.grantedPermissions = new LinkedHashSet();
                chain.deniedPermissions = new LinkedHashSet();
                chain.permanentDeniedPermissions = new LinkedHashSet();
                chain.tempPermanentDeniedPermissions = new LinkedHashSet();
                chain.forwardPermissions = new LinkedHashSet();
                // Both callbacks are attached before request starts the chain.
                chain.explainReasonCallback = new IndexedCallback(11);
                chain.forwardToSettingsCallback = new IndexedCallback(12);
                // Execute the permission check chain. The request keeps the current orientation while
                // it runs, and its result opens the collage screen once both permissions are granted.
                chain.request(new PermissionResultCallback(activity));
            }
        }
    }
}
