/*
 * Adds no members to BaseView; showCredit takes it as its view argument.
 */
package app.credit;

import app.mvp.BaseView;

public interface CreditInfoView extends BaseView {
}
