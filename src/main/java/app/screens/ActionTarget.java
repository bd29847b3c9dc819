package app.screens;

/**
 * A list row that an ActionRunner binds.
 */
public interface ActionTarget {
}
