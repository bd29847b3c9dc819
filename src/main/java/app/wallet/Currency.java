package app.wallet;

/** A currency by its code; groups of transactions are keyed by it. */
public final class Currency {
    public final String code;

    public Currency(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Currency && java.util.Objects.equals(code, ((Currency) obj).code);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(code);
    }
}
