/*
 * One presenter class serves two screens, chosen by screenIndex. Screen 0 receives a StoreBundle
 * through inject, zips the session's status subject with two selections built from the bundle's
 * stores, feeds the result to a ScreenConsumer, and closes on an EXIT action. Screen 1 builds a
 * ConfirmationModel and fills its icon, texts and cancel handler in setupViews. On attach or
 * ready, it pulls data from the target's provider and enables the confirm button. Other indices
 * fall back to base behaviour or do nothing, depending on the hook.
 */
package app.screens

import actions.ActionEvent
import actions.ActionType
import app.account.BaseScreen
import base.IndexedMapper
import bindings.ScreenBinding
import bundles.StoreBundle
import buttons.ButtonWidget
import cache.CacheHolder
import combiners.StateCombiner
import combiners.StoreCombiner
import app.orders.di.OrdersComponent
import confirmation.ConfirmationModel
import confirmation.ConfirmationTarget
import consumers.ScreenConsumer
import flags.StandaloneScreen
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.jdk8.ObservableMapOptional
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.subjects.BehaviorSubject
import labels.LabelWidget
import listeners.ClickAction
import mappers.EventMapper
import navigation.AnimationDirection
import navigation.AttachedView
import navigation.ReadyView
import driver.session.DriverSession
import sources.DataSource
import ui.UiBinding
import ui.UiContext
import ui.UiEvent
import values.DataWrapper
import java.util.Objects
import java.util.Optional

class ScreenPresenter(cache: CacheHolder, val screenIndex: Int) : BaseScreen(cache, screenIndex) {
    /**
     * The store bundle that inject gives screen 0 while the base constructor runs (so it has no
     * initializer that would reset it); screen 1 holds its ConfirmationModel.
     */
    lateinit var holder: Any

    init {
        // Only screen 1 replaces holder here. Screen 0 relies on the bundle stored by inject
        // during the base constructor.
        if (screenIndex == 1) {
            holder = ConfirmationModel(this)
        }
        // Screen 0 wires the store streams here. Screen 1 receives its data in
        // bindConfirmation instead.
        if (screenIndex == 0) {
            eventMapper = EventMapper(29)
            val subject: BehaviorSubject<*> = (session() as DriverSession).statusSubject
            // Requires inject to have stored a StoreBundle first. Otherwise reading the lateinit
            // holder throws UninitializedPropertyAccessException, or the cast fails.
            val stores = holder as StoreBundle
            val statusStore = stores.statusStore
            val statusMapper = IndexedMapper(2)
            val statusSubject = statusStore.subject
            // ObservableMapOptional maps each status to an Optional and emits only present values,
            // so statuses that the mapper turns into an empty Optional are dropped.
            val statusValues = ObservableMapOptional(statusSubject, statusMapper)
            val firstFieldMapper = IndexedMapper(14)
            val firstFields = ObservableMap(statusValues, firstFieldMapper)
            val detailsStore = stores.detailsStore
            val detailsMapper = IndexedMapper(8)
            val detailsSubject = detailsStore.subject
            val detailsValues = ObservableMapOptional(detailsSubject, detailsMapper)
            val combiner = Functions.toFunction(StoreCombiner(stores, 1))
            // This is RxJava's default buffer size. With delayError false, an error from any
            // source ends the zip at once.
            val bufferSize = Flowable.bufferSize()
            // zipArray pairs the n-th first field with the n-th details value, so each combined
            // item waits for one of each. startWithItem emits an empty Optional first, giving the
            // outer zip an initial item from this selection.
            val firstSelection = Observable.zipArray(combiner, false, bufferSize, firstFields, detailsValues).startWithItem(Optional.empty<Any>())
            // The second selection repeats the same pipeline over the same bundle, using mapper 13
            // instead of 14 and StoreCombiner 0 instead of 1.
            val otherStores = holder as StoreBundle
            val otherStatusStore = otherStores.statusStore
            val otherStatusMapper = IndexedMapper(2)
            val otherStatusSubject = otherStatusStore.subject
            val otherStatusValues = ObservableMapOptional(otherStatusSubject, otherStatusMapper)
            val secondFieldMapper = IndexedMapper(13)
            val secondFields = ObservableMap(otherStatusValues, secondFieldMapper)
            val otherDetailsStore = otherStores.detailsStore
            val otherDetailsMapper = IndexedMapper(8)
            val otherDetailsSubject = otherDetailsStore.subject
            val otherDetailsValues = ObservableMapOptional(otherDetailsSubject, otherDetailsMapper)
            val secondSelection = Observable.zipArray(Functions.toFunction(StoreCombiner(otherStores, 0)), false, bufferSize, secondFields, otherDetailsValues)
                .startWithItem(Optional.empty<Any>())
            // StateCombiner merges one session status with one item from each selection. Because
            // zip pairs items by position, a new state appears only after all three sources have
            // emitted again.
            val stateCombiner = StateCombiner(10)
            Objects.requireNonNull(subject, "source1 is null")
            Objects.requireNonNull(firstSelection, "source2 is null")
            Objects.requireNonNull(secondSelection, "source3 is null")
            // Combines the session state with both store selections.
            disposables.addAll(
                Observable.zipArray(Functions.toFunction(stateCombiner), false, bufferSize, subject, firstSelection, secondSelection)
                    .subscribe(ScreenConsumer(this, 25))
            )
        }
    }

