package model;

import api.payment.Channel;

/**
 * A receipt of a wallet payment: its label and token, if any. For the driver's Pix account
 * (PixAccount), filed under its id, the token is its smallest top-up (Amount).
 */
public class Receipt extends SettingsEntry {
    public final String label;
    public final Object token;

    public Receipt(Channel channel, String id, String label, Object token) {
        super(channel, id);
        this.label = label;
        this.token = token;
    }
}
