package model;

/** Kinds of canvas layer; CanvasEditorView.drawLayer reads the ordinals (0 path, 1 sticker). */
public enum LayerType {
    PATH,
    STICKER
}
