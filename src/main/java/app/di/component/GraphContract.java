/*
 * Empty interface that declares no members and extends no other type.
 */
package app.di.component;

public interface GraphContract {
}
