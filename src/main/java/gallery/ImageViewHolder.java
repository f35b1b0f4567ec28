/*
 * Looks up a row's image view once, when the holder is made, and keeps it for binding.
 */
package gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellefen.collagic.R;

/** A row of the stored-backgrounds list: one image. */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public ImageViewHolder(View view) {
        super(view);
        this.image = view.findViewById(R.id.ivCloudImage);
    }
}
