package app.widget;

/** A widget slot that shows the data last set. */
public final class ReceiverImage implements app.icon.IconView {
    public Object data;

    public void setData(Object data) {
        this.data = data;
    }
}
