package com.sellefen.collagic;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.startup.InitializationProvider;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric (not a test of its own: surefire leaves it out unless named with
 * -Dtest=StartApp). Robolectric creates MyApp from the manifest; the launcher activity, or the one
 * named by -Dactivity=ClassName, is started and what its window shows is written to -Dpng (screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h840dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Robolectric creates content providers only on demand: the manifest's startup provider
        // starts ProcessLifecycleOwner, on which MyApp shows its app-open ad, and Firebase's makes
        // the default FirebaseApp that the stored-backgrounds list reads.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.sellefen.collagic.androidx-startup");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.sellefen.collagic.firebaseinitprovider");
        Context context = RuntimeEnvironment.getApplication();
        // The host device offers OpenGL ES 2, which the image editor's GPUImageView requires.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        Shadows.shadowOf(context.getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gles2);
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name.contains(".") ? name
                        : "com.sellefen.collagic.activities." + name);
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + type.getName() + "; screen written to " + png);
    }
}
