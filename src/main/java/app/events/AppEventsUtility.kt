/*
 * Provides static helpers for app event and payment code. They turn a payment status tuple into a
 * display label, fold optional payment items and event counts into a priced batch result, and tag
 * stack-trace frames with SDK feature names. They also persist events to a private file and build
 * an image-picking chooser. Some helpers call others: buildBatchResult calls isEligible, and
 * launchImageChooser calls hasCameraPermission and queryImageIntents. savePersistedEvents writes
 * the events file, and loadPersistedEvents reads it and then deletes it. The state these helpers
 * share is the debugEnabled flag and the lazily filled FeatureRegistry mapping.
 */
package app.events

import android.Manifest.permission
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_GET_CONTENT
import android.content.Intent.ACTION_PICK
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.MediaStore.ACTION_IMAGE_CAPTURE
import android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
import android.view.View
import api.payment.Currency
import api.payment.EventCount
import api.payment.Money
import api.payment.PaymentMethod
import app.protobuf.schema.BatchConfig
import app.protobuf.schema.OrderStatus
import app.protobuf.schema.PaymentFlags
import app.protobuf.schema.PaymentItem
import app.protobuf.schema.ResultEntry
import app.protobuf.schema.SamplingConfig
import batches.BatchResult
import channels.BufferChannel
import channels.BufferDefaults
import channels.ConflatedChannel
import checks.Checks
import com.appsflyer.internal.i_2
import kotlin.coroutines.Continuation
import coroutines.ContextKeys
import errors.ExceptionUtils
import features.Feature
import features.FeatureRegistry
import features.IoUtils
import app.format.CurrencyFormatter
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.ObjectOutputStream
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Optional
import java.util.function.Function
import app.driver.booking.OfferUtils
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Intrinsics
import launch.CoroutineRunner
import app.util.MoneyUtils
import org.json.JSONArray
import pricing.PaymentStatus
import pricing.PriceCalculator
import reports.AnalysisReport
import reports.ReportType
import resources.ResourceStrings
import scopes.CoroutineScopeHolder
import scopes.SuspendingResult
import sdk.AppContextHolder
import sdk.FeatureFlags
import textutil.AddressFormatter
import tuples.ChannelFactory
import urls.ParsedUrl

/**
 * Subclasses supply only the two abstract members at the end; every helper lives in the companion
 * and is exposed as a Java static.
 */
abstract class AppEventsUtility {

