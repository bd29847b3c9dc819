package app.orders3;

import api.payment.Channel;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class SingleLookup implements Callable {

    public final int kind;
    public final TripSubjectHub owner;
    public final Channel key;

    public SingleLookup(TripSubjectHub owner, Channel key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object call() {
        // Kind 0 reads rejectRequests and other kinds read acceptRequests. A key with no entry
        // yields null.
        switch (kind) {
            case 0: {
                TripSubjectHub hub = owner;
                return (Single) hub.rejectRequests.get(key);
            }

            default: {
                TripSubjectHub hub2 = owner;
                return (Single) hub2.acceptRequests.get(key);
            }
        }
    }
}
