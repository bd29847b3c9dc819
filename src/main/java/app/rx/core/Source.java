package app.rx.core;

/**
 * The emitting side of a single-result source.
 */
public interface Source {
}
