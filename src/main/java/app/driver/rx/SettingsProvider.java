package app.driver.rx;

import api.payment.Channel;
import io.reactivex.rxjava3.core.Single;

/**
 * Loads the payment settings of a channel.
 */
public interface SettingsProvider {
    Single load(Channel channel);
}
