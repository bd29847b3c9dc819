package com.lanviren.taxi.newdriver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A slider the driver drags to the end to confirm an action. */
public class SlideToActionView extends View {
    public SlideToActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
