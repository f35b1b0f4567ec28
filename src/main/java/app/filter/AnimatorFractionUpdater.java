package app.filter;

import controls.FractionUpdater;
import controls.UniformTask;

import listeners.DispatchRunnable;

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

/**
 * type selects which filter class this.filter is cast to. The filter must match the type, or the
 * cast throws.
 */
public final class AnimatorFractionUpdater extends FractionUpdater {

    public final int type;

    public AnimatorFractionUpdater(GlFilter valueAnimator, int i) {
        super(valueAnimator);
        this.type = i;
    }

    /**
     * The integer cases below scale i as a percentage. Most cases store the mapped value in a
     * field and also upload it to the shader uniform.
     */
    @Override
    public final void applyFraction(int i) {
        switch (this.type) {
            case 0:
                BilateralBlurFilter glTextureProgram = (BilateralBlurFilter) ((GlFilter) this.filter);
                float h = FractionUpdater.interpolate(0.0f, 15.0f, i);
                glTextureProgram.distanceFactor = h;
                glTextureProgram.setFloat(glTextureProgram.distanceFactorLocation, h);
                return;
            case 1:
                BrightnessFilter glTextureProgram2 = (BrightnessFilter) ((GlFilter) this.filter);
                float h2 = FractionUpdater.interpolate(-1.0f, 1.0f, i);
                glTextureProgram2.brightness = h2;
                glTextureProgram2.setFloat(glTextureProgram2.brightnessLocation, h2);
                return;
            case 2:
                BulgeDistortionFilter glTextureProgram3 = (BulgeDistortionFilter) ((GlFilter) this.filter);
                float h3 = FractionUpdater.interpolate(0.0f, 1.0f, i);
                glTextureProgram3.radius = h3;
                glTextureProgram3.setFloat(glTextureProgram3.radiusLocation, h3);
                float h4 = FractionUpdater.interpolate(-1.0f, 1.0f, i);
                glTextureProgram3.scale = h4;
                glTextureProgram3.setFloat(glTextureProgram3.scaleLocation, h4);
                return;
            case 3:
                ColorBalanceFilter glTextureProgram4 = (ColorBalanceFilter) ((GlFilter) this.filter);
                // Integer division slows green and blue against red. For i=50 the components come
                // from 50, 25 and 16.
                float[] fArr = {FractionUpdater.interpolate(0.0f, 1.0f, i), FractionUpdater.interpolate(0.0f, 1.0f, i / 2), FractionUpdater.interpolate(0.0f, 1.0f, i / 3)};
                glTextureProgram4.color = fArr;
                glTextureProgram4.setFloatVec3(glTextureProgram4.colorLocation, fArr);
                return;
            case 4:
                ContrastFilter glTextureProgram5 = (ContrastFilter) ((GlFilter) this.filter);
                float h5 = FractionUpdater.interpolate(0.0f, 2.0f, i);
                glTextureProgram5.contrast = h5;
                glTextureProgram5.setFloat(glTextureProgram5.contrastLocation, h5);
                return;
            case 5:
                CrosshatchFilter glTextureProgram6 = (CrosshatchFilter) ((GlFilter) this.filter);
                // Spacing goes through its setter, while lineWidth is written directly and
                // uploaded.
                float h6 = FractionUpdater.interpolate(0.0f, 0.06f, i);
                float h7 = FractionUpdater.interpolate(0.0f, 0.006f, i);
                glTextureProgram6.setSpacing(h6);
                glTextureProgram6.lineWidth = h7;
                glTextureProgram6.setFloat(glTextureProgram6.lineWidthLocation, h7);
                return;
            case 6:
                EmbossFilter embossFilter = (EmbossFilter) ((GlFilter) this.filter);
                float h8 = FractionUpdater.interpolate(0.0f, 4.0f, i);
                embossFilter.intensity = h8;
                float f = -h8;
                // The 3x3 kernel scales with intensity and its centre stays 1. At intensity 0 only
                // the centre weight remains.
                float[] fArr2 = {-2.0f * h8, f, 0.0f, f, 1.0f, h8, 0.0f, h8, h8 * 2.0f};
                embossFilter.kernel = fArr2;
                // The kernel upload is deferred to the next draw.
                embossFilter.runOnDraw(new UniformTask(embossFilter, embossFilter.kernelLocation, fArr2, 7));
                return;
            case 7:
                ExposureFilter glTextureProgram7 = (ExposureFilter) ((GlFilter) this.filter);
                float h9 = FractionUpdater.interpolate(-10.0f, 10.0f, i);
                glTextureProgram7.exposure = h9;
                glTextureProgram7.setFloat(glTextureProgram7.exposureLocation, h9);
                return;
            case 8:
                EdgeDetectionFilter paintable = (EdgeDetectionFilter) ((GlFilter) this.filter);
                paintable.setLineSize(FractionUpdater.interpolate(0.0f, 5.0f, i));
                return;
            case 9:
                GammaFilter glTextureProgram8 = (GammaFilter) ((GlFilter) this.filter);
                float h10 = FractionUpdater.interpolate(0.0f, 3.0f, i);
                glTextureProgram8.gamma = h10;
                glTextureProgram8.setFloat(glTextureProgram8.gammaLocation, h10);
                return;
            case 10:
                GaussianBlurFilter glTextureProgram9 = (GaussianBlurFilter) ((GlFilter) this.filter);
                float h11 = FractionUpdater.interpolate(0.0f, 1.0f, i);
                glTextureProgram9.blurSize = h11;
                // Only the field is set here. The uniform update is queued to run on draw.
                glTextureProgram9.runOnDraw(new DispatchRunnable(glTextureProgram9, 29));
                return;
            case 11:
                GlassSphereFilter glTextureProgram10 = (GlassSphereFilter) ((GlFilter) this.filter);
                float h12 = FractionUpdater.interpolate(0.0f, 1.0f, i);
                glTextureProgram10.radius = h12;
                glTextureProgram10.setFloat(glTextureProgram10.radiusLocation, h12);
                return;
            case 12:
                HazeFilter glTextureProgram11 = (HazeFilter) ((GlFilter) this.filter);
                // Distance and slope share the same range and move together.
                float h13 = FractionUpdater.interpolate(-0.3f, 0.3f, i);
                glTextureProgram11.distance = h13;
                glTextureProgram11.setFloat(glTextureProgram11.distanceLocation, h13);
                float h14 = FractionUpdater.interpolate(-0.3f, 0.3f, i);
                glTextureProgram11.slope = h14;
                glTextureProgram11.setFloat(glTextureProgram11.slopeLocation, h14);
                return;
            case 13:
                HighlightShadowFilter glTextureProgram12 = (HighlightShadowFilter) ((GlFilter) this.filter);
                // Shadows and highlights move together over the same range.
                float h15 = FractionUpdater.interpolate(0.0f, 1.0f, i);
                glTextureProgram12.shadows = h15;
                glTextureProgram12.setFloat(glTextureProgram12.shadowsLocation, h15);
                float h16 = FractionUpdater.interpolate(0.0f, 1.0f, i);
                glTextureProgram12.highlights = h16;
                glTextureProgram12.setFloat(glTextureProgram12.highlightsLocation, h16);
                return;
            case 14:
                HueFilter glTextureProgram13 = (HueFilter) ((GlFilter) this.filter);
                float h17 = FractionUpdater.interpolate(0.0f, 360.0f, i);
                glTextureProgram13.hue = h17;
                // The degrees are kept in the field, but the uniform gets radians after wrapping
                // to [0, 360). 360 maps to 0 rad and 180 maps to π.
                float f2 = h17 % 360.0f;
                glTextureProgram13.setFloat(glTextureProgram13.hueLocation, (f2 * 3.1415927f) / 180.0f);
                return;
            case 15:
                NeonFrameFilter neonFrameGlTextureProgram = (NeonFrameFilter) ((GlFilter) this.filter);
                neonFrameGlTextureProgram.setIntensity(FractionUpdater.interpolate(0.0f, 1.0f, i));
                return;
            case 16:
                LuminanceThresholdFilter glTextureProgram14 = (LuminanceThresholdFilter) ((GlFilter) this.filter);
                float h18 = FractionUpdater.interpolate(0.0f, 1.0f, i);
                glTextureProgram14.threshold = h18;
                glTextureProgram14.setFloat(glTextureProgram14.thresholdLocation, h18);
                return;
            case 17:
                OpacityFilter opacityFilter = (OpacityFilter) ((GlFilter) this.filter);
                float h19 = FractionUpdater.interpolate(0.0f, 1.0f, i);
                // Opacity is uploaded only. No field keeps it.
                opacityFilter.setFloat(opacityFilter.opacityLocation, h19);
                return;
            case 18:
                SolarizeFilter glTextureProgram15 = (SolarizeFilter) ((GlFilter) this.filter);
                float h20 = FractionUpdater.interpolate(0.0f, 1.0f, i);
                glTextureProgram15.threshold = h20;
                glTextureProgram15.setFloat(glTextureProgram15.thresholdLocation, h20);
                return;
            case 19:
                PixelationFilter glTextureProgram16 = (PixelationFilter) ((GlFilter) this.filter);
                // The lower bound of 1 keeps the pixel size positive at zero progress.
                float h21 = FractionUpdater.interpolate(1.0f, 100.0f, i);
                glTextureProgram16.pixelSize = h21;
                glTextureProgram16.setFloat(glTextureProgram16.pixelSizeLocation, h21);
                return;
            case 20:
                PosterizeFilter glTextureProgram17 = (PosterizeFilter) ((GlFilter) this.filter);
                // Integer math maps 0 to 1 level, 50 to 25 levels and 100 to 50 levels.
                int i2 = (i * 49) / 100;
                int i3 = i2 + 1;
                glTextureProgram17.colorLevels = i3;
                glTextureProgram17.setInteger(glTextureProgram17.colorLevelsLocation, i3);
                return;
            case 21:
                VignetteFilter glTextureProgram18 = (VignetteFilter) ((GlFilter) this.filter);
                float h22 = FractionUpdater.interpolate(0.0f, 1.0f, i);
                glTextureProgram18.vignetteStart = h22;
                glTextureProgram18.setFloat(glTextureProgram18.vignetteStartLocation, h22);
                return;
            case 22:
                float[] fArr4 = new float[16];
                // Rotation is about the z axis, in whole degrees after integer division. i=1 gives
                // 3°, i=50 gives 180° and i=100 gives 360°.
                Matrix.setRotateM(fArr4, 0, (i * 360) / 100, 0.0f, 0.0f, 1.0f);
                TransformFilter transformFilter = (TransformFilter) ((GlFilter) this.filter);
                transformFilter.transform = fArr4;
                int i4 = transformFilter.transformLocation;
                transformFilter.runOnDraw(new UniformTask(transformFilter, i4, fArr4, 1));
                return;
            case 23:
                SaturationFilter glTextureProgram19 = (SaturationFilter) ((GlFilter) this.filter);
                float h23 = FractionUpdater.interpolate(0.0f, 2.0f, i);
                glTextureProgram19.saturation = h23;
                glTextureProgram19.setFloat(glTextureProgram19.saturationLocation, h23);
                return;
            case 24:
                SepiaFilter glTextureProgram20 = (SepiaFilter) ((GlFilter) this.filter);
                float h24 = FractionUpdater.interpolate(0.0f, 2.0f, i);
                glTextureProgram20.intensity = h24;
                glTextureProgram20.setFloat(glTextureProgram20.intensityLocation, h24);
                return;
            case 25:
                SharpenFilter glTextureProgram21 = (SharpenFilter) ((GlFilter) this.filter);
                float h25 = FractionUpdater.interpolate(-4.0f, 4.0f, i);
                glTextureProgram21.sharpness = h25;
                glTextureProgram21.setFloat(glTextureProgram21.sharpnessLocation, h25);
                return;
            case 26:
                SketchFilter glGLSurfaceViewGpuImageRenderer = (SketchFilter) ((GlFilter) this.filter);
                float h26 = FractionUpdater.interpolate(0.0f, 5.0f, i);
                // Element 1 of the group's filters must be an EdgeDetectionFilter.
                EdgeDetectionFilter mainRenderer = (EdgeDetectionFilter) glGLSurfaceViewGpuImageRenderer.filters.get(1);
                mainRenderer.setLineSize(h26);
                return;
            case 27:
                MixBlendFilter glTextureProgram22 = (MixBlendFilter) ((GlFilter) this.filter);
                float h27 = FractionUpdater.interpolate(0.0f, 1.0f, i);
                glTextureProgram22.mix = h27;
                glTextureProgram22.setFloat(glTextureProgram22.mixLocation, h27);
                return;
            case 28:
                HalftoneFilter glTextureProgram23 = (HalftoneFilter) ((GlFilter) this.filter);
                float h28 = FractionUpdater.interpolate(0.0f, 1.0f, i);
                glTextureProgram23.dotSize = h28;
                glTextureProgram23.setFloat(glTextureProgram23.dotSizeLocation, h28);
                return;
            // Any type outside 0–28 is treated as a swirl filter.
            default:
                SwirlFilter glTextureProgram24 = (SwirlFilter) ((GlFilter) this.filter);
                float h29 = FractionUpdater.interpolate(0.0f, 2.0f, i);
                glTextureProgram24.angle = h29;
                glTextureProgram24.setFloat(glTextureProgram24.angleLocation, h29);
                return;
        }
    }
}
