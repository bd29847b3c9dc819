package ride.offer.bubble;

import android.view.View;
import android.view.WindowManager;

import app.logging.Logger;

import java.util.StringJoiner;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The bubble's views in the window: the bubble itself, the dimmed overlay behind it, the close
 * target and the action button. state tells whether they are still in the window.
 */
public final class BubbleViews {
    public final WindowManager windowManager;
    public final View overlayView;
    public final View.OnLayoutChangeListener layoutListener;
    public final Lazy<Object> bubbleOverlay = LazyKt.lazy(() -> new BubbleOverlay());
    public final Logger logger = Logger.forClass(BubbleViews.class);
    public BubbleState state = BubbleState.SHOWN;
    /** What the bubble shows now; null when cleared. */
    public BubbleContent content;
    public boolean progressShown;

    private final View bubble;
    private final View close;
    private final View action;

    public BubbleViews(WindowManager windowManager, View bubble, View overlayView, View close, View action,
            View.OnLayoutChangeListener layoutListener) {
        this.windowManager = windowManager;
        this.bubble = bubble;
        this.overlayView = overlayView;
        this.close = close;
        this.action = action;
        this.layoutListener = layoutListener;
    }

    public View bubbleView() {
        return bubble;
    }

    public View closeView() {
        return close;
    }

    public View actionView() {
        return action;
    }

    /**
     * Shows content, or clears the bubble for null. New content restarts the progress; the action
     * button is shown only while visible content is there.
     */
    public void update(BubbleContent content, boolean contentChanged, boolean visible) {
        this.content = content;
        if (contentChanged) {
            setProgress(false);
        }
        bubble.setContentDescription(content == null ? null : describe(content));
        action.setVisibility(visible && content != null ? View.VISIBLE : View.GONE);
    }

    /** The bubble is drawn activated while its countdown progress runs. */
    public void setProgress(boolean shown) {
        progressShown = shown;
        bubble.setActivated(shown);
    }

    /** The spoken summary of the offer: its label, price, time, pickup address and destination. */
    static String describe(BubbleContent content) {
        StringJoiner text = new StringJoiner(", ");
        for (String part : new String[] {content.label, content.price, content.time, content.address, content.destination}) {
            if (part != null && !part.isEmpty()) {
                text.add(part);
            }
        }
        return text.toString();
    }
}
