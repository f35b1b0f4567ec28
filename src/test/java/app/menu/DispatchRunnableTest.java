package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import androidx.emoji2.text.EmojiCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.emoji.BackgroundFontLoader;
import app.emoji.FontSelectListener;
import app.ui.adapters.TypedItemAdapter;
import app.ui.databinding.RecyclerListBaseBinding;

import com.sellefen.collagic.activities.CollageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DispatchRunnableTest {

    @Test
    public void emojiFontLoadWithoutProviderFailsOnceAndStopsExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        Throwable[] failure = new Throwable[1];
        EmojiCompat.InitCallback callback = new EmojiCompat.InitCallback() {
            @Override
            public void onFailed(Throwable throwable) {
                failure[0] = throwable;
            }
        };
        new DispatchRunnable(new BackgroundFontLoader(RuntimeEnvironment.getApplication()), callback, executor, 1).run();
        assertEquals("EmojiCompat font provider not available on this device.", failure[0].getMessage());
        assertTrue(executor.isShutdown());
    }

    @Test
    public void emojiGridListsEveryEmojiAsset() throws Exception {
        CollageActivity activity = Robolectric.buildActivity(CollageActivity.class).get();
        RecyclerListBaseBinding binding = RecyclerListBaseBinding.inflate(LayoutInflater.from(activity));
        new DispatchRunnable(activity, binding, new PopupWindow(), 2).run();

        TypedItemAdapter adapter = (TypedItemAdapter) binding.recyclerView.getAdapter();
        assertEquals(activity.getAssets().list("emojis").length, adapter.getItemCount());
        assertTrue(adapter.listener instanceof FontSelectListener);
        assertEquals(5, ((StaggeredGridLayoutManager) binding.recyclerView.getLayoutManager()).getSpanCount());
    }
}
