/*
 * Carries the views of a text ad layout: an ad view, a close button, an icon, a title and a
 * container. A subclass hands each one in after finding it in the inflated tree. No variables or
 * observed fields are declared, so nothing here changes after construction.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class AdTextBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout adContainer;

    public AdTextBaseBinding(View _root
        , com.google.android.gms.ads.AdView adView, Button closeButton, ImageView iconView
        , TextView titleView, FrameLayout adContainer) {
        // A local field count of 0 means this binding reserves no slots for observables.
        super(null, _root, 0);
        this.adView = adView;
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.adContainer = adContainer;
    }

    public static final int sDefaultFlag = 0;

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
