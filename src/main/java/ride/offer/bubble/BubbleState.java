package ride.offer.bubble;

/** Whether the bubble's views are in the window. */
public enum BubbleState {
    SHOWN,
    HIDDEN
}
