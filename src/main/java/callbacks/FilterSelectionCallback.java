/*
 * Selecting a filter builds it, shows it, and resets the adjust bar. Moves the user makes on that
 * bar then go to the filter's updater, which the next pick replaces.
 */
package callbacks;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.IOException;

import app.filter.FilterType;
import com.sellefen.collagic.activities.ImageEditActivity;
import controls.FractionUpdater;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Picks a filter of the strip: the image editor's GPUImageView shows it, and the adjust bar (shown
 * only for filters with something to adjust) drives the filter's fraction updater.
 */
public final class FilterSelectionCallback implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditActivity activity;
    public final int kind;
    public FractionUpdater updater;

    public FilterSelectionCallback(ImageEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onFilterSelected(FilterType type, String name) {
        GPUImageFilter picked;
        try {
            // On IOException a toast shows the name and message, and the previous filter, updater
            // and bar stay as they were.
            picked = type.createFilter(activity);
        } catch (IOException e) {
            Toast.makeText(activity, name + ": " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.gpuImageView.setFilter(picked);
        // A null updater means nothing to adjust, which hides the bar below.
        updater = type.createUpdater(picked);
        SeekBar adjustBar = activity.getAdjustBar();
        // The listener is set before setProgress(50), but that call reports fromUser false, so it
        // does not apply a fraction. The filter keeps its own setting until the user moves the
        // bar.
        adjustBar.setOnSeekBarChangeListener(this);
        adjustBar.setProgress(50);
        adjustBar.setVisibility(updater != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && updater != null) {
            // Progress runs from 0 to the bar's max, which ImageEditActivity sets to 100.
            updater.applyFraction(progress);
            // The filter changed in place, so the view must render again to show it.
            activity.gpuImageView.requestRender();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
