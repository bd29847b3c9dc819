/*
 * Declares no members of its own beyond those of BaseView.
 */
package broadcast.filters;

import mvp.BaseView;

public interface ReceiverEventHandler extends BaseView {
}
