/*
 * Declares a chat view type that adds no members of its own to BaseView.
 */
package app.chat.api;

import ui.BaseView;

public interface ChatEventSource extends BaseView {
}
