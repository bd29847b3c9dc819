/*
 * Mutable state of an account: its channel and its entry list.
 */
package app.model;

import api.payment.Channel;
import java.util.ArrayList;

public final class AccountState {
    public Channel channel;

    public ArrayList entries;
}
