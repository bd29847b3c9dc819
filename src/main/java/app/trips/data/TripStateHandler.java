/*
 * Keeps ProfileWrappers around TripMessage objects in a WrapperCollection, creating each around a
 * message whose value is null. onObjectUpdated only casts its arguments, so an update triggers no
 * further action here.
 */
package app.trips.data;

import app.messages.MessageWrapper;
import app.messages.ProfileWrapper;
import app.messages.WrapperCollection;

import proto.ProtoMessage;

import schema.TripMessage;

public final class TripStateHandler extends WrapperCollection {
    @Override
    public final MessageWrapper createObject() {
        TripMessage tripMessage = new TripMessage();
        tripMessage.value = null;
        return new ProfileWrapper(tripMessage);
    }

    @Override
    public final void onObjectUpdated(MessageWrapper wrapper, ProtoMessage protoMessage, ProtoMessage protoMessage2) {
        ProfileWrapper profileWrapper = (ProfileWrapper) wrapper;
        TripMessage tripMessage = (TripMessage) protoMessage;
        TripMessage tripMessage2 = (TripMessage) protoMessage2;
    }

    public TripStateHandler(int i) {
        super(i);
    }
}
