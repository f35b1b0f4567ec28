/*
 * Backs a RecyclerView in one of two modes fixed by kind. Kind 0 shows filter names with
 * thumbnails read from the app assets and reports clicks to a selection callback. Kind 1 shows
 * images listed in Firebase Storage: each bind shows a placeholder, starts resolving the item's
 * download URL on the storage executor and delivers the result on the main thread to a callback
 * tied to the holder. A Ref.ObjectRef is shared between that callback and the image's click
 * listener. getItemCount, onCreateViewHolder and onBindViewHolder all switch on kind and cast the
 * untyped fields to the types that mode stores.
 */
package app.filter;

import com.sellefen.collagic.R;
import menu.MenuDismissListener;

import callbacks.FilterSelectionCallback;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.firebase.storage.StorageTaskScheduler;
import com.google.firebase.FirebaseApp;

import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;

import callbacks.DispatchCallback;

import app.collage.listeners.DispatchingClickListener;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.GetDownloadUrlTask;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;

import gallery.ImageViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.google.firebase.inject.Provider;

import com.google.firebase.storage.internal.ExponentialBackoffSender;

import app.popup.FilterPopup;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import java.io.InputStream;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * With kind 0, data holds filter names, items the matching FilterType array and listener a
 * FilterSelectionCallback. With kind 1, data is a Context, items a ListResult and listener a
 * FilterPopup.
 */
