/*
 * Compares two Channel values by high first, and by low only when high ties, with both taken as
 * signed longs.
 */
package sorting;

import api.payment.Channel;

import java.util.Comparator;

/** Orders the session's channel listeners by channel id; other listeners keep their place. */
public final class ChannelComparator implements Comparator<Object> {
    public final Object owner;
    public final int kind;

    public ChannelComparator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // A pair with any non-Channel side counts as equal.
        if (!(a instanceof Channel) || !(b instanceof Channel)) {
            return 0;
        }
        Channel x = (Channel) a;
        Channel y = (Channel) b;
        int order = Long.compare(x.high, y.high);
        // For example, x with high 3 and low 9 against y with high 3 and low 2 ties on high, so
        // low decides and the result is positive.
        return order != 0 ? order : Long.compare(x.low, y.low);
    }
}
