package com.google.android.material.datepicker;

import android.view.View;

/**
 * The app's click listener of a row control (kind 8: the switch of a SwitchItemViewHolder, target
 * its SwitchViewBinder). The switch toggles itself; what the click tells further is not known.
 */
public final class l_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
