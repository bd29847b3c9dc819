/*
 * Empty interface that adds no members to the ComponentScope it extends.
 */
package app.di.component;

public interface DiComponent extends ComponentScope {
}
