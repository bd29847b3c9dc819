/*
 * Combines two view contracts into one and adds no members.
 */
package order;

import presentation.BaseView;

import profile.ProfileStateView;

public interface OrderFormContract extends ProfileStateView, BaseView {
}
