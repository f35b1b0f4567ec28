package state;

import com.sellefen.libs.canvaseditor.CanvasEditorView;

import java.util.ArrayList;

import layers.Layer;
import listener.StickerViewCallback;
import model.LayerType;
import sticker.BitmapSticker;
import sticker.Sticker;
import sticker.StickerView;
import sticker.TextSticker;

/**
 * The sticker-operation callback CanvasEditorView hands to each StickerView: it lays a sticker
 * down as a layer when it is deselected and tells the editor's listener about changes.
 */
public final class EditState {
    public final CanvasEditorView canvasEditorView;
    public final int kind;
    /** The sticker view that holds the sticker being placed; one sticker is placed at a time. */
    public StickerView placing;

    public EditState(CanvasEditorView canvasEditorView, int kind) {
        this.canvasEditorView = canvasEditorView;
        this.kind = kind;
    }

    public void onStickerAdded() {
        StickerViewCallback listener = canvasEditorView.listener;
        if (listener != null) {
            listener.onStateChanged();
        }
    }

    /**
     * A sticker view took a new sticker. Every add makes a new sticker view (addStickerView), and
     * not every path deselects the one before, so a sticker another view still holds is laid down
     * here; otherwise it would float outside the layers, missing from the saved picture.
     */
    public void onStickerPlaced(StickerView view) {
        StickerView previous = placing;
        placing = view;
        if (previous != null && previous != view) {
            previous.deselect(previous.getCurrentSticker());
        }
    }

    /**
     * The layer index a deselected sticker goes to: its own z-index when one was given, else the
     * index it was taken from (beginEditing), else the top. Always within 0..layers.size().
     */
    public int layerIndex(int zIndex) {
        CanvasEditorView editor = canvasEditorView;
        int size = editor.layers.size();
        int index = zIndex >= 0 ? zIndex : editor.editMode ? editor.editModePosition : size;
        return index < 0 || index > size ? size : index;
    }

    // Lays the sticker down into the layers and redraws them all, since it may sit under others.
    public void onStickerDeselected(Sticker sticker, int zIndex) {
        CanvasEditorView editor = canvasEditorView;
        ArrayList<Layer> layers = editor.layers;
        layers.add(layerIndex(zIndex), new Layer(LayerType.STICKER, sticker, null));
        editor.editMode = false;
        editor.editModePosition = -1;
        editor.removedLayers.clear();
        editor.drawingView.reset();
        for (Layer layer : layers) {
            editor.drawLayer(layer);
        }
        StickerViewCallback listener = editor.listener;
        if (listener != null) {
            listener.onStateChanged();
        }
    }

    public void onEditSticker(Sticker sticker) {
        StickerViewCallback listener = canvasEditorView.listener;
        if (listener == null) {
            return;
        }
        if (sticker instanceof TextSticker) {
            listener.onEditText((TextSticker) sticker);
        } else if (sticker instanceof BitmapSticker) {
            listener.onEditImage((BitmapSticker) sticker);
        }
    }
}
