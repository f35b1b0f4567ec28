/*
 * Maps an integer percent onto the settings of one of five GL filters, chosen by the type given at
 * construction: types 0 to 3 have cases, and any other value falls to the white balance filter.
 * Each case casts the base class's filter to the class it expects, then either stores a value on a
 * field and writes it to the filter's location, or passes it to a setter.
 */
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

public final class SecondaryFractionUpdater extends FractionUpdater {

    public final int type;

    public SecondaryFractionUpdater(GlFilter filter, int type) {
        super(filter);
        this.type = type;
    }

    @Override
    public final void applyFraction(int percent) {
        switch (this.type) {
            case 0:
                ConvolutionFilter convolutionFilter = (ConvolutionFilter) this.filter;
                // This kernel does not depend on percent. It is the fixed 3x3 horizontal Sobel
                // kernel, handed to runOnDraw as a UniformTask for kernelLocation.
                float[] kernel = {-1.0f, 0.0f, 1.0f, -2.0f, 0.0f, 2.0f, -1.0f, 0.0f, 1.0f};
                convolutionFilter.kernel = kernel;
                convolutionFilter.runOnDraw(new UniformTask(convolutionFilter, convolutionFilter.kernelLocation, kernel, 7));
                return;
            case 1:
                ToonFilter toonFilter = (ToonFilter) this.filter;
                float lineSize = FractionUpdater.interpolate(0.0f, 5.0f, percent);
                EdgeDetectionFilter edgeDetectionFilter = (EdgeDetectionFilter) toonFilter.filters.get(1);
                edgeDetectionFilter.setLineSize(lineSize);
                ThresholdEdgeFilter thresholdEdgeFilter = (ThresholdEdgeFilter) toonFilter.filters.get(1);
                thresholdEdgeFilter.threshold = 0.9f;
                thresholdEdgeFilter.setFloat(thresholdEdgeFilter.thresholdLocation, 0.9f);
                return;
            case 2:
                VibranceFilter vibranceFilter = (VibranceFilter) this.filter;
                float vibrance = FractionUpdater.interpolate(-1.2f, 1.2f, percent);
                vibranceFilter.vibrance = vibrance;
                // The field is set on every call, but the location is written only once the filter
                // is initialized; until then the value sits in the field.
                if (vibranceFilter.initialized) {
                    vibranceFilter.setFloat(vibranceFilter.vibranceLocation, vibrance);
                    return;
                }
                return;
            case 3:
                GrainFilter grainFilter = (GrainFilter) this.filter;
                float amount = FractionUpdater.interpolate(0.0f, 1.0f, percent);
                grainFilter.amount = amount;
                grainFilter.setFloat(grainFilter.amountLocation, amount);
                return;
            default:
                WhiteBalanceFilter whiteBalanceFilter = (WhiteBalanceFilter) this.filter;
                whiteBalanceFilter.setTemperature(FractionUpdater.interpolate(2000.0f, 8000.0f, percent));
                return;
        }
    }
}
