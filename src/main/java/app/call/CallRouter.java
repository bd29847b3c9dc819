/*
 * Marker interface: a Router subtype that adds no members of its own.
 */
package app.call;

import component.Router;

public interface CallRouter
extends Router {
}
