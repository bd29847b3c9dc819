/*
 * Empty interface that declares no members and extends no other type.
 */
package app.driver.rx;

public interface BusBinder {
}
