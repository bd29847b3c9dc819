/*
 * Rx mapping function whose caseIndex selects one of four flows: cases 0 to 2 take a MethodConfig
 * target and the default case takes an r_2 target. Case 2 fans a collection out through case 0 and
 * gathers the results into one list. Case 0 returns the account kept for an AccountState's
 * channel, or builds one from its entries after passing them through case 1. Case 1 flat-maps an
 * ActionData's items through ProfileUpdateMapper. The default case turns a DriverOnlineResult into
 * a Maybe that holds the failure reason, or an empty Maybe on success, and the enabled flag is
 * passed unchanged into every nested instance.
 */
package app.payments;

import app.protobuf.schema.DriverOnlineResult;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCollectSingle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapMaybe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.util.HashMapSupplier;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import androidx.emoji2.text.r_2;

import paymentmethods.MethodConfig;

import api.payment.Channel;

import app.model.AccountState;
import app.model.ActionData;
import app.driver.rx.ReadStateHolder;
import app.chat.state.ReadStateStore;
import app.account.CachedAccount;
import profile.ProfileUpdateMapper;
import app.pipeline.SwitchedStep;
import app.core.MultiStepFunction;
import app.rx.EventMapper;
import app.constants.OfferConstants;
import app.analytics.Analytics;

public final class AccountFlowFunction implements Function {
	public final int caseIndex;

	public final Object target;

	public final boolean enabled;

	public AccountFlowFunction(int caseIndex, Object obj, boolean z) {
		this.caseIndex = caseIndex;
		this.target = obj;
		this.enabled = z;
	}

	@Override
	public final Object apply(Object obj) {
		int caseIndex = this.caseIndex;
		boolean z = this.enabled;
		Object target = this.target;

		switch (caseIndex) {
			case 0: {
				MethodConfig paymentMethodsRepository = (MethodConfig) target;
				AccountState accountInitializationState = (AccountState) obj;
				ReadStateHolder stateHolder = (ReadStateHolder) paymentMethodsRepository.stateHolder;
				Channel channel = accountInitializationState.channel;
				// Empty when no account is kept for the channel, so it is built below.
				Maybe cached = Maybe.fromCallable(
						() -> (CachedAccount) ((ReadStateStore) stateHolder.store).accounts.get(channel));
				ArrayList entries = accountInitializationState.entries;
				Single single;
				// Null and empty entries both skip the grouping and give an empty map, so the
				// steps after this always receive a map.
				if (entries != null && !entries.isEmpty()) {
					// Each entry is expanded through case 1 of this class and grouped by the key
					// EventMapper(22) picks; each group is reduced to a Single by EventMapper(23),
					// and the results are put into a HashMap with keys from EventMapper(24) and
					// values from EventMapper(25).
					Observable grouped = Observable.fromIterable(entries)
							.flatMap(new AccountFlowFunction(1, paymentMethodsRepository, z))
							.groupBy(new EventMapper(22));
					ObservableFlatMapSingle balances =
							new ObservableFlatMapSingle<>(grouped, new EventMapper(23), false);
					BiConsumer collector =
							Functions.toMapKeyValueSelector(new EventMapper(24), new EventMapper(25));
					// The collector calls put for each result, so if two groups produce the same
					// key, the later one replaces the earlier one.
					single = new ObservableCollectSingle<>(balances, HashMapSupplier.asSupplier(), collector);
				}
				else {
					single = Single.just(Collections.emptyMap());
				}
				// The map feeds SwitchedStep(12), the result is mapped with the initialization
				// state, and then it is flat-mapped through MultiStepFunction on the repository;
				// switchIfEmpty subscribes to this chain only when the cache lookup is empty.
				SingleFlatMap flatMapped = new SingleFlatMap<>(single,
						new SwitchedStep(12, paymentMethodsRepository, accountInitializationState));
				SingleMap mapped =
						new SingleMap<>(flatMapped, new MultiStepFunction(accountInitializationState, 23));
				return cached.switchIfEmpty(
								new SingleFlatMap<>(mapped, new MultiStepFunction(paymentMethodsRepository, 22)))
						.toObservable();
			}
			case 1: {
				MethodConfig paymentMethodsRepository2 = (MethodConfig) target;
				ActionData authorizeSuccess = (ActionData) obj;
				ArrayList items = authorizeSuccess.items;
				Observable result;
				// A null item list gives an empty Observable rather than an error, and an empty
				// list also emits nothing.
				if (items == null) {
					result = ObservableEmpty.INSTANCE;
				}
				else {
					Observable observable = Observable.fromIterable(items);
					ProfileUpdateMapper mapper =
							new ProfileUpdateMapper(paymentMethodsRepository2, authorizeSuccess, z);
					// With delayErrors false, the first error from a mapped Maybe ends the stream,
					// and items whose Maybe completes empty add nothing.
					result = new ObservableFlatMapMaybe<>(observable, mapper, false);
				}
				return result;
			}
			case 2: {
				MethodConfig paymentMethodsRepository3 = (MethodConfig) target;
				Collection cards2 = (Collection) obj;
				// Each element runs through case 0 and toList gathers every emitted account in the
				// order flatMap merges them; an empty collection gives an empty list.
				return Observable.fromIterable(cards2)
						.flatMap(new AccountFlowFunction(0, paymentMethodsRepository3, z))
						.toList()
						.toObservable();
			}
			default: {
				r_2 onlineToggle = (r_2) target;
				DriverOnlineResult result = (DriverOnlineResult) obj;
				Maybe maybe;
				// On failure, the inverse of enabled is stored on the target and pushed through
				// its Subject, and the Maybe carries result.reason; for example, a failed attempt
				// with enabled true pushes false.
				if (!result.success) {
					((Subject) onlineToggle.e).onNext(onlineToggle.a = !z);
					maybe = Maybe.just(result.reason);
				}
				else {
					int flags = OfferConstants.flags;
					// On success, an analytics event named for the direction is logged (enabled
					// true picks the go-online event), and the empty Maybe means downstream sees
					// no value.
					Analytics.logEvent(z ? "Driver_GoOnline_Success" : "Driver_GoOffline_Success");
					maybe = MaybeEmpty.INSTANCE;
				}
				return maybe;
			}
		}
	}
}
