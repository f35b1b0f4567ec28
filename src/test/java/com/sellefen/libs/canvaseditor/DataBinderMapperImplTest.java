/*
 * Checks, through androidx's MergedDataBinderMapper, that DataBinderMapperImpl adds no bindings:
 * both getDataBinder forms return null, a layout tag resolves to 0, and binding id 0 converts to
 * "_all".
 */
package com.sellefen.libs.canvaseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import androidx.databinding.MergedDataBinderMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperImplTest {

    // The app's mapper takes this one in as a dependency; it binds nothing itself and passes the
    // base adapters' binding ids on.
    @Test
    public void mapperJoinsTheMergedMapperWithoutLayoutsOfItsOwn() {
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        merged.addMapper(new DataBinderMapperImpl());
        View view = new View(RuntimeEnvironment.getApplication());
        // Both the single-view and the view-array lookup give null, so no binding is made for this
        // layout id.
        assertNull(merged.getDataBinder(null, view, 0x7f0c001c));
        assertNull(merged.getDataBinder(null, new View[0], 0x7f0c001c));
        // MergedDataBinderMapper answers 0 when none of its mappers knows the tag.
        assertEquals(0, merged.getLayoutId("layout/activity_collage_0"));
        assertEquals("_all", merged.convertBrIdToString(0));
    }
}
