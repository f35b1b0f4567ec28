/*
 * Data binding mapper for a module whose layoutIds table is empty. Looking up an id there yields
 * 0, so both getDataBinder overloads return null. The only dependency it reports is the base
 * adapters mapper.
 */
package com.sellefen.libs.canvaseditor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Starts empty; SparseIntArray.get returns 0 for a missing key, which the checks below treat
     * as an unknown layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        // The framework walks these dependencies to find mappers for other modules.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // Returns null for an unknown layout id or a tagged view; only a registered layout with an
        // untagged view throws.
        if (layoutIds.get(i) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int i) {
        // An empty array returns null before viewArr[0] is read, so it cannot index out of bounds.
        if (viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    // This library module has no layouts and no binding variables of its own.
    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int id) {
        return null;
    }
}
