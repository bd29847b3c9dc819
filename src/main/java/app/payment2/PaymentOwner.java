/*
 * Marker interface that adds no members to BaseView.
 */
package app.payment2;

import mvp.BaseView;

public interface PaymentOwner extends BaseView {
}
