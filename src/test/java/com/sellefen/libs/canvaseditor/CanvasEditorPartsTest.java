package com.sellefen.libs.canvaseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.MergedDataBinderMapper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import task.InvalidateTask;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CanvasEditorPartsTest {

    // The app's mapper takes this one in as a dependency; it binds nothing itself and passes the
    // base adapters' binding ids on.
    @Test
    public void mapperJoinsTheMergedMapperWithoutLayoutsOfItsOwn() {
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        merged.addMapper(new DataBinderMapperImpl());
        View view = new View(RuntimeEnvironment.getApplication());
        assertNull(merged.getDataBinder(null, view, 0x7f0c001c));
        assertNull(merged.getDataBinder(null, new View[0], 0x7f0c001c));
        assertEquals(0, merged.getLayoutId("layout/activity_collage_0"));
        assertEquals("_all", merged.convertBrIdToString(0));
    }

    @Test
    public void recyclerRefreshNotifiesTheNewAdapter() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        int[] changes = {0};
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 0;
            }
        };
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        list.setAdapter(adapter);
        new InvalidateTask(list, 5).run();
        assertEquals(1, changes[0]);
    }
}
