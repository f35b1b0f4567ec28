/*
 * Holds the views of an ad banner layout that a subclass finds and passes in: the ad container,
 * the ad view, three buttons, a spinner, a bottom container and a divider. The layout has no
 * variables and no observed fields, so the binding only carries view references.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;

public abstract class AdBannerBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final View divider;

    /**
     * Passes null as the binding component and 0 as the local field count, so the base class
     * tracks no observables. The arguments are stored once in final fields.
     */
    public AdBannerBaseBinding(View _root
        , FrameLayout adContainer, com.google.android.gms.ads.AdView adView
        , Button firstButton, Button secondButton, Button thirdButton
        , Spinner spinner, FrameLayout bottomContainer, View divider) {
        super(null, _root, 0);
        this.adContainer = adContainer;
        this.adView = adView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.spinner = spinner;
        this.bottomContainer = bottomContainer;
        this.divider = divider;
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
