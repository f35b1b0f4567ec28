package components;

import android.os.Trace;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.FilterAdapter;
import app.popup.FilterPopup;
import app.ui.databinding.RecyclerProgressBaseBinding;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.storage.ListResult;
import com.sellefen.collagic.activities.CollageActivity;

/**
 * One class for two callers, chosen by kind:
 * 1 a Firebase component factory (ViewHelper.processRegistrar): creates the wrapped component through
 * its own factory inside a trace section named after the component;
 * 6 the stored-backgrounds listing succeeded: the list popup's RecyclerView shows the images, a pick
 * goes to the activity and closes its popup.
 */
public final class ComponentHolder implements ComponentFactory<Object>, OnSuccessListener<ListResult> {
    public final Object first;
    public final int kind;
    public final Object second;

    public ComponentHolder(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object create(ComponentContainer container) {
        String name = (String) first;
        Component<Object> component = (Component<Object>) second;
        Trace.beginSection(name);
        try {
            return component.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public void onSuccess(ListResult listResult) {
        CollageActivity activity = (CollageActivity) first;
        RecyclerProgressBaseBinding binding = (RecyclerProgressBaseBinding) second;
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(new FilterAdapter(activity, listResult, new FilterPopup(activity, activity.popupWindow)));
        binding.progressView.setVisibility(View.GONE);
    }
}
