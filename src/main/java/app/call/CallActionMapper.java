/*
 * Maps each incoming item to a CALL_PHONE navigation event that carries the presenter's pickup
 * address in mode 0 and its dropoff address in any other mode.
 */
package app.call;

import channels.ChannelsLoad;

import io.reactivex.rxjava3.functions.Function;

import navigation.NavigationAction;
import navigation.NavigationEvent;

public final class CallActionMapper implements Function {
    public final int mode;
    public final CallPresenter presenter;

    public CallActionMapper(CallPresenter callPresenter, int mode) {
        this.mode = mode;
        this.presenter = callPresenter;
    }

    @Override
    public final Object apply(Object object) {
        NavigationAction action = NavigationAction.CALL_PHONE;
        int mode = this.mode;
        CallPresenter callPresenter = this.presenter;
        // The item is not used for the result. The address is read from the presenter when apply
        // runs, so the event carries whatever the field holds at that moment.
        ChannelsLoad channelsLoad = (ChannelsLoad)object;
        switch (mode) {
            default: {
                return new NavigationEvent(action, callPresenter.dropoffAddress);
            }
            case 0: 
        }
        return new NavigationEvent(action, callPresenter.pickupAddress);
    }
}
