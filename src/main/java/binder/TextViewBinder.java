/*
 * Binder for a TextView that is passed in directly or found by id in an activity or row root.
 * setText casts the view to TextView, and setState only records the TextState in the state field.
 */
package binder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.style.TextState;

public class TextViewBinder extends ViewBinder {
    public TextState state;

    public TextViewBinder(TextView view) {
        super(view);
    }

    public TextViewBinder(Activity activity, int viewId) {
        super(activity, viewId);
    }

    /** flags is unused; rows pass 0. */
    public TextViewBinder(View root, int viewId, int flags) {
        super(root, viewId);
    }

    /**
     * The cast throws ClassCastException when the id resolved to a view that is not a TextView.
     */
    public final void setText(CharSequence text) {
        ((TextView) view).setText(text);
    }

    public final void setState(TextState state) {
        this.state = state;
    }

    public final void setOnClickListener(Runnable action) {
        view.setOnClickListener(v -> action.run());
    }
}
