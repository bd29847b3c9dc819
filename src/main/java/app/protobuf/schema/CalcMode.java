package app.protobuf.schema;

/**
 * PriceCalculator switches on ordinal(): 0 and 2 add the extra times, 1 does not.
 */
public enum CalcMode {
    TIME_AND_MILEAGE,
    TIME_AND_MILEAGE_WITHOUT_EXTRAS,
    TIME_HOURLY
}
