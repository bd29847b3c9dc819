package telemetry;

/** Traces the app's operations for telemetry. */
public final class Tracer extends currency.CurrencyManager {
}
