package options;

/** Options of a retrying adapter; the adapter uses its own fixed retry window. */
public final class Options {
}
