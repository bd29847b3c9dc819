/*
 * Empty interface extending BaseView; it adds no members of its own.
 */
package chat;

import screen.BaseView;

public interface ChatContract extends BaseView {
}
