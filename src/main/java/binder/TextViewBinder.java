package binder;

import android.app.Activity;
import android.widget.TextView;

import app.style.TextState;

public class TextViewBinder extends ViewBinder {
    public TextState state;

    public TextViewBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public final void setText(CharSequence text) {
        ((TextView) view()).setText(text);
    }

    public final void setState(TextState state) {
        this.state = state;
    }

    public final void setOnClickListener(Runnable action) {
        view().setOnClickListener(v -> action.run());
    }
}