public final class FilterAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Set by the constructor and never changed. Every switch reads it, and any value other than 0
     * is handled as kind 1.
     */
    public final int kind;
    public final Object items;
    public final Object data;
    public final Object listener;

    /**
     * The callback is not null-checked here; onBindViewHolder checks it each time a row is bound.
     */
    public FilterAdapter(String[] strArr, FilterType[] filterTypeArr, FilterSelectionCallback filterSelectionCallback) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(strArr, "filterNames");
        Intrinsics.checkNotNullParameter(filterTypeArr, "filters");
        this.data = strArr;
        this.items = filterTypeArr;
        this.listener = filterSelectionCallback;
    }

    public FilterAdapter(Context context, ListResult imagesItems, FilterPopup filterPopup) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imagesItems, "imagesItems");
        this.data = context;
        this.items = imagesItems;
        this.listener = filterPopup;
    }

    @Override
    public final int getItemCount() {
        // Kind 0 counts the names array, so items must hold at least as many FilterType entries,
        // or binding the extra rows throws ArrayIndexOutOfBoundsException.
        switch (this.kind) {
            case 0:
                return ((String[]) this.data).length;
            default:
                return ((ListResult) this.items).items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        // AssetManager.open and close throw IOException. The catch rethrows any Throwable
        // unchanged through sneakyThrow, so checked exceptions leave this override without a
        // throws clause.
        try {
            switch (this.kind) {
                case 0:
                    FilterViewHolder filterViewHolder = (FilterViewHolder) viewHolder;
                    String filterName = ((String[]) this.data)[position];
                    FilterType filterType = ((FilterType[]) this.items)[position];
                    Intrinsics.checkNotNullParameter(filterName, "filterName");
                    Intrinsics.checkNotNullParameter(filterType, "filterType");
                    FilterSelectionCallback filterSelectionCallback = (FilterSelectionCallback) this.listener;
                    Intrinsics.checkNotNullParameter(filterSelectionCallback, "listener");
                    filterViewHolder.title.setText(filterName);
                    ImageView thumbnail = filterViewHolder.thumbnail;
                    // Thumbnails are found by name, so a row named Sepia needs filters/Sepia.jpg
                    // in the assets. A missing file throws FileNotFoundException, which escapes
                    // through sneakyThrow.
                    InputStream open = thumbnail.getContext().getAssets().open("filters/" + filterName + ".jpg");
                    Intrinsics.checkNotNullExpressionValue(open, "open(...)");
                    thumbnail.setImageBitmap(BitmapFactory.decodeStream(open));
                    open.close();
                    // A new listener is attached on every bind, so a recycled holder reports this
                    // row's filter type and name, not an earlier one's.
                    filterViewHolder.itemView.setOnClickListener(new FilterClickListener(filterSelectionCallback, filterViewHolder, filterType, filterName));
                    return;
                default:
                    ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
                    // Created fresh for each bind and captured by both the completion callback and
                    // the click listener below, so both refer to the same holder object.
                    Ref.ObjectRef objectHolder = new Ref.ObjectRef();
                    ImageView imageView = imageViewHolder.image;
                    // The placeholder is set before the lookup starts, so a recycled view does not
                    // keep showing the previous item's image while the URL is pending.
                    imageView.setImageResource(R.drawable.ic_image_placeholder);
                    StorageReference reference = ((ListResult) this.items).items.get(position);
                    // Resolve the item's download URL in the background and report it to the holder once done.
                    TaskCompletionSource completionSource = new TaskCompletionSource();
                    GetDownloadUrlTask downloadTask = new GetDownloadUrlTask();
                    downloadTask.storageRef = reference;
                    downloadTask.pendingResult = completionSource;
                    Uri storageUri = reference.storageUri;
                    // The same bucket URI with its path cleared, used below to tell the bucket
                    // root apart from an object.
                    Uri rootUri = storageUri.buildUpon().path("").build();
                    Preconditions.checkArgument(rootUri != null, "storageUri cannot be null");
                    FirebaseStorage storage = reference.storage;
                    Preconditions.checkArgument(storage != null, "FirebaseApp cannot be null");
                    String rootPath = rootUri.getPath();
                    // The last path segment of the root is compared with that of the
                    // reference, and a match is refused. For "/a/b.jpg" the segment is "b.jpg".
                    int rootSlash = rootPath.lastIndexOf('/');
                    String rootName = rootSlash != -1 ? rootPath.substring(rootSlash + 1) : rootPath;
                    String path = storageUri.getPath();
                    int slash = path.lastIndexOf('/');
                    if (rootName.equals(slash != -1 ? path.substring(slash + 1) : path)) {
                        throw new IllegalArgumentException("getDownloadUrl() is not supported at the root of the bucket.");
                    }
                    FirebaseApp app = storage.app;
                    Provider authProvider = storage.authProvider;
                    if (authProvider != null && authProvider.get() != null) {
                        throw new ClassCastException();
                    }
                    Provider interopProvider = storage.appCheckProvider;
                    // App Check is optional: with no provider configured, the token provider is
                    // null and the sender is built without one.
                    InteropAppCheckTokenProvider tokenProvider = interopProvider != null ? (InteropAppCheckTokenProvider) interopProvider.get() : null;
                    Context appContext = app.getApplicationContext();
                    downloadTask.sender = new ExponentialBackoffSender(appContext, tokenProvider, 120000L);
                    // The task, holding completionSource as its pending result, runs on the
                    // storage executor rather than the binding thread.
                    StorageTaskScheduler.executor.execute(downloadTask);
                    DispatchCallback dispatchCallback = new DispatchCallback(objectHolder, 2, imageViewHolder);
                    MenuDismissListener menuDismissListener = new MenuDismissListener(dispatchCallback, 20);
                    Task task = completionSource.getTask();
                    // The completion listener runs on the main thread, so the callback may touch
                    // the holder's views.
                    task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, menuDismissListener);
                    // The click listener gets this adapter and the same objectHolder the
                    // completion callback received.
                    imageView.setOnClickListener(new DispatchingClickListener(this, 3, objectHolder));
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both branches inflate with attachToRoot false, because RecyclerView attaches the
        // holder's view itself. Kind 0 uses the parent's context, while kind 1 uses the Context
        // stored in data.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Context context = viewGroup.getContext();
                View filterView = LayoutInflater.from(context).inflate(R.layout.strip_filter_item, viewGroup, false);
                Intrinsics.checkNotNull(filterView);
                return new FilterViewHolder(filterView);

            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View imageView = LayoutInflater.from((Context) this.data).inflate(R.layout.strip_image_item, viewGroup, false);
                Intrinsics.checkNotNull(imageView);
                return new ImageViewHolder(imageView);

        }
    }

    /**
     * At the call site T is inferred as RuntimeException, and the cast to T is erased, so any
     * Throwable, checked or not, is thrown as it is. The RuntimeException return type only lets
     * callers write throw sneakyThrow(...) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
