package usecase;

import app.protobuf.schema.ChannelsResult;

import driver.session.DriverSession;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import paymentapi.ChannelItem;
import paymentapi.ChannelKind;

import topup.PaymentSelection;

/**
 * Maps a session to the top-up choices its channels offer (the first and all of them); empty while
 * it offers none, when credit can only be added in an office.
 */
public final class OfficeMapper implements Function<Object, Optional<Object>> {
    public final int kind;

    public OfficeMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Optional<Object> apply(Object session) {
        ChannelsResult channels = (ChannelsResult) ((DriverSession) session).channelsResult;
        List topUp = new ArrayList();
        for (Object item : channels != null && channels.channelItems != null ? channels.channelItems : new ArrayList()) {
            if (((ChannelItem) item).kind == ChannelKind.TOP_UP) {
                topUp.add(((ChannelItem) item).channel);
            }
        }
        return topUp.isEmpty() ? Optional.empty() : Optional.of(new PaymentSelection(topUp.get(0), topUp));
    }
}
