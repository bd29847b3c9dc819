/*
 * Declares a screen type that adds nothing of its own to ScreenComponent.
 */
package app.base;

import app.core.ScreenComponent;

public interface ScreenBase extends ScreenComponent {

}
