package cardpicker;

import com.google.android.gms.internal.measurement.P1_2;

import java.util.List;

/** Picks a card for a payment; only cards of allowedBanks can be picked when it is not empty. */
public final class CardPickerPresenter {
    public final P1_2 cardService;
    public final List allowedBanks;

    public CardPickerPresenter(P1_2 cardService, List allowedBanks) {
        this.cardService = cardService;
        this.allowedBanks = allowedBanks;
    }
}
