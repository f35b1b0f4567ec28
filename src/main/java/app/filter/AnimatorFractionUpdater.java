/*
 * Turns an integer percent into the settings of one GL filter, picked by the type fixed at
 * construction: types 0 to 28 each have a case and any other value falls to the swirl filter. The
 * filter handed to the constructor is kept by the FractionUpdater base, and each case casts it to
 * the class its type expects, so a mismatched pair throws ClassCastException on the first call.
 * Most cases derive a value with FractionUpdater.interpolate, store it on a field of the filter
 * and write it to the matching location. Arrays and texel offsets go through runOnDraw tasks
 * instead.
 */
package app.filter;

import controls.FractionUpdater;
import controls.UniformTask;

import glfilters.TexelOffsetsTask;

import android.opengl.Matrix;

import glfilters.BilateralBlurFilter;
import glfilters.BrightnessFilter;
import glfilters.BulgeDistortionFilter;
import glfilters.ColorBalanceFilter;
import glfilters.ContrastFilter;
import glfilters.CrosshatchFilter;
import glfilters.EdgeDetectionFilter;
import glfilters.EmbossFilter;
import glfilters.ExposureFilter;
import glfilters.GammaFilter;
import glfilters.GaussianBlurFilter;
import glfilters.GlFilter;
import glfilters.GlassSphereFilter;
import glfilters.HalftoneFilter;
import glfilters.HazeFilter;
import glfilters.HighlightShadowFilter;
import glfilters.HueFilter;
import glfilters.LuminanceThresholdFilter;
import glfilters.MixBlendFilter;
import glfilters.NeonFrameFilter;
import glfilters.OpacityFilter;
import glfilters.PixelationFilter;
import glfilters.PosterizeFilter;
import glfilters.SaturationFilter;
import glfilters.SepiaFilter;
import glfilters.SharpenFilter;
import glfilters.SketchFilter;
import glfilters.SolarizeFilter;
import glfilters.SwirlFilter;
import glfilters.TransformFilter;
import glfilters.VignetteFilter;

public final class AnimatorFractionUpdater extends FractionUpdater {

    /**
     * Picks the case in applyFraction. Being final, it ties one updater to one filter kind for its
     * whole life.
     */
    public final int type;

    public AnimatorFractionUpdater(GlFilter filter, int type) {
        super(filter);
        this.type = type;
    }

