package app.filter;

import controls.FractionUpdater;
import controls.UniformTask;

import glfilters.ConvolutionFilter;
import glfilters.EdgeDetectionFilter;
import glfilters.GlFilter;
import glfilters.GrainFilter;
import glfilters.ThresholdEdgeFilter;
import glfilters.ToonFilter;
import glfilters.VibranceFilter;
import glfilters.WhiteBalanceFilter;

/**
 * type picks the filter class for this.filter. A mismatch between the two throws on the cast.
 */
public final class SecondaryFractionUpdater extends FractionUpdater {

    public final int type;

    public SecondaryFractionUpdater(GlFilter valueAnimator, int i) {
        super(valueAnimator);
        this.type = i;
    }

    @Override
    public final void applyFraction(int i) {
        switch (this.type) {
            case 0:
                // Progress is ignored here. The same fixed kernel is set on every call, with the
                // upload deferred to draw.
                ConvolutionFilter glTextureProgram = (ConvolutionFilter) ((GlFilter) this.filter);
                float[] fArr = {-1.0f, 0.0f, 1.0f, -2.0f, 0.0f, 2.0f, -1.0f, 0.0f, 1.0f};
                glTextureProgram.kernel = fArr;
                glTextureProgram.runOnDraw(new UniformTask(glTextureProgram, glTextureProgram.kernelLocation, fArr, 7));
                return;
            case 1:
                ToonFilter toonFilter = (ToonFilter) ((GlFilter) this.filter);
                float h = FractionUpdater.interpolate(0.0f, 5.0f, i);
                EdgeDetectionFilter paintable = (EdgeDetectionFilter) toonFilter.filters.get(1);
                paintable.setLineSize(h);
                // Both casts read element 1, so that element must be a ThresholdEdgeFilter. Its
                // threshold is fixed at 0.9 whatever the progress.
                ThresholdEdgeFilter thresholdEdgeFilter = (ThresholdEdgeFilter) toonFilter.filters.get(1);
                thresholdEdgeFilter.threshold = 0.9f;
                thresholdEdgeFilter.setFloat(thresholdEdgeFilter.thresholdLocation, 0.9f);
                return;
            case 2:
                VibranceFilter vibranceFilter = (VibranceFilter) ((GlFilter) this.filter);
                float h2 = FractionUpdater.interpolate(-1.2f, 1.2f, i);
                vibranceFilter.vibrance = h2;
                // The field is always updated. The uniform is set only once the filter has been
                // initialized.
                if (vibranceFilter.initialized) {
                    vibranceFilter.setFloat(vibranceFilter.vibranceLocation, h2);
                    return;
                }
                return;
            case 3:
                GrainFilter grainFilter = (GrainFilter) ((GlFilter) this.filter);
                float h3 = FractionUpdater.interpolate(0.0f, 1.0f, i);
                grainFilter.amount = h3;
                grainFilter.setFloat(grainFilter.amountLocation, h3);
                return;
            default:
                WhiteBalanceFilter whiteBalanceFilter = (WhiteBalanceFilter) ((GlFilter) this.filter);
                // Temperature goes through its setter, over 2000–8000.
                whiteBalanceFilter.setTemperature(FractionUpdater.interpolate(2000.0f, 8000.0f, i));
                return;
        }
    }
}
