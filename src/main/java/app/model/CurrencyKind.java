package app.model;

/** Currency grouping key of balances. */
public enum CurrencyKind {
}
