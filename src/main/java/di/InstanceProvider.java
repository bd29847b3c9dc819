/*
 * Supplies an object on each get, as the implementation decides.
 */
package di;

public interface InstanceProvider {
    Object get();
}
