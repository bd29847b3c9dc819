/*
 * Declares no members beyond those of ScreenCallback.
 */
package app.profile.badge;

import app.core.ScreenCallback;

public interface BadgeSource
    extends ScreenCallback {
}
