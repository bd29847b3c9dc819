package androidx.emoji2.text;

/** The countdown of an offer, in milliseconds: a is its full length, b the time left. */
public final class w_2 {
    public final long a;
    public final long b;

    public w_2(long a, long b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof w_2 && ((w_2) o).a == a && ((w_2) o).b == b;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a) * 31 + Long.hashCode(b);
    }
}
