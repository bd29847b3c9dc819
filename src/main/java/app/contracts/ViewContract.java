/*
 * Marker interface that adds no members to BaseView.
 */
package app.contracts;

import mvp.BaseView;

public interface ViewContract extends BaseView {
}
