/*
 * Receives the fresh SourceHandle the controller creates in attachListener.
 */
package app.map.overlay;

public
interface SourceListener {
    void provide(SourceHandle handle);
}
