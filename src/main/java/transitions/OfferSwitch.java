package transitions;

import androidx.emoji2.text.r_2;

import ordertracking.OfferTracker;

/** Opens the next offer once the switcher has dropped the shown one, with the slide animation. */
public final class OfferSwitch implements Runnable {
    public final int kind;
    public final r_2 switcher;
    public final OfferTracker offer;

    public OfferSwitch(int kind, r_2 switcher, OfferTracker offer) {
        this.kind = kind;
        this.switcher = switcher;
        this.offer = offer;
    }

    @Override
    public void run() {
        switcher.o(offer, true);
    }
}
