/*
 * Empty interface with no members; DiComponent extends it as its only parent.
 */
package app.di.component;

public interface ComponentScope {
}
