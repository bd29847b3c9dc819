/*
 * Supplies the graph's values through get and also serves as an inject.Provider.
 */
package di;

public interface Provider extends inject.Provider {
    Object get();
}
