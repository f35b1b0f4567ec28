package callback;

import android.graphics.Paint;
import android.graphics.Path;

import com.sellefen.libs.canvaseditor.CanvasEditorView;

import layers.Layer;
import layers.PathLayer;
import listener.StickerViewCallback;
import model.LayerType;

/**
 * DrawingView's listener inside CanvasEditorView: a finished stroke becomes a path layer, a tap
 * takes up the sticker layer under it for editing, and a new canvas size redraws the layers.
 */
public final class DrawingCallback {
    public final CanvasEditorView canvasEditorView;

    public DrawingCallback(CanvasEditorView canvasEditorView) {
        this.canvasEditorView = canvasEditorView;
    }

    // The stroke is already on the off-screen canvas; it is kept as the topmost layer and a new
    // stroke ends any redo.
    public void onStrokeFinished(Path path, Paint paint) {
        CanvasEditorView editor = canvasEditorView;
        editor.layers.add(new Layer(LayerType.PATH, null, new PathLayer(path, paint)));
        editor.removedLayers.clear();
        StickerViewCallback listener = editor.listener;
        if (listener != null) {
            listener.onStateChanged();
        }
    }

    public void onTap(float x, float y) {
        CanvasEditorView editor = canvasEditorView;
        int index = CanvasEditorView.findStickerIndexAt(editor, x, y);
        if (index >= 0 && editor.stickerView != null) {
            editor.beginEditing(index);
        }
    }

    // The off-screen bitmap was made anew (reset already painted the background).
    public void onCanvasResized() {
        for (Layer layer : canvasEditorView.layers) {
            canvasEditorView.drawLayer(layer);
        }
    }
}
