/*
 * Merges ProfileStateView and BaseView so one reference can serve both contracts.
 */
package app.view;

import profile.ProfileStateView;

import app.presentation.BaseView;

public interface DependencyHub extends ProfileStateView, BaseView {
}
