package binder;

import android.view.View;

import callback.ValueConsumer;

/** A checkable view: keeps its checked state and who hears the user's changes. */
public abstract class CheckableHolder {
    public final View view;
    public ValueConsumer<Boolean> listener;
    public boolean checked;

    public CheckableHolder(View view) {
        this.view = view;
    }

    public void bindListener(ValueConsumer<Boolean> listener) {
        this.listener = listener;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
        render();
    }

    /** Shows the checked state on the view. */
    public abstract void render();
}
