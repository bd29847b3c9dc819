package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image with a small indicator dot. */
public class ImageViewWithIndicator extends ImageView {
    public ImageViewWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
