package menu;

import androidx.annotation.NonNull;

import app.menu.PowerMenuItem;
import app.menu.SelectionCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import sticker.StickerView;

/**
 * One listener class for three callers, chosen by kind:
 * 2 the sticker layer menu on a StickerView (ViewHelper.showLayerMenu): 1001 bring the sticker's layer
 * forward, 1002 move it back, 1004 edit the text, 1005 edit the image;
 * 19 the stored-backgrounds listing is complete: runs its LoadCompleteAction;
 * 20 a download Uri is known: hands the task to its DispatchCallback.
 */
public final class MenuDismissListener<T> implements SelectionCallback, OnCompleteListener<T> {
    public final Object target;
    public final int kind;

    public MenuDismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSelect(Object item) {
        StickerView stickerView = (StickerView) target;
        Integer id = ((PowerMenuItem) item).color;
        if (id == null) {
            return;
        }
        switch (id) {
            case 1001:
                stickerView.bringForward();
                break;
            case 1002:
                stickerView.sendBack();
                break;
            case 1004:
            case 1005:
                stickerView.editSticker();
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete(@NonNull Task<T> task) {
        switch (kind) {
            case 19:
                ((Runnable) target).run();
                return;
            default:
                ((OnCompleteListener<T>) target).onComplete(task);
        }
    }
}