    companion object {
        /**
         * The same name is used by the writer and the reader, both inside the app's private files
         * directory, so renaming it orphans any file already written.
         */
        private const val PERSISTED_EVENTS_FILENAME = "AppEventsLogger.persistedevents"
        /**
         * The chooser result comes back to the activity's onActivityResult under this code, so any
         * handler there must compare against the same value.
         */
        private const val OPEN_PHOTO_REQUEST_CODE = 200

        /**
         * When false, detectFeatures returns at once and records nothing.
         */
        @JvmField var debugEnabled: Boolean = false

        /**
         * Picks the label from the ordinal of the tuple's first element. It reads the methods list
         * from second, an optional card number from third, an OrderStatus from fourth, Money from
         * fifth and nullable PaymentFlags from sixth. For example, ordinal 0 with [WALLET, CASH]
         * yields walletAndCashLabel.
         */
        @JvmStatic
        fun resolvePaymentLabel(
            paymentStatus: ChannelFactory,
            orderStatusToString: Function<OrderStatus, String>,
            strs: ResourceStrings,
            currencyFormatter: CurrencyFormatter
        ): String? {
            when ((paymentStatus.first as PaymentStatus).ordinal) {
                0 -> {
                    val methods = paymentStatus.second as List<PaymentMethod>
                    val cardNumber = paymentStatus.third as String?
                    return when (methods.size) {
                        // A single method is matched by ordinal; ordinal 2 and any unlisted
                        // ordinal fall through to the default label.
                        1 -> when (methods.iterator().next().ordinal) {
                            0 -> strs.firstMethodLabel()
                            // The number is included only when hasText accepts it; otherwise the
                            // plain card label is used.
                            1 -> if (AddressFormatter.hasText(cardNumber)) strs.cardLabelWithNumber(cardNumber) else strs.cardLabel()
                            3 -> strs.fourthMethodLabel()
                            4 -> strs.fifthMethodLabel()
                            5 -> strs.sixthMethodLabel()
                            6 -> strs.seventhMethodLabel()
                            7 -> strs.eighthMethodLabel()
                            else -> strs.defaultPaymentLabel()
                        }
                        // Two methods get a combined label only when one is WALLET. The partner is
                        // tested in the order card, cash, terminal, Apple Pay, and the first match
                        // wins.
                        2 -> {
                            if (methods.contains(PaymentMethod.WALLET)) {
                                when {
                                    methods.contains(PaymentMethod.CREDIT_CARD) ->
                                        if (AddressFormatter.hasText(cardNumber)) strs.walletAndCardLabelWithNumber(cardNumber) else strs.walletAndCardLabel()
                                    methods.contains(PaymentMethod.CASH) -> strs.walletAndCashLabel()
                                    methods.contains(PaymentMethod.TERMINAL) -> strs.walletAndTerminalLabel()
                                    methods.contains(PaymentMethod.APPLE_PAY) -> strs.walletAndApplePayLabel()
                                    else -> strs.defaultPaymentLabel()
                                }
                            } else {
                                strs.defaultPaymentLabel()
                            }
                        }
                        else -> strs.defaultPaymentLabel()
                    }
                }
                1 -> return strs.defaultPaymentLabel()
                2 -> {
                    // Non-null flags give the enabled or disabled label; null flags fall back to
                    // the caller's OrderStatus-to-string function.
                    return (paymentStatus.sixth as PaymentFlags?)?.let { flags ->
                        if (flags.enabled) strs.enabledLabel() else strs.disabledLabel()
                    } ?: orderStatusToString.apply(paymentStatus.fourth as OrderStatus)
                }
                3 -> return strs.amountLabel(currencyFormatter.format(paymentStatus.fifth as Money))
                else -> return orderStatusToString.apply(paymentStatus.fourth as OrderStatus)
            }
        }

        /**
         * Returns empty unless the counts and items line up. Present items add their totals to the
         * sum. Absent slots gather their event-count entries into one group, which PriceCalculator
         * prices. The result carries the sum, the counts, eligibility, read-only entries and the
         * price ratio.
         */
        @JvmStatic
        fun buildBatchResult(
            priceFactor: Double,
            currency: Currency?,
            eventCount: EventCount?,
            settings: BatchConfig,
            items: List<Optional<PaymentItem>>?
        ): Optional<BatchResult> {
            // At least one source is needed: a non-null eventCount or a non-empty items list.
            if (eventCount != null || !Checks.isNullOrEmpty(items)) {
                // With no counts there is nothing to price missing items from, so one absent
                // element rejects the whole batch.
                if (eventCount == null) {
                    // Without counts every item has to be present
                    for (next in items!!) {
                        if (!next.isPresent) {
                            return Optional.empty()
                        }
                    }
                }

                // With counts, the entries must be non-null, and when items exist their size must
                // equal the number of entries. For example, 3 entries with 2 items returns empty.
                if ((eventCount == null || eventCount.entries != null) &&
                    (eventCount == null || !Checks.hasItems(items) || eventCount.entries!!.size == items!!.size)
                ) {
                    // The entries size is used first, then the items size, so zero entries or zero
                    // items end in empty.
                    val iterations = eventCount?.entries?.size ?: items?.size ?: 0
                    if (iterations == 0) {
                        return Optional.empty()
                    }

                    var sum = Money(0L, currency)
                    val orders = ArrayList<ResultEntry>()
                    var promoHasMembershipPrice = false
                    var promos: EventCount? = null

                    for (i in 0 until iterations) {
                        // When items is null or empty, every index counts as absent, and all count
                        // entries go to the priced group.
                        val item: Optional<PaymentItem> = if (Checks.hasItems(items)) items!![i] else Optional.empty()
                        var total = Money(0L, currency)
                        if (item.isPresent) {
                            total = item.get().total
                            sum = MoneyUtils.add(sum, total)
                            // This flag becomes true only when the first slot is present; it is
                            // passed to calculatePrice.
                            if (i == 0) {
                                promoHasMembershipPrice = true
                            }
                        } else if (eventCount != null) {
                            if (promos == null) promos = EventCount()
                            promos.quantity += eventCount.entries!![i].quantity
                            promos.total += eventCount.entries!![i].total
                        }

                        // Each index gets an entry even when absent, with a zero total and a null
                        // item, so the entries stay aligned with the counts.
                        orders.add(ResultEntry().also {
                            it.present = item.isPresent
                            it.total = total
                            it.item = item.orElse(null)
                        })
                    }

                    // Stays 1.0 when nothing needed pricing.
                    var ratio = 1.0
                    if (promos != null) {
                        val eventCountMillis = promos.total

                        val loadCycle: SamplingConfig
                        // Mode ordinal 1 splits the total 20/80 across the second and third
                        // arguments; any other mode passes 0 and the whole total. Both values are
                        // truncated by toLong, so a total of 1003 gives 200 and 802.
                        if (settings.mode.ordinal != 1) {
                            loadCycle = SamplingConfig(settings.rate, 0L, eventCountMillis, promos.quantity.toDouble())
                        } else {
                            loadCycle = SamplingConfig(
                                settings.rate,
                                (0.2 * eventCountMillis).toLong(),
                                (eventCountMillis * 0.8).toLong(),
                                promos.quantity.toDouble()
                            )
                        }

                        // The calculated price is added on top of the present items' totals.
                        val result = PriceCalculator.calculatePrice(settings, currency, loadCycle, promoHasMembershipPrice, priceFactor)
                        sum = MoneyUtils.add(sum, result.price)
                        ratio = result.ratio
                    }

                    return Optional.of(
                        BatchResult(
                            sum,
                            eventCount,
                            isEligible(settings, orders),
                            Collections.unmodifiableList(orders),
                            ratio
                        )
                    )
                }
            }

            return Optional.empty()
        }

        /**
         * Maps each stack frame's class name to a feature by prefix match. It marks each matched
         * feature in shared preferences and, when reporting is on, saves one analysis report
         * listing the distinct features.
         */
        @JvmStatic
        fun detectFeatures(e: Throwable?) {
            if (!debugEnabled || e == null) return
            val all = HashSet<String>()
            for (element in e.stackTrace) {
                val classStr = element.className
                var feature = Feature.Unknown
                // The lock guards the one-time fill: the mapping is populated only while empty, so
                // the first call seeds it and later calls reuse it.
                val storeMap = synchronized(FeatureRegistry.featureMapping) {
                    val mapping = FeatureRegistry.featureMapping
                    if (mapping.isEmpty()) {
                        mapping[Feature.AAM] = arrayOf("com.facebook.appevents.aam.")
                        mapping[Feature.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                        mapping[Feature.CloudBridge] = arrayOf("com.facebook.appevents.cloudbridge.")
                        mapping[Feature.ErrorReport] = arrayOf("com.facebook.internal.instrument.errorreport.")
                        mapping[Feature.AnrReport] = arrayOf("com.facebook.internal.instrument.anrreport.")
                        mapping[Feature.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                        mapping[Feature.SuggestedEvents] = arrayOf("com.facebook.appevents.suggestedevents.")
                        mapping[Feature.RestrictiveDataFiltering] =
                            arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                        mapping[Feature.IntelligentIntegrity] =
                            arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                        mapping[Feature.ProtectedMode] =
                            arrayOf("com.facebook.appevents.integrity.ProtectedModeManager")
                        mapping[Feature.MACARuleMatching] =
                            arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
                        mapping[Feature.EventDeactivation] = arrayOf("com.facebook.appevents.eventdeactivation.")
                        mapping[Feature.OnDeviceEventProcessing] =
                            arrayOf("com.facebook.appevents.ondeviceprocessing.")
                        mapping[Feature.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                        mapping[Feature.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                    }
                    mapping
                }
                // The first key in map iteration order whose prefix matches wins. Entries that
                // name a full class also match any class name beginning with that text.
                for ((key, values) in storeMap) {
                    if (values.any { classStr.startsWith(it) }) {
                        feature = key
                        break
                    }
                }
                if (feature != Feature.Unknown) {
                    // Stores the SDK version under the feature's key
                    AppContextHolder.getApplicationContext()
                        .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0)
                        .edit()
                        .putString(Intrinsics.stringPlus("FBSDKFeature", feature), "16.3.0")
                        .apply()
                    // The set removes duplicates, so a feature seen in many frames is reported
                    // once.
                    all.add(feature.toString())
                }
            }

            // No report is written unless reporting is enabled and at least one frame matched a
            // feature.
            if (
                FeatureFlags.isReportingEnabled() &&
                all.isNotEmpty()
            ) {
                AnalysisReport().also {
                    it.type = ReportType.Analysis
                    // The timestamp is in seconds, and the file name is analysis_log_ followed by
                    // those seconds and .json.
                    it.timestamp = System.currentTimeMillis() / 1000
                    it.features = JSONArray(all)
                    it.filename = StringBuffer().append("analysis_log_").append(it.timestamp.toString()).append(".json").toString()
                    it.save()
                }
            }
        }

        /**
         * A fixed-price configuration is always eligible. Otherwise every entry must be present,
         * and a null or empty list gives false.
         */
        @JvmStatic
        fun isEligible(
            settings: BatchConfig,
            elements: List<ResultEntry>?
        ): Boolean =
            PriceCalculator.isFixedPrice(settings) || (
                !Checks.isNullOrEmpty(elements) &&
                    elements!!.stream().allMatch { it.present == true }
            )

        /**
         * Builds one explicit copy of an image intent per activity that resolves it, each pinned
         * to that activity's component and package.
         */
        @JvmStatic
        fun queryImageIntents(packageManager: PackageManager, action: String): ArrayList<Intent> {
            val intentList = ArrayList<Intent>()
            // GET_CONTENT is sent without data; any other action targets the external images
            // content URI.
            val intent = if (action == "android.intent.action.GET_CONTENT") {
                Intent(action)
            } else {
                Intent(action, EXTERNAL_CONTENT_URI)
            }
            intent.type = "image/*"
            packageManager.queryIntentActivities(intent, 0).forEach { resolveInfo ->
                with(Intent(intent)) {
                    val info = resolveInfo.activityInfo
                    component = ComponentName(info.packageName, info.name)
                    setPackage(resolveInfo.activityInfo.packageName)
                    intentList.add(this)
                }
            }
            // Removes only the first DocumentsActivity entry; the break is required because
            // removing from a list during its for-each loop would otherwise throw
            // ConcurrentModificationException on the next step.
            for (candidate in intentList) {
                if (candidate.component?.className == "com.android.documentsui.DocumentsActivity") {
                    intentList.remove(candidate)
                    break
                }
            }
            return intentList
        }

        /**
         * Writes the events with Java serialization, replacing the private file. On any failure it
         * deletes the file so a partly written stream is never read back, and the stream is always
         * closed.
         */
        @JvmStatic
        fun savePersistedEvents(eventsToPersist: PersistedEvents) {
            val applicationContext = AppContextHolder.getApplicationContext()
            var ois: ObjectOutputStream? = null
            try {
                ois = ObjectOutputStream(
                    BufferedOutputStream(
                        applicationContext.openFileOutput(
                            PERSISTED_EVENTS_FILENAME,
                            Context.MODE_PRIVATE
                        )
                    )
                )
                ois.writeObject(eventsToPersist)
            } catch (e: Throwable) {
                android.util.Log.w("x1.h", "Got unexpected exception while persisting events: ", e)
                try {
                    applicationContext.getFileStreamPath(PERSISTED_EVENTS_FILENAME).delete()
                } catch (_: Exception) {
                }
            } finally {
                IoUtils.closeQuietly(ois)
            }
        }

        /**
         * Reads the file once and always deletes it in the finally block, even after a successful
         * read, so each saved batch is returned at most once. A missing file or any read error
         * yields a new empty PersistedEvents. The method is synchronized, so concurrent callers
         * cannot both consume one file.
         */
        @JvmStatic
        @Synchronized
        fun loadPersistedEvents(): PersistedEvents {
            val applicationContext = AppContextHolder.getApplicationContext()
            var ois: PersistedEventsInputStream? = null

            try {
                val inputStream = applicationContext.openFileInput(PERSISTED_EVENTS_FILENAME)
                ois = PersistedEventsInputStream(BufferedInputStream(inputStream))
                return ois.readObject() as PersistedEvents
            } catch (_: FileNotFoundException) {
                // nothing has been persisted yet
            } catch (e: Exception) {
                android.util.Log.w("x1.h", "Got unexpected exception while reading events: ", e)
            } finally {
                IoUtils.closeQuietly(ois)
                try {
                    applicationContext.getFileStreamPath(PERSISTED_EVENTS_FILENAME).delete()
                } catch (e: Exception) {
                    android.util.Log.w("x1.h", "Got unexpected exception when removing events file: ", e)
                }
            }

            return PersistedEvents()
        }

        /**
         * True when the camera permission is requested in the manifest and the
         * runtime check does not report it as granted.
         */
        @JvmStatic
        fun hasCameraPermission(context: Context): Boolean {
            // Below API 23 the result is always false.
            if (Build.VERSION.SDK_INT >= 23) {
                // The manifest check compares requested permissions case-insensitively; a missing
                // package or a null permission list counts as not declared.
                val declared = try {
                    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                        .requestedPermissions
                        ?.any { it.equals(permission.CAMERA, ignoreCase = true) }
                        ?: false
                } catch (_: PackageManager.NameNotFoundException) {
                    false
                }
                if (declared) {
                    return i_2.w(context) != 0
                }
            }

            return false
        }

        /**
         * True when the permission check fails and the uri cannot be opened.
         */
        @JvmStatic
        fun isUriPermissionRequired(context: Context, uri: Uri): Boolean {
            // Opening and closing a stream probes access: an exception returns true, while a null
            // stream or a successful open returns false.
            if (Build.VERSION.SDK_INT >= 23 && i_2.B(context) != 0) {
                try {
                    context.contentResolver.openInputStream(uri)?.close()
                } catch (e: Exception) {
                    return true
                }
            }
            return false
        }

        /**
         * Builds a chooser from camera capture intents, when hasCameraPermission returns false,
         * plus image-picking intents, and starts it for a result.
         */
        @JvmStatic
        fun launchImageChooser(context: Activity) {
            val string = context.getString(R.string.pick_image_select_title)
            val intentList = ArrayList<Intent>()
            val pm = context.packageManager

            if (!hasCameraPermission(context)) {
                val intentCameraList = ArrayList<Intent>()

                val tmpFile = context.externalCacheDir
                var outputFileUri: Uri? = null
                // Without an external cache directory, camera intents get no EXTRA_OUTPUT, and the
                // capture apps decide where the image goes.
                if (tmpFile != null) {
                    outputFileUri = Uri.fromFile(File(tmpFile.path, "pickImageResult.jpeg"))
                }
                val intent = Intent(ACTION_IMAGE_CAPTURE)
                for (resolveInfo in pm.queryIntentActivities(intent, 0)) {
                    with(Intent(intent)) {
                        val info = resolveInfo.activityInfo
                        component = ComponentName(info.packageName, info.name)
                        setPackage(resolveInfo.activityInfo.packageName)
                        if (outputFileUri != null) {
                            putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
                        }
                        intentCameraList.add(this)
                    }
                }
                intentList.addAll(intentCameraList)
            }

            // Falls back to ACTION_PICK only when no activity handles GET_CONTENT for images.
            var imageList = queryImageIntents(pm, ACTION_GET_CONTENT)
            if (imageList.count() == 0) {
                imageList = queryImageIntents(pm, ACTION_PICK)
            }

            intentList.addAll(imageList)
            var chosenInitialIntent: Intent
            // The last intent becomes the chooser's main target and is removed so it is not listed
            // twice; with no intents, a blank Intent is used.
            if (intentList.isEmpty()) {
                chosenInitialIntent = Intent()
            } else {
                chosenInitialIntent = intentList[intentList.size - 1]
                intentList.removeAt(intentList.size - 1)
            }

            with(Intent.createChooser(chosenInitialIntent, string)) {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable>())
                context.startActivityForResult(this, OPEN_PHOTO_REQUEST_CODE)
            }
        }

        /**
         * Appends "?query" only when a query exists; path "/a" with query "b=1" gives "/a?b=1",
         * and a null query gives "/a".
         */
        @JvmStatic
        fun buildUrlString(url: ParsedUrl): String =
            url.path() + (url.query()?.let { "?$it" } ?: "")

        /**
         * A null f returns g unchanged. An ArrayList f gets g appended in place and is returned.
         * Any other f becomes a new list [f, g].
         */
        @JvmStatic
        fun appendToList(f: Any?, g: Any?): Any? =
            f?.let {
                if (it is ArrayList<*>) {
                    (it as ArrayList<Any?>).add(g)
                    it
                } else {
                    ArrayList<Any?>(4).apply {
                        add(it)
                        add(g)
                    }
                }
            } ?: g

        /**
         * Overflow mode 1 is the default. Any capacity not matched below, including other
         * negatives, goes to the last branch.
         */
        @JvmStatic
        fun makeChannel(capacity: Int, onBufferOverflow: Int = 1): BufferChannel<Any?> {
            // -2 asks for the default buffered capacity, -1 for a conflated channel
            return when (capacity) {
                -2 -> if (onBufferOverflow == 1) BufferChannel(BufferDefaults.defaultCapacity, null) else ConflatedChannel(
                    1, onBufferOverflow, null)
                -1 -> {
                    // Throws IllegalArgumentException for any overflow mode other than 1, so only
                    // the default mode reaches the conflated channel.
                    require(onBufferOverflow == 1) { "CONFLATED capacity cannot be used with non-default onBufferOverflow" }
                    ConflatedChannel(1, 2, null)
                }
                0 -> if (onBufferOverflow == 1) BufferChannel(0, null) else ConflatedChannel(1, onBufferOverflow, null)
                // An unlimited capacity ignores the overflow mode and always gets a plain buffer
                // channel.
                Int.MAX_VALUE -> BufferChannel(Int.MAX_VALUE, null)
                else -> if (onBufferOverflow == 1) BufferChannel(capacity, null) else ConflatedChannel(
                    capacity,
                    onBufferOverflow,
                    null
                )
            }
        }

        /**
         * A context that already holds a job is used as is; otherwise a new job from OfferUtils is
         * added, so the scope always has one.
         */
        @JvmStatic
        fun createCoroutineScope(context: CoroutineContext): CoroutineScopeHolder =
            CoroutineScopeHolder(context.get(ContextKeys.jobKey)?.let { context } ?: context.plus(OfferUtils.createJob()))

        /**
         * A null receiver does nothing. With no cause, close errors propagate. With a cause, a
         * close error is added to it as suppressed, so the original failure stays the one thrown
         * by the caller.
         */
        @JvmStatic
        fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
            this == null -> Unit
            cause == null -> close()
            else -> try {
                close()
            } catch (closeException: Throwable) {
                ExceptionUtils.addSuppressed(cause, closeException)
            }
        }

        /**
         * Runs [block] undispatched in a new scope bound to the caller's continuation.
         */
        @JvmStatic
        fun executeSuspending(block: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any? {
            // The continuation's own context is reused, so the block runs with the caller's
            // context elements.
            val exec = SuspendingResult(continuation, continuation.context)
            return CoroutineRunner.startUndispatched(exec, exec, block)
        }
    }

    /**
     * Implementations may return null when no view matches the id.
     */
    abstract fun findView(id: Int): View?
    abstract fun isReady(): Boolean
}
