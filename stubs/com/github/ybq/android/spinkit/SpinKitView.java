// Stand-in for com.github.ybq:Android-SpinKit's SpinKitView (not served here): a plain indeterminate
// ProgressBar; callers set its visibility and its indeterminate drawable.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
