/*
 * Values passed to StateScreen.setState; their declaration order fixes their ordinals.
 */
package app.ui.contract;

public enum ViewState {
    NORMAL,
    SUCCESS,
    ERROR
}
