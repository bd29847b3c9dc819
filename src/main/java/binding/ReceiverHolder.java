package binding;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import receiver.ValueReceiver;

/**
 * A value of a screen state that its view shows. widget picks the view's widget from the attached
 * screen; subject (also named clicks) carries the widget's events back.
 */
public class ReceiverHolder implements ValueReceiver {
    public final Object owner;
    public final Function widget;
    public final PublishSubject subject = PublishSubject.create();
    public final PublishSubject clicks = subject;
    public Object value;
    public boolean visible = true;
    /** Run after each change; the page that shows the value in its widget sets it. */
    public Runnable onChange;

    public ReceiverHolder(Object owner, Function widget) {
        this.owner = owner;
        this.widget = widget;
    }

    public void post(Object value) {
        this.value = value;
        if (onChange != null) {
            onChange.run();
        }
    }

    public final void setValue(Object value) {
        post(value);
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        if (onChange != null) {
            onChange.run();
        }
    }
}
