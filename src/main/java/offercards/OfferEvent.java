package offercards;

import binding.ItemEvent;

/** An offer row: its title and subtitle. */
public final class OfferEvent implements ItemEvent {
    public final String title;
    public final String subtitle;

    public OfferEvent(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
