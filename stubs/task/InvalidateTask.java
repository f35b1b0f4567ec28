// TEMPORARY staging stand-in, not an SDK stub: src/main/java/task/InvalidateTask.java (the real
// class, kinds 5, 6 and 19) is in staging.excludes until ImageEditActivity (kind 19) compiles.
// This copy holds kinds 5 and 6 so CanvasEditorView compiles meanwhile. Delete this file and the
// exclude line together.
package task;

import androidx.recyclerview.widget.RecyclerView;

import com.sellefen.libs.canvaseditor.CanvasEditorView;

import sticker.StickerView;

/**
 * Refresh posted to a view's queue, so it runs after what was posted before it. Each constructor
 * call fixes kind, and run() casts target according to it: 6 CanvasEditorView after a bitmap
 * sticker was added (redraw it and report the added sticker), 5 RecyclerView whose adapter was
 * just set (refresh the rows).
 */
public final class InvalidateTask implements Runnable {
    public final Object target;
    public final int kind;

    public InvalidateTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                RecyclerView.Adapter<?> adapter = ((RecyclerView) target).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 6: {
                CanvasEditorView editor = (CanvasEditorView) target;
                StickerView stickerView = editor.stickerView;
                if (stickerView != null) {
                    stickerView.invalidate();
                }
                editor.stickerCallback.onStickerAdded();
                break;
            }
            default:
                break;
        }
    }
}
