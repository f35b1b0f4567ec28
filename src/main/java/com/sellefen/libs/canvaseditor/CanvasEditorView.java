/*
 * A RelativeLayout that stacks a full-size DrawingView and, once addStickerView runs, a
 * StickerView over it. It keeps an ordered list of layers (paths and stickers) that is replayed
 * onto the drawing view's canvas whenever that canvas is reset. beginEditing moves one sticker
 * layer out of the list into the sticker view and redraws the rest, so the canvas shows every
 * layer except the one being edited. The getters read the sticker view's current sticker and fall
 * back to fixed defaults when nothing matching is selected. stickerView stays null until
 * addStickerView runs, and the methods here check for that.
 */
package com.sellefen.libs.canvaseditor;

import com.sellefen.collagic.R;
import androidx.core.content.ContextCompat;

import callback.DrawingCallback;

import listener.StickerViewCallback;

import drawing.DrawingView;

import sticker.Sticker;
import sticker.StickerView;
import sticker.DeferredAction;
import sticker.BitmapSticker;
import sticker.TextSticker;

import state.EditState;

import task.InvalidateTask;

import layers.Layer;
import layers.PathLayer;

import model.LayerType;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class CanvasEditorView extends RelativeLayout {
    public final DrawingView drawingView;
    /**
     * Holds -1 while no layer is being edited; beginEditing sets it to the index the layer had
     * before removal.
     */
    public int editModePosition;
    public StickerViewCallback listener;
    public StickerView stickerView;
    /**
     * List order is drawing order: drawLayer is replayed from index 0 upward, so later entries
     * paint over earlier ones and count as topmost in findStickerIndexAt.
     */
    public final ArrayList<Layer> layers = new ArrayList<>();
    /**
     * Emptied whenever beginEditing runs.
     */
    public final ArrayList<Layer> removedLayers = new ArrayList<>();
    public final EditState stickerCallback = new EditState(this, 3);
    public boolean editMode = false;
    /**
     * getTextStickerColor treats a paint colour equal to this value (fully transparent) as unset
     * and reports black instead.
     */
    public static final int DEFAULT_ARGB = 0;

    public CanvasEditorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        DrawingView drawingView = new DrawingView(getContext(), new DrawingCallback(this));
        this.drawingView = drawingView;
        // MATCH_PARENT makes the canvas fill this layout; addStickerView copies these same params
        // so the sticker overlay lines up exactly with it.
        drawingView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        drawingView.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        addView(drawingView);
        this.editModePosition = -1;
    }

    // Searches from the topmost layer down; returns -1 when no sticker contains the point
    public static final int findStickerIndexAt(CanvasEditorView canvasEditorView, float x, float y) {
        ArrayList<Layer> layers = canvasEditorView.layers;
        // With three layers this checks indices 2, 1, 0 in turn and returns the first hit, so a
        // sticker on top wins over one beneath it at the same point.
        for (int lastIndex = layers.size() - 1; -1 < lastIndex; lastIndex--) {
            Layer layer = layers.get(lastIndex);
            // Checking the type first means path layers are skipped before their sticker field is
            // touched.
            if (layer.type == model.LayerType.STICKER && layer.sticker.isPointInside(new float[]{x, y})) {
                return lastIndex;
            }
        }
        return -1;
    }

    /**
     * Each call creates and adds a fresh sticker view through addStickerView and points
     * stickerView at it before showing it.
     */
    public final void addBitmapSticker(Bitmap bitmap, int position) {
        addStickerView();
        if (stickerView != null) {
            stickerView.setVisibility(View.VISIBLE);
        }
        BitmapSticker bitmapSticker = new BitmapSticker(getContext(), bitmap);
        if (stickerView != null) {
            // The sticker index is one less than position, so position 3 inserts at index 2.
            int index = position - 1;
            if (stickerView.isLaidOut()) {
                stickerView.addSticker(bitmapSticker, index);
            } else {
                // Not laid out yet: add the sticker once layout has happened
                stickerView.post(new DeferredAction(stickerView, bitmapSticker, index));
            }
        }
        if (stickerView != null) {
            // Posted after any DeferredAction queued above, so it runs once a deferred sticker has
            // been added.
            stickerView.post(new InvalidateTask(this, 6));
        }
    }

    public final void addStickerView() {
        StickerView stickerView = new StickerView(getContext(), this.stickerCallback);
        stickerView.setLayoutParams(this.drawingView.getLayoutParams());
        addView(stickerView);
        stickerView.setVisibility(View.GONE);
        this.stickerView = stickerView;
    }

    /**
     * position must be a valid index into layers, or layers.get throws; the sticker is read before
     * the layer is removed.
     */
    public final void beginEditing(int position) {
        this.editMode = true;
        this.editModePosition = position;
        Sticker sticker = layers.get(position).sticker;
        if (stickerView != null) {
            stickerView.setVisibility(View.VISIBLE);
        }
        if (stickerView != null) {
            stickerView.setCurrentSticker(sticker);
        }
        // Removing shifts every later layer down one index, so positions saved before this call no
        // longer match the same layers.
        layers.remove(position);
        // Redraw the canvas without the layer being edited
        this.drawingView.reset();
        // reset clears the canvas, so every remaining layer is replayed in list order to rebuild
        // it without the edited one.
        Iterator it = layers.iterator();
        while (it.hasNext()) {
            drawLayer((Layer) it.next());
        }
        removedLayers.clear();
        if (listener != null) {
            // The listener runs only after the canvas has been rebuilt.
            listener.onStateChanged();
        }
    }

    public final void clearSelection() {
        if (stickerView != null && stickerView.getVisibility() == View.VISIBLE) {
            // Deselection happens only while the overlay is visible; a hidden sticker view is left
            // as is.
            stickerView.deselect(stickerView.getCurrentSticker());
        }
    }

    // Ordinal 0 draws a path layer, ordinal 1 a sticker layer
    public final void drawLayer(Layer layer) {
        int ordinal = layer.type.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Layer types past the second ordinal are ignored and nothing is drawn.
                return;
            }
            Sticker sticker = layer.sticker;
            Canvas canvas = drawingView.extraCanvas;
            sticker.draw(canvas);
            // Each layer triggers its own invalidate, so the view redraws even when only one layer
            // is drawn.
            drawingView.invalidate();
            return;
        }
        PathLayer pathLayer = layer.pathLayer;
        drawingView.extraCanvas.drawPath(pathLayer.path, pathLayer.paint);
        drawingView.invalidate();
    }

    public final int getBitmapStickerBorderColor() {
        Sticker currentSticker;
        if (stickerView != null) {
            currentSticker = stickerView.getCurrentSticker();
        } else {
            currentSticker = null;
        }
        // Returns 0 when there is no sticker view, no current sticker, or the current sticker is
        // not a BitmapSticker.
        if (!(currentSticker instanceof BitmapSticker)) {
            return 0;
        }
        return ((BitmapSticker) currentSticker).borderColor;
    }

    public final int getBitmapStickerBorderWidth() {
        Sticker currentSticker;
        if (stickerView != null) {
            currentSticker = stickerView.getCurrentSticker();
        } else {
            currentSticker = null;
        }
        if (!(currentSticker instanceof BitmapSticker)) {
            return 0;
        }
        return ((BitmapSticker) currentSticker).borderWidth;
    }

    public final Object getCurrentAlignment() {
        Sticker currentSticker;
        if (stickerView != null) {
            currentSticker = stickerView.getCurrentSticker();
        } else {
            currentSticker = null;
        }
        // Center is the fallback whenever no text sticker is selected.
        return (currentSticker == null || !(currentSticker instanceof TextSticker)) ? Layout.Alignment.ALIGN_CENTER : ((TextSticker) currentSticker).alignment;
    }

    public final int getCurrentBrushSize() {
        // The cast truncates, so a stroke width of 12.7 reports 12.
        return (int) this.drawingView.getMStrokeWidth();
    }

    public final Sticker getCurrentSticker() {
        if (stickerView != null) {
            return stickerView.getCurrentSticker();
        }
        return null;
    }

    public final String getCurrentText() {
        Sticker currentSticker;
        String text = "";
        if (stickerView != null) {
            currentSticker = stickerView.getCurrentSticker();
        } else {
            currentSticker = null;
        }
        if (currentSticker != null && (currentSticker instanceof TextSticker)) {
            TextSticker textSticker = (TextSticker) currentSticker;
            String stickerText = textSticker.text;
            // A null or empty text returns the placeholder string resource instead of "".
            if (stickerText == null || stickerText.length() == 0) {
                text = textSticker.context.getString(R.string.empty_text_sticker);
            } else {
                text = textSticker.text;
            }
        }
        return text;
    }

    public final float getCurrentTextSize() {
        Sticker currentSticker;
        if (stickerView != null) {
            currentSticker = stickerView.getCurrentSticker();
        } else {
            currentSticker = null;
        }
        if (currentSticker != null && (currentSticker instanceof TextSticker)) {
            TextSticker textSticker = (TextSticker) currentSticker;
            // Divides pixels by scaledDensity to get sp: a textSize of 64 at scaledDensity 2
            // returns 32, the same value used as the default below.
            return textSticker.textSize / textSticker.context.getResources().getDisplayMetrics().scaledDensity;
        }
        return 32.0f;
    }

    public final boolean getEditMode() {
        return this.editMode;
    }

    public final int getEditModePosition() {
        return this.editModePosition;
    }

    public final int getTextStickerColor() {
        Sticker currentSticker;
        if (stickerView != null) {
            currentSticker = stickerView.getCurrentSticker();
        } else {
            currentSticker = null;
        }
        if (currentSticker != null && (currentSticker instanceof TextSticker)) {
            int color = ((TextSticker) currentSticker).textPaint.getColor();
            return color == DEFAULT_ARGB ? ContextCompat.getColor(getContext(), android.R.color.black) : color;
        }
        return ContextCompat.getColor(getContext(), android.R.color.black);
    }

    public final void setBackgroundBitmap(Bitmap bitmap) {
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        drawingView.setMBackgroundColor(-1);
        drawingView.setBackgroundBitmap(bitmap);
        // Layers are replayed after reset so they sit on top of the new background.
        drawingView.reset();
        Iterator it = this.layers.iterator();
        while (it.hasNext()) {
            drawLayer((Layer) it.next());
        }
    }

    // Applies to the selected sticker while the sticker view is shown, otherwise to every bitmap sticker layer
    public final void setBitmapStickerBorder(int width, int color) {
        Sticker sticker = null;
        if (stickerView != null && stickerView.getVisibility() == View.VISIBLE) {
            sticker = stickerView.getCurrentSticker();
            BitmapSticker bitmapSticker = sticker instanceof BitmapSticker ? (BitmapSticker) sticker : null;
            if (bitmapSticker != null) {
                bitmapSticker.borderColor = color;
                // A width of zero or less keeps the existing border width, while the colour is
                // still applied.
                if (width > 0) {
                    bitmapSticker.borderWidth = width;
                }
                // update is called after both fields change so the sticker picks up the new border
                // before the overlay redraws.
                bitmapSticker.update();
                stickerView.invalidate();
                return;
            }
            // A selected sticker that is not a BitmapSticker leaves everything unchanged, and the
            // layer list is not touched.
            return;
        }
        for (Layer layer : this.layers) {
            Sticker sticker2 = layer.sticker;
            // Path layers and text stickers fail the instanceof test and are skipped.
            BitmapSticker bitmapSticker2 = sticker2 instanceof BitmapSticker ? (BitmapSticker) sticker2 : null;
            if (bitmapSticker2 != null) {
                bitmapSticker2.borderColor = color;
                if (width > 0) {
                    bitmapSticker2.borderWidth = width;
                }
                bitmapSticker2.update();
            }
        }
        // reset wipes the canvas, so every layer is redrawn bottom to top with the new borders.
        this.drawingView.reset();
        for (Layer layer : this.layers) {
            drawLayer(layer);
        }
    }

    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public final void setEditModePosition(int position) {
        this.editModePosition = position;
    }

    public final void setListener(StickerViewCallback stickerViewCallback) {
        this.listener = stickerViewCallback;
    }

    public final void setPaintColor(int color) {
        // Deselecting first means a selected sticker does not stay highlighted while drawing
        // settings change.
        clearSelection();
        this.drawingView.getPaint().setColor(color);
    }

    public final void setStrokeWidth(float strokeWidth) {
        // Same order as setPaintColor: deselect, then change the drawing paint.
        clearSelection();
        this.drawingView.getPaint().setStrokeWidth(strokeWidth);
    }

    public final void setTextAlignment(Layout.Alignment alignment) {
        Sticker currentSticker;
        if (stickerView != null) {
            currentSticker = stickerView.getCurrentSticker();
        } else {
            currentSticker = null;
        }
        // A null current sticker fails instanceof too, so the call does nothing without a text
        // sticker.
        if (currentSticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) currentSticker;
            textSticker.alignment = alignment;
            // resizeText runs before invalidate so the redraw uses the new alignment.
            textSticker.resizeText();
            if (stickerView != null) {
                stickerView.invalidate();
            }
        }
    }
}
