package offercards;

import app.ui.contract.ViewState;

import binding.ItemEvent;

/** An offer detail row; price and ETA share one state, and a null hint is hidden. */
public final class OfferDetailEvent implements ItemEvent {
    public final String title;
    public final String subtitle;
    public final String price;
    public final String eta;
    public final ViewState state;
    public final String hint;

    public OfferDetailEvent(String title, String subtitle, String price, String eta, ViewState state, String hint) {
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.eta = eta;
        this.state = state;
        this.hint = hint;
    }
}
