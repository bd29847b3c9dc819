/*
 * Subclasses EditText with only the two-argument constructor that layout inflation calls, adding
 * no behaviour.
 */
package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The design system's text input. */
public class TextField extends EditText {
    public TextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
