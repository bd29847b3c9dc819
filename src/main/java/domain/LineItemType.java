package domain;

/** Callers switch on ordinal(): 0 credit, 2 fee, 3 charge, 4 adjustment; others show their name. */
public enum LineItemType {
    CREDIT,
    CANCELLATION,
    FEE,
    CHARGE,
    ADJUSTMENT,
    TRANSACTIONAL
}