    @Override
    public final void applyFraction(int percent) {
        // Each case returns right after its writes, so one call updates one filter kind. The field
        // and the location are fed from the same local variable, which keeps the stored value and
        // the value sent to the filter in step.
        switch (this.type) {
            case 0:
                BilateralBlurFilter bilateralBlurFilter = (BilateralBlurFilter) this.filter;
                float distanceFactor = FractionUpdater.interpolate(0.0f, 15.0f, percent);
                bilateralBlurFilter.distanceFactor = distanceFactor;
                bilateralBlurFilter.setFloat(bilateralBlurFilter.distanceFactorLocation, distanceFactor);
                return;
            case 1:
                BrightnessFilter brightnessFilter = (BrightnessFilter) this.filter;
                float brightness = FractionUpdater.interpolate(-1.0f, 1.0f, percent);
                brightnessFilter.brightness = brightness;
                brightnessFilter.setFloat(brightnessFilter.brightnessLocation, brightness);
                return;
            case 2:
                BulgeDistortionFilter bulgeDistortionFilter = (BulgeDistortionFilter) this.filter;
                float radius = FractionUpdater.interpolate(0.0f, 1.0f, percent);
                bulgeDistortionFilter.radius = radius;
                bulgeDistortionFilter.setFloat(bulgeDistortionFilter.radiusLocation, radius);
                // Radius and scale are both driven by the same percent, each with its own bounds,
                // so this updater cannot move one without the other.
                float scale = FractionUpdater.interpolate(-1.0f, 1.0f, percent);
                bulgeDistortionFilter.scale = scale;
                bulgeDistortionFilter.setFloat(bulgeDistortionFilter.scaleLocation, scale);
                return;
            case 3:
                ColorBalanceFilter colorBalanceFilter = (ColorBalanceFilter) this.filter;
                // Integer division slows green and blue against red. For percent=50 the components
                // come from 50, 25 and 16.
                float[] color = {FractionUpdater.interpolate(0.0f, 1.0f, percent), FractionUpdater.interpolate(0.0f, 1.0f, percent / 2), FractionUpdater.interpolate(0.0f, 1.0f, percent / 3)};
                colorBalanceFilter.color = color;
                // The three-component array is sent with setFloatVec3, and the field holds the
                // same array reference.
                colorBalanceFilter.setFloatVec3(colorBalanceFilter.colorLocation, color);
                return;
            case 4:
                ContrastFilter contrastFilter = (ContrastFilter) this.filter;
                float contrast = FractionUpdater.interpolate(0.0f, 2.0f, percent);
                contrastFilter.contrast = contrast;
                contrastFilter.setFloat(contrastFilter.contrastLocation, contrast);
                return;
            case 5:
                CrosshatchFilter crosshatchFilter = (CrosshatchFilter) this.filter;
                float spacing = FractionUpdater.interpolate(0.0f, 0.06f, percent);
                float lineWidth = FractionUpdater.interpolate(0.0f, 0.006f, percent);
                // Spacing goes through the filter's setter, while the line width is written by
                // hand as a field and location pair.
                crosshatchFilter.setSpacing(spacing);
                crosshatchFilter.lineWidth = lineWidth;
                crosshatchFilter.setFloat(crosshatchFilter.lineWidthLocation, lineWidth);
                return;
            case 6:
                EmbossFilter embossFilter = (EmbossFilter) this.filter;
                float intensity = FractionUpdater.interpolate(0.0f, 4.0f, percent);
                embossFilter.intensity = intensity;
                // The kernel keeps 1 at index 4 and scales every other entry by intensity,
                // negative in the first entries and positive in the last. With intensity 1 the
                // nine values are -2, -1, 0, -1, 1, 1, 0, 1, 2. With intensity 0 every entry but
                // the middle one is 0.
                float negative = -intensity;
                float[] kernel = {-2.0f * intensity, negative, 0.0f, negative, 1.0f, intensity, 0.0f, intensity, intensity * 2.0f};
                embossFilter.kernel = kernel;
                // A float array cannot go through setFloat, so the kernel is handed to runOnDraw
                // in a UniformTask bound to kernelLocation. The field keeps the same array.
                embossFilter.runOnDraw(new UniformTask(embossFilter, embossFilter.kernelLocation, kernel, 7));
                return;
            case 7:
                ExposureFilter exposureFilter = (ExposureFilter) this.filter;
                float exposure = FractionUpdater.interpolate(-10.0f, 10.0f, percent);
                exposureFilter.exposure = exposure;
                exposureFilter.setFloat(exposureFilter.exposureLocation, exposure);
                return;
            case 8:
                EdgeDetectionFilter edgeDetectionFilter = (EdgeDetectionFilter) this.filter;
                // Line size goes through the filter's own setter; no field and location pair is
                // written here.
                edgeDetectionFilter.setLineSize(FractionUpdater.interpolate(0.0f, 5.0f, percent));
                return;
            case 9:
                GammaFilter gammaFilter = (GammaFilter) this.filter;
                float gamma = FractionUpdater.interpolate(0.0f, 3.0f, percent);
                gammaFilter.gamma = gamma;
                gammaFilter.setFloat(gammaFilter.gammaLocation, gamma);
                return;
            case 10:
                GaussianBlurFilter gaussianBlurFilter = (GaussianBlurFilter) this.filter;
                float blurSize = FractionUpdater.interpolate(0.0f, 1.0f, percent);
                gaussianBlurFilter.blurSize = blurSize;
                // Only blurSize is stored here. Instead of a setFloat call, a TexelOffsetsTask for
                // this filter is passed to runOnDraw.
                gaussianBlurFilter.runOnDraw(new TexelOffsetsTask(gaussianBlurFilter, 29));
                return;
            case 11:
                GlassSphereFilter glassSphereFilter = (GlassSphereFilter) this.filter;
                float sphereRadius = FractionUpdater.interpolate(0.0f, 1.0f, percent);
                glassSphereFilter.radius = sphereRadius;
                glassSphereFilter.setFloat(glassSphereFilter.radiusLocation, sphereRadius);
                return;
            case 12:
                HazeFilter hazeFilter = (HazeFilter) this.filter;
                float distance = FractionUpdater.interpolate(-0.3f, 0.3f, percent);
                hazeFilter.distance = distance;
                hazeFilter.setFloat(hazeFilter.distanceLocation, distance);
                // Slope uses the same bounds and percent as distance, so the two are driven
                // together.
                float slope = FractionUpdater.interpolate(-0.3f, 0.3f, percent);
                hazeFilter.slope = slope;
                hazeFilter.setFloat(hazeFilter.slopeLocation, slope);
                return;
            case 13:
                HighlightShadowFilter highlightShadowFilter = (HighlightShadowFilter) this.filter;
                float shadows = FractionUpdater.interpolate(0.0f, 1.0f, percent);
                highlightShadowFilter.shadows = shadows;
                highlightShadowFilter.setFloat(highlightShadowFilter.shadowsLocation, shadows);
                // Highlights uses the same bounds and percent as shadows, so the two move in step.
                float highlights = FractionUpdater.interpolate(0.0f, 1.0f, percent);
                highlightShadowFilter.highlights = highlights;
                highlightShadowFilter.setFloat(highlightShadowFilter.highlightsLocation, highlights);
                return;
            case 14:
                HueFilter hueFilter = (HueFilter) this.filter;
                float hue = FractionUpdater.interpolate(0.0f, 360.0f, percent);
                hueFilter.hue = hue;
                // The field keeps degrees while the location receives radians. The value is
                // wrapped with % 360 and multiplied by pi/180, so 360 becomes 0 radians and 90
                // becomes about 1.5708.
                float degrees = hue % 360.0f;
                hueFilter.setFloat(hueFilter.hueLocation, (degrees * 3.1415927f) / 180.0f);
                return;
            case 15:
                NeonFrameFilter neonFrameFilter = (NeonFrameFilter) this.filter;
                neonFrameFilter.setIntensity(FractionUpdater.interpolate(0.0f, 1.0f, percent));
                return;
            case 16:
                LuminanceThresholdFilter luminanceThresholdFilter = (LuminanceThresholdFilter) this.filter;
                float threshold = FractionUpdater.interpolate(0.0f, 1.0f, percent);
                luminanceThresholdFilter.threshold = threshold;
                luminanceThresholdFilter.setFloat(luminanceThresholdFilter.thresholdLocation, threshold);
                return;
            case 17:
                OpacityFilter opacityFilter = (OpacityFilter) this.filter;
                float opacity = FractionUpdater.interpolate(0.0f, 1.0f, percent);
                // Unlike the neighbouring cases, no field is updated; only the location receives
                // the opacity.
                opacityFilter.setFloat(opacityFilter.opacityLocation, opacity);
                return;
            case 18:
                SolarizeFilter solarizeFilter = (SolarizeFilter) this.filter;
                float solarizeThreshold = FractionUpdater.interpolate(0.0f, 1.0f, percent);
                solarizeFilter.threshold = solarizeThreshold;
                solarizeFilter.setFloat(solarizeFilter.thresholdLocation, solarizeThreshold);
                return;
            case 19:
                PixelationFilter pixelationFilter = (PixelationFilter) this.filter;
                // The lower bound is 1 rather than the 0 used by most other cases.
                float pixelSize = FractionUpdater.interpolate(1.0f, 100.0f, percent);
                pixelationFilter.pixelSize = pixelSize;
                pixelationFilter.setFloat(pixelationFilter.pixelSizeLocation, pixelSize);
                return;
            case 20:
                PosterizeFilter posterizeFilter = (PosterizeFilter) this.filter;
                // Integer arithmetic yields whole color levels without interpolate. Percent 0
                // gives 1, percent 50 gives 2450/100 = 24 plus 1 = 25, and percent 100 gives 50.
                // The value is an int, so it goes out with setInteger.
                int colorLevels = (percent * 49) / 100 + 1;
                posterizeFilter.colorLevels = colorLevels;
                posterizeFilter.setInteger(posterizeFilter.colorLevelsLocation, colorLevels);
                return;
            case 21:
                VignetteFilter vignetteFilter = (VignetteFilter) this.filter;
                float vignetteStart = FractionUpdater.interpolate(0.0f, 1.0f, percent);
                vignetteFilter.vignetteStart = vignetteStart;
                vignetteFilter.setFloat(vignetteFilter.vignetteStartLocation, vignetteStart);
                return;
            case 22:
                // A new array is built on each call, so the transform field never shares storage
                // with an earlier matrix. Matrix.setRotateM fills it as a 4x4 column-major
                // rotation.
                float[] transform = new float[16];
                // Rotation is about the z axis, in whole degrees after integer division. percent=1 gives
                // 3°, percent=50 gives 180° and percent=100 gives 360°.
                Matrix.setRotateM(transform, 0, (percent * 360) / 100, 0.0f, 0.0f, 1.0f);
                TransformFilter transformFilter = (TransformFilter) this.filter;
                transformFilter.transform = transform;
                // As with the emboss kernel, the matrix reaches transformLocation through a
                // UniformTask passed to runOnDraw.
                transformFilter.runOnDraw(new UniformTask(transformFilter, transformFilter.transformLocation, transform, 1));
                return;
            case 23:
                SaturationFilter saturationFilter = (SaturationFilter) this.filter;
                float saturation = FractionUpdater.interpolate(0.0f, 2.0f, percent);
                saturationFilter.saturation = saturation;
                saturationFilter.setFloat(saturationFilter.saturationLocation, saturation);
                return;
            case 24:
                SepiaFilter sepiaFilter = (SepiaFilter) this.filter;
                float sepiaIntensity = FractionUpdater.interpolate(0.0f, 2.0f, percent);
                sepiaFilter.intensity = sepiaIntensity;
                sepiaFilter.setFloat(sepiaFilter.intensityLocation, sepiaIntensity);
                return;
            case 25:
                SharpenFilter sharpenFilter = (SharpenFilter) this.filter;
                float sharpness = FractionUpdater.interpolate(-4.0f, 4.0f, percent);
                sharpenFilter.sharpness = sharpness;
                sharpenFilter.setFloat(sharpenFilter.sharpnessLocation, sharpness);
                return;
            case 26:
                SketchFilter sketchFilter = (SketchFilter) this.filter;
                float lineSize = FractionUpdater.interpolate(0.0f, 5.0f, percent);
                // The sketch filter holds a list of stages. The edge detection stage is read from
                // index 1 of that list, and the line size is set there rather than on the sketch
                // filter.
                EdgeDetectionFilter sketchEdgeFilter = (EdgeDetectionFilter) sketchFilter.filters.get(1);
                sketchEdgeFilter.setLineSize(lineSize);
                return;
            case 27:
                MixBlendFilter mixBlendFilter = (MixBlendFilter) this.filter;
                float mix = FractionUpdater.interpolate(0.0f, 1.0f, percent);
                mixBlendFilter.mix = mix;
                mixBlendFilter.setFloat(mixBlendFilter.mixLocation, mix);
                return;
            case 28:
                HalftoneFilter halftoneFilter = (HalftoneFilter) this.filter;
                float dotSize = FractionUpdater.interpolate(0.0f, 1.0f, percent);
                halftoneFilter.dotSize = dotSize;
                halftoneFilter.setFloat(halftoneFilter.dotSizeLocation, dotSize);
                return;
            // Every type outside 0 to 28 lands here, so any unexpected type reaches the
            // SwirlFilter cast.
            default:
                SwirlFilter swirlFilter = (SwirlFilter) this.filter;
                float angle = FractionUpdater.interpolate(0.0f, 2.0f, percent);
                swirlFilter.angle = angle;
                swirlFilter.setFloat(swirlFilter.angleLocation, angle);
                return;
        }
    }
}
