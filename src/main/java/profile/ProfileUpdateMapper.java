/*
 * Implements one RxJava Function whose kind, set by the constructor used, selects among three
 * mappings. Kind 0 chains a contacts update after a profile update status. Kind 1 turns a (Long,
 * StepEntry) pair into a step run as a Completable on a StepSource's scheduler. Kind 2, taken by
 * the default branch, filters, flattens and maps a payment method. The fields hold the captured
 * arguments, which each branch casts to its own types.
 */
package profile;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;

import payment.PaymentController;

import api.ContactsUpdateRequest;
import api.ProfileUpdateStatus;
import api.UpdateResult;
import billing.PaymentConfig;
import billing.PaymentMethod;
import billing.PaymentSettings;
import common.ContactsUpdater;
import app.core.MultiStepFunction;
import core.ProfileRepository;
import core.UpdateResultMapper;
import entries.StepEntry;
import filters.PaymentMethodFilter;
import steps.CompositeStep;
import steps.ConditionalStep;
import steps.EntryStep;
import steps.StepSource;
import steps.TimedStep;
import util.Pair;
import verification.MultiFunction;

// Mapping used by several flows; kind selects which one is applied.
public final class ProfileUpdateMapper implements Function {
    public final Object first;
    public final Object second;
    /**
     * Meaning depends on kind: whether contacts follow (0), a flag passed into the built steps
     * (1), or one passed into the payment filter (2).
     */
    public final boolean flag;
    public final int kind;

    public ProfileUpdateMapper(CompositeStep first, boolean flag, StepSource second) {
        this.kind = 1;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    @Override
    public final Object apply(Object o) {
        int kind = this.kind;
        boolean flag = this.flag;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    ContactsUpdater updater = (ProfileRepository) first;
                    ContactsUpdateRequest request = (ContactsUpdateRequest) second;
                    // Example: status UPDATED with flag true runs the contacts update mapped to a
                    // result; UPDATED with flag false emits UpdateResult.UPDATED at once; any
                    // other status gives an empty Maybe, so downstream sees neither success nor
                    // error.
                    return o == ProfileUpdateStatus.UPDATED ? flag ? updater.updateContacts(request).map(new UpdateResultMapper(1)) : Maybe.just(UpdateResult.UPDATED) : MaybeEmpty.INSTANCE;
                }
            case 1:
                {
                    CompositeStep step = (CompositeStep) first;
                    StepSource source = (StepSource) second;
                    Pair pair = (Pair) o;
                    // pair.first must be a non-null Long, because unboxing null throws
                    // NullPointerException.
                    long longValue = (Long) pair.first;
                    StepEntry entry = (StepEntry) pair.second;
                    int id = entry.getId();
                    CompositeStep nextStep;
                    // Entry id 4 builds a plain entry step with timed variant 0; any other id
                    // wraps this mapper's own step in a conditional step with timed variant 1.
                    if (id == 4) {
                        EntryStep entryStep = new EntryStep(entry, 2);
                        TimedStep timedStep = new TimedStep(entry, longValue, flag, 0);
                        nextStep = new CompositeStep(0, entryStep, timedStep);
                    } else {
                        ConditionalStep conditionalStep = new ConditionalStep(step, flag, longValue, entry);
                        TimedStep timedStep = new TimedStep(entry, longValue, flag, 1);
                        nextStep = new CompositeStep(0, conditionalStep, timedStep);
                    }
                    // The step is built here but runs only when the Completable is subscribed, on
                    // the source's scheduler, through MultiStepFunction variant 13.
                    return Observable.just(source).observeOn(source.scheduler).flatMapCompletable(new MultiStepFunction(nextStep, 13));
                }
            default:
                {
                    PaymentController controller = (PaymentController) first;
                    PaymentSettings settings = (PaymentSettings) second;
                    PaymentMethod method = (PaymentMethod) o;
                    // settings.config is read on each apply, not at construction.
                    PaymentConfig config = settings.config;
                    Maybe maybe = Maybe.just(method);
                    PaymentMethodFilter methodFilter = new PaymentMethodFilter(controller, method, flag);
                    // The method goes on only if PaymentMethodFilter accepts it; a rejected method
                    // ends empty, before the flatten and the map with MultiFunction variants 13
                    // and 14.
                    MaybeFilter filter = new MaybeFilter<>(maybe, methodFilter);
                    MultiFunction flattenFunction = new MultiFunction(13, controller, method);
                    MaybeFlatten flatten = new MaybeFlatten<>(filter, flattenFunction);
                    MultiFunction mapFunction = new MultiFunction(14, method, config);
                    return new MaybeMap<>(flatten, mapFunction);
                }
        }
    }

    public ProfileUpdateMapper(Object first, Object second, boolean flag) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    public ProfileUpdateMapper(boolean flag, ProfileRepository first, ContactsUpdateRequest second) {
        this.kind = 0;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
