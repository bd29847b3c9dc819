/*
 * Holds the update repository and the four payload mappers passed in, and exposes four
 * PublishSubjects that carry orders, ETAs, statuses and channel removals. The subjects are created
 * along with the hub, so subscribers can attach before anything is emitted. A PublishSubject
 * replays nothing, so each subscriber sees only what is emitted after it subscribes.
 */
package sync;

import io.reactivex.rxjava3.subjects.PublishSubject;

import payment.mapping.ApplePayPayloadMapper;
import payment.mapping.PayGatePayloadMapper;
import payment.mapping.PayMethodPayloadMapper;
import payment.mapping.ValidatePayloadMapper;

import remote.UpdateRepository;

import repository.UpdateSource;

/**
 * Publishes the server's cache updates: orders, ETAs and statuses by channel, and removed
 * channels, which every cache observer listens to.
 */
public final class UpdateHub extends service.EventHub implements UpdateSource, broadcast.Broadcaster {
    public final UpdateRepository repository;
    public final PayMethodPayloadMapper payMethodMapper;
    public final ApplePayPayloadMapper applePayMapper;
    public final ValidatePayloadMapper validateMapper;
    public final PayGatePayloadMapper payGateMapper;
    /**
     * FallbackSupplier reads the items of this subject as OrderInfo and filters them by channel.
     */
    public final PublishSubject orderUpdates = PublishSubject.create();
    public final PublishSubject etaUpdates = PublishSubject.create();
    public final PublishSubject statusUpdates = PublishSubject.create();
    public final PublishSubject channelRemovals = PublishSubject.create();

    /**
     * Stores each argument as given, with no null checks.
     */
    public UpdateHub(UpdateRepository repository, PayMethodPayloadMapper payMethodMapper,
            ApplePayPayloadMapper applePayMapper, ValidatePayloadMapper validateMapper,
            PayGatePayloadMapper payGateMapper) {
        this.repository = repository;
        this.payMethodMapper = payMethodMapper;
        this.applePayMapper = applePayMapper;
        this.validateMapper = validateMapper;
        this.payGateMapper = payGateMapper;
    }
}
