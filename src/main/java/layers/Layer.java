package layers;

import model.LayerType;
import sticker.Sticker;

/** An entry of the canvas: a stroke (pathLayer) or a laid-down sticker (sticker), as type says. */
public final class Layer {
    public final LayerType type;
    public final Sticker sticker;
    public final PathLayer pathLayer;

    public Layer(LayerType type, Sticker sticker, PathLayer pathLayer) {
        this.type = type;
        this.sticker = sticker;
        this.pathLayer = pathLayer;
    }
}
