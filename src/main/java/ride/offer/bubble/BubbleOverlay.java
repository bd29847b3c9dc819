package ride.offer.bubble;

/** The dimmed layer behind the bubble; a tap on it goes to listener, if one is set. */
public final class BubbleOverlay {
    public Runnable listener;

    public void onTap() {
        Runnable l = listener;
        if (l != null) {
            l.run();
        }
    }
}
