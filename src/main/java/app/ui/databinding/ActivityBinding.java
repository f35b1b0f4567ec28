/*
 * Holds the views of the collage editor layout in final fields, so screen code reaches them
 * directly instead of looking them up by id. Nothing is bound into the views and no field is
 * observed, so the binding only carries references. CollageRunnable kind 2 sets the initial brush
 * and spinner state through these fields, and the redraw actions repaint through canvasEditor.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.sellefen.libs.canvaseditor.CanvasEditorView;

/**
 * Base for the collage editor layout (activity_collage). Parameters come in the order of the view ids;
 * every field is assigned once.
 */
public abstract class ActivityBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final View ancherView;
    /**
     * Holds the layers, the drawing view and the optional sticker view; the redraw actions reset
     * the drawing view, then draw every layer again in list order.
     */
    @NonNull
    public final CanvasEditorView canvasEditor;
    /**
     * Hidden in the initial state (CollageRunnable kind 2), together with brush drawing being
     * turned off.
     */
    @NonNull
    public final ConstraintLayout brushPanel;
    @NonNull
    public final ConstraintLayout rootLayout;
    /** Picks photos to add as stickers; pulses when the screen opens. */
    @NonNull
    public final Button fontButton;
    @NonNull
    public final Button ibAddText;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Button stickerButton;
    @NonNull
    public final Button colorButton;
    @NonNull
    public final Button imageButton;
    @NonNull
    public final Button layerButton;
    @NonNull
    public final Button eraseButton;
    /** Turns brush drawing on and off; selected while drawing. */
    @NonNull
    public final Button brushToggle;
    @NonNull
    public final ImageButton redoButton;
    /** Saves the collage. */
    @NonNull
    public final Button brushButton;
    @NonNull
    public final ImageButton undoButton;
    /**
     * Hidden once the initial state is applied (CollageRunnable kind 2).
     */
    @NonNull
    public final SpinKitView spinner;

    public ActivityBinding(View _root, View ancherView, CanvasEditorView canvasEditor, ConstraintLayout brushPanel
        , ConstraintLayout rootLayout, Button fontButton, Button ibAddText, ImageButton closeButton
        , Button stickerButton, Button colorButton, Button imageButton, Button layerButton
        , Button eraseButton, Button brushToggle, ImageButton redoButton, Button brushButton
        , ImageButton undoButton, SpinKitView spinner) {
        // Passes no binding component and zero locally observed fields, which matches
        // onFieldChange having nothing to report.
        super(null, _root, 0);
        this.ancherView = ancherView;
        this.canvasEditor = canvasEditor;
        this.brushPanel = brushPanel;
        this.rootLayout = rootLayout;
        this.fontButton = fontButton;
        this.ibAddText = ibAddText;
        this.closeButton = closeButton;
        this.stickerButton = stickerButton;
        this.colorButton = colorButton;
        this.imageButton = imageButton;
        this.layerButton = layerButton;
        this.eraseButton = eraseButton;
        this.brushToggle = brushToggle;
        this.redoButton = redoButton;
        this.brushButton = brushButton;
        this.undoButton = undoButton;
        this.spinner = spinner;
    }

    /**
     * Returning false tells the caller that the variable id was not taken, whatever id or value is
     * passed.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed.
        return false;
    }
}
