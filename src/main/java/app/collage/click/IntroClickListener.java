package app.collage.click;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.J;

import com.sellefen.collagic.activities.IntroActivity;

import collections.ListUtils;
import app.ui.databinding.AdBannerBaseBinding;
import dialog.IntroDialog;
import permissionrequest.PermissionRequest;
import permissionrequest.PermissionTask;
import permissions.PermissionSets;
import runtime.KotlinChecks;
import util.IndexedCallback;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Click handler for the intro screen. Action 0 skips, action 1 opens the intro dialog, and any
 * other value runs the storage permission flow.
 */
public final class IntroClickListener implements View.OnClickListener {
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
                int classInit = IntroActivity.CLASS_INIT;
                KotlinChecks.checkNotNullParameter("this$0", introActivity);
                // Set before the click so the second button's handler runs with the skip already
                // requested.
                introActivity.skipRequested = true;
                AdBannerBaseBinding adBannerBaseBinding = introActivity.binding;
                // A null binding ends in an exception, so the click never goes on without the
                // views.
                if (adBannerBaseBinding == null) {
                    KotlinChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                adBannerBaseBinding.secondButton.performClick();
                return;
            }
            case 1: {
                int classInit = IntroActivity.CLASS_INIT;
                KotlinChecks.checkNotNullParameter("this$0", introActivity);
                // Show the dialog right away in its own transaction
                androidx.fragment.app.m_2 dialogFragment = new IntroDialog();
                J fragmentManager = introActivity.n();
                dialogFragment.z0 = false;
                dialogFragment.A0 = true;
                fragmentManager.getClass();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.o = true;
                transaction.e(0, dialogFragment, "", 1);
                if (!transaction.g) {
                    transaction.p.z(transaction, false);
                    return;
                }
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            default: {
                int classInit = IntroActivity.CLASS_INIT;
                KotlinChecks.checkNotNullParameter("this$0", introActivity);
                // From API 29 the storage permissions are not requested and the collage screen
                // opens at once.
                if (Build.VERSION.SDK_INT >= 29) {
                    introActivity.openCollageActivity();
                    return;
                }
                List permissionList = ListUtils.asList(Arrays.copyOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"}, 2));

                // Linked sets keep the request order and drop duplicate permissions.
                LinkedHashSet<String> allPermissionsSet = new LinkedHashSet<>();
                LinkedHashSet<String> desugaredPermissionsSet = new LinkedHashSet<>();

                int sdkInt = Build.VERSION.SDK_INT;
                int targetSdkVersion = introActivity.getApplicationInfo().targetSdkVersion;

                for (String permission : (List<String>) permissionList) {
                    // Permissions listed as special go to their own set; every other permission is
                    // requested the normal way.
                    if (PermissionSets.specialPermissions.contains(permission)) {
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
                PermissionRequest chain = new PermissionRequest();
                // -1 is the unspecified orientation, kept as the value to restore when nothing is
                // captured below, as on API 26.
                chain.originalOrientation = -1;
                chain.activity = activity;
                chain.normalPermissions = allPermissionsSet;
                chain.specialPermissions = desugaredPermissionsSet;
                chain.grantedPermissions = new LinkedHashSet();
                chain.deniedPermissions = new LinkedHashSet();
                chain.permanentlyDeniedPermissions = new LinkedHashSet();
                chain.tempDeniedPermissions = new LinkedHashSet();
                chain.tempPermanentlyDeniedPermissions = new LinkedHashSet();
                chain.forwardedPermissions = new LinkedHashSet();
                chain.explainCallback = new IndexedCallback(11);
                chain.forwardCallback = new IndexedCallback(12);
                chain.resultCallback = new NativeAdBinder(activity);
                // Keep the current orientation while the request runs
                if (Build.VERSION.SDK_INT != 26) {
                    chain.originalOrientation = chain.requireActivity().getRequestedOrientation();
                    int orientation = chain.requireActivity().getResources().getConfiguration().orientation;
                    // Portrait (1) locks to sensor portrait (7) and landscape (2) to sensor
                    // landscape (6). Any other value leaves the requested orientation as it is.
                    if (orientation != 1) {
                        if (orientation == 2) {
                            chain.requireActivity().setRequestedOrientation(6);
                        }
                    } else {
                        chain.requireActivity().setRequestedOrientation(7);
                    }
                }

                // Execute the permission check chain
                PermissionTask firstTask = new PermissionTask(chain, 4);
                PermissionTask secondTask = new PermissionTask(chain, 0);
                firstTask.next = secondTask;
                PermissionTask thirdTask = new PermissionTask(chain, 6);
                secondTask.next = thirdTask;
                PermissionTask fourthTask = new PermissionTask(chain, 7);
                thirdTask.next = fourthTask;
                PermissionTask fifthTask = new PermissionTask(chain, 3);
                fourthTask.next = fifthTask;
                PermissionTask sixthTask = new PermissionTask(chain, 2);
                fifthTask.next = sixthTask;
                PermissionTask seventhTask = new PermissionTask(chain, 5);
                sixthTask.next = seventhTask;
                seventhTask.next = new PermissionTask(chain, 1);
                firstTask.request();
            }
        }
    }
}
