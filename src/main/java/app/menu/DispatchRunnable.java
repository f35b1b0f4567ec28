/*
 * One Runnable class that carries three untyped arguments whose meaning depends on kind. Kind 0
 * shows a PowerMenu, first showing backgroundWindow centred on the anchor if showBackground is set, then delegating to a
 * PopupShower. Kind 1 starts loading the EmojiCompat font through a provider on a given executor.
 * Any other kind fills an activity's recycler list with the asset file names from the "emojis"
 * folder. Callers must pass arguments of the types each branch casts to, or run throws
 * ClassCastException.
 */
package app.menu;

import android.content.res.AssetManager;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.emoji.BackgroundFontLoader;
import app.emoji.FontSelectListener;
import app.ui.adapters.TypedItemAdapter;
import app.ui.databinding.RecyclerListBaseBinding;

import com.sellefen.collagic.activities.CollageActivity;
import com.skydoves.powermenu.PowerMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchRunnable implements Runnable {
    /**
     * Only 0 and 1 have their own branches; every other value takes the default branch.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public DispatchRunnable(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                case 0:
                    PowerMenu powerMenu = (PowerMenu) this.arg1;
                    // When showBackground is set, backgroundWindow is shown centred over the view in arg2 before the popup in
                    // arg3 is shown.
                    if (powerMenu.showBackground) {
                        powerMenu.backgroundWindow.showAtLocation((View) this.arg2, Gravity.CENTER, 0, 0);
                    }
                    ((PopupShower) this.arg3).run();
                    return;
                case 1:
                    BackgroundFontLoader fontLoader = (BackgroundFontLoader) this.arg1;

                    EmojiCompat.InitCallback initCallback = (EmojiCompat.InitCallback) this.arg2;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) this.arg3;
                    // Dereferences fontLoader so that a null loader fails at once with
                    // NullPointerException.
                    fontLoader.getClass();

                    try {
                        // A missing provider is turned into an exception, so the catch below
                        // reports it through the callback like any other failure.
                        FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(fontLoader.context);
                        if (config == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        // The font is fetched on the given executor; the callback hears the outcome
                        // once, and the executor is then shut down. init keeps the first config, so
                        // the callback goes on the instance it returns, which calls back at once
                        // when loading has already ended.
                        config.setLoadingExecutor(executor);
                        EmojiCompat.init(config).registerInitCallback(new EmojiCompat.InitCallback() {
                            @Override
                            public void onInitialized() {
                                try {
                                    initCallback.onInitialized();
                                } finally {
                                    executor.shutdown();
                                }
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                try {
                                    initCallback.onFailed(throwable);
                                } finally {
                                    executor.shutdown();
                                }
                            }
                        });
                        return;
                    } catch (Throwable throwable) {
                        // Any failure while starting the load is reported once to the callback,
                        // and the executor is then shut down.
                        initCallback.onFailed(throwable);
                        executor.shutdown();
                        return;
                    }
                default:
                    CollageActivity collageActivity = (CollageActivity) this.arg1;
                    RecyclerListBaseBinding binding = (RecyclerListBaseBinding) this.arg2;

                    PopupWindow popupWindow = (PopupWindow) this.arg3;
                    AssetManager assets = collageActivity.getAssets();

                    List arrayList;

                    // AssetManager.list may return null; the list is then empty and the adapter
                    // shows no items. On the non-null path, list is called a second time.
                    if (assets.list("emojis") == null) {
                        arrayList = new ArrayList();
                    } else {
                        String[] list = assets.list("emojis");
                        arrayList = Arrays.asList(list);
                    }


                    TypedItemAdapter adapter = new TypedItemAdapter(1, arrayList);
                    StaggeredGridLayoutManager staggeredGridLayoutManager =
                            new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
                    RecyclerView listView = binding.recyclerView;
                    listView.setLayoutManager(staggeredGridLayoutManager);
                    listView.setAdapter(adapter);
                    // The listener is set after the adapter is attached; it receives the activity,
                    // 8 and the popup window taken from arg3.
                    adapter.listener = new FontSelectListener(collageActivity, 8, popupWindow);

            }
        } catch (Throwable throwable) {
            // Rethrows every throwable unwrapped, checked ones included, so callers see the
            // original exception type.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions (such as IOException from AssetManager.list) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter T lets checked exceptions leave run, which declares none.
        // The method never returns normally; the RuntimeException return type only lets call sites
        // write throw.
        throw (T) thrown;
    }
}
