/*
 * Marker interface: a BaseView that adds no members.
 */
package app.receiver;

import app.base.BaseView;

public interface ScreenCallback extends BaseView {
}
