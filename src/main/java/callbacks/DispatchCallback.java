package callbacks;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import gallery.ImageViewHolder;
import kotlin.jvm.internal.Ref;

/**
 * Kind 2: the download Uri of a stored background is known. It is kept in the row's ObjectRef (a
 * tap on the row reads it from there) and loaded into the row's image.
 */
public final class DispatchCallback implements OnCompleteListener<Uri> {
    public final Ref.ObjectRef<Uri> uriHolder;
    public final int kind;
    public final ImageViewHolder holder;

    public DispatchCallback(Ref.ObjectRef<Uri> uriHolder, int kind, ImageViewHolder holder) {
        this.uriHolder = uriHolder;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onComplete(@NonNull Task<Uri> task) {
        if (!task.isSuccessful()) {
            return;
        }
        uriHolder.element = task.getResult();
        Glide.with(holder.image).load(uriHolder.element).into(holder.image);
    }
}