    override fun createBinding(context: UiContext): UiBinding = when (screenIndex) {
        0 -> ScreenBinding(context, 13)
        else -> super.createBinding(context)
    }

    override fun animationDirection(): AnimationDirection = when (screenIndex) {
        1 -> AnimationDirection.TO_BOTTOM
        else -> defaultAnimationDirection
    }

    override fun onUiEvent(event: UiEvent) {
        when (screenIndex) {
            // The cast expects every event on screen 0 to be an ActionEvent. Only EXIT closes the
            // screen, and other types are ignored.
            0 -> if ((event as ActionEvent).type == ActionType.EXIT) {
                close()
            }
            else -> {}
        }
    }

    override fun setupViews() {
        when (screenIndex) {
            1 -> {
                // Base setup runs first, then the model's texts are filled from the strings'
                // current set, each read through a separate current() call.
                super.setupViews()
                (holder as ConfirmationModel).icon.setValue("attention")
                val title: LabelWidget = (holder as ConfirmationModel).title
                val provider = this.strings
                title.setValue(provider.current().titleText())
                (holder as ConfirmationModel).message.setValue(provider.current().messageText())
                (holder as ConfirmationModel).confirmButton.setValue(provider.current().confirmText())
                (holder as ConfirmationModel).cancelButton.setValue(provider.current().cancelText())
                (holder as ConfirmationModel).cancelButton.clickListener = ClickAction(this, 14)
            }
            else -> super.setupViews()
        }
    }

    override fun onAttach(view: AttachedView) {
        when (screenIndex) {
            // Screen 1 binds on attach without calling super.onAttach.
            1 -> bindConfirmation(view as ConfirmationTarget)
            else -> super.onAttach(view)
        }
    }

    override fun onReady(view: ReadyView) {
        when (screenIndex) {
            // Screen 1 binds again when ready, so bindConfirmation can run twice. Each run adds
            // another subscription and replaces the confirm click action.
            1 -> bindConfirmation(view as ConfirmationTarget)
            else -> {}
        }
    }

    /**
     * Screen 1 can never be closed. Other screens are closable unless this object implements
     * StandaloneScreen.
     */
    override fun isClosable(): Boolean = when (screenIndex) {
        1 -> false
        else -> (this as Any) !is StandaloneScreen
    }

    override fun inject(component: OrdersComponent) {
        // Runs in the base constructor, before screenIndex is set: variant carries it.
        when (variant) {
            // Only variant 0 receives a store bundle, because screen 1 sets holder in init.
            0 -> holder = component.storeBundle()
            else -> {}
        }
    }

    fun bindConfirmation(target: ConfirmationTarget) {
        // The provider's result is cast to DataSource, and its data is emitted as a one-item
        // Single. With no scheduler involved, the consumer runs during subscribe.
        val source = target.component.dataProvider.get() as DataSource
        val single = Single.just(DataWrapper(source.data).value())
        disposables.addAll(single.subscribe(ScreenConsumer(this, 27)))
        val confirmButton: ButtonWidget = (holder as ConfirmationModel).confirmButton
        // Confirm is enabled only after the data subscription is added. Its click goes to the
        // target, while the cancel action set in setupViews goes to this presenter.
        confirmButton.setEnabled(true)
        (holder as ConfirmationModel).confirmButton.clickListener = ClickAction(target, 13)
    }
}
