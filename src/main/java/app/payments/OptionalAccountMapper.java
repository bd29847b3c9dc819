/*
 * Function that takes a Channel, loads it through the ConfigClient's SettingsProvider, and maps
 * the loaded value to an Optional, with caseIndex choosing which EventMapper does the mapping.
 */
package app.payments;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.jdk8.SingleMapOptional;

import api.payment.Channel;
import app.driver.rx.SettingsProvider;
import app.rx.EventMapper;

public final class OptionalAccountMapper implements Function {
    public final int caseIndex;

    public final ConfigClient client;

    public OptionalAccountMapper(ConfigClient paymentConfigClient, int caseIndex) {
        this.caseIndex = caseIndex;
        this.client = paymentConfigClient;
    }

    @Override
    public final Object apply(Object obj) {
        int caseIndex = this.caseIndex;
        ConfigClient paymentConfigClient = this.client;
        Channel channel = (Channel) obj;
        switch (caseIndex) {
            case 0: {
                Single single = ((SettingsProvider) paymentConfigClient.source).load(channel);
                // SingleMapOptional turns the Single into a Maybe: an empty Optional from the
                // mapper completes with no value, and a present one emits its content.
                return new SingleMapOptional<>(single, new EventMapper(20));
            }
            // Only the EventMapper index differs from case 0; the load call is the same.
            default: {
                Single single = ((SettingsProvider) paymentConfigClient.source).load(channel);
                return new SingleMapOptional<>(single, new EventMapper(21));
            }
        }
    }
}
