package session;

import app.protobuf.schema.ThreeDsRequest;

import io.reactivex.rxjava3.core.Completable;

/** Requests that the driver's session sends for a payment flow. */
public interface SessionOperations {
    Completable confirmThreeDs(ThreeDsRequest request);
}
