/*
 * Gathers many unrelated roles in one class. kind picks what target holds, and most methods cast
 * target to the type their role needs, so calling a method meant for another kind fails at that
 * cast. The protobuf-style writers either pass each field to a q_2 (kind 8) or hand-encode it into
 * an OutputStream (kind 0 through the OutputStream constructor). The hand-encoded path builds
 * every field from writeTag, writeVarint32/64 and writeRawByte. Other kinds serve as a task latch
 * listener, list item source, location sink and fix filter, trace converter, rollout parser,
 * digest, regex cache, tracker starter and calendar sharer, and the fix filter keeps its state in
 * target between calls.
 */
package app.messaging

import android.util.Log
import androidx.core.content.FileProvider
import androidx.fragment.app.o_2
import adapter.Item
import adapter.ItemBinding
import adapter.ItemHolder
import adapter.ItemSource
import backoff.RetryWindow
import calendar.CalendarEvent
import callbacks.Callback
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.perf.metrics.Trace
import com.google.protobuf.J_2
import com.google.protobuf.n0_2
import com.google.protobuf.q_2
import common.ItemClick
import common.Measurements
import config.ConfigContainer
import config.ConfigGetter
import counters.NamedCounter
import encoding.GroupEncoder
import errors.ConfigException
import files.FileText
import launch.IntentLauncher
import listutil.Lists
import lists.DetailListController
import lists.GenericListPresenter
import location.LocationFix
import metrics.TraceRecord
import options.Options
import org.json.JSONException
import patterns.PatternDescription
import proto.ProtoMessage
import regex.PatternCache
import rollouts.RolloutEntry
import rollouts.RolloutEntryBuilder
import rollouts.RolloutsSnapshot
import sessions.SessionInfo
import share.EventShareCallback
import startup.StartupState
import state.StateObserver
import tracker.ReadyTask
import tracker.TrackerHost
import tracker.TrackerScheduler
import tracker.TrackerService
import tracking.LocationSink
import tracking.TrackingEvent
import ui.CalendarShareHandler
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern

/**
 * Multi-purpose adapter; [kind] selects what [target] holds and which behaviour applies
 * (protobuf field writer, task latch listener, list item source, location sink and more).
 */
open class ProtoAdapter : OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, StateObserver, ItemSource, LocationSink, Callback {
    /**
     * The when branches below test 3, 8, 10 and 18; every other value takes the default branch of
     * whichever method is called.
     */
    @JvmField
    var kind: Int = 0

    /**
     * filterCandidates also writes here, replacing the role object with the last accepted
     * LocationFix.
     */
    @JvmField
    var target: Any? = null

    /**
     * Delegates to kind 4, so the adapter holds a CountDownLatch with a count of 1.
     */
    @Throws(NoSuchAlgorithmException::class)
    constructor(code: Int) : this(4, 0)

    /**
     * Builds target up front for the kinds listed; any other kind starts with a null target.
     */
    @Throws(NoSuchAlgorithmException::class)
    constructor(kind: Int, extra: Int) {
        this.kind = kind
        target = when (kind) {
            4 -> CountDownLatch(1)
            // The single Any? constructor gives the inner adapter kind 7 and a PatternCache(100,
            // 0); matchesPattern reaches the cache through this inner adapter.
            6 -> ProtoAdapter(null as Any?)
            24 -> {
                try {
                    MessageDigest.getInstance("SHA-256")
                } catch (e: NoSuchAlgorithmException) {
                    // If no SHA-256 provider exists, the exception is rethrown wrapped in o_2, so
                    // building a kind-24 adapter can throw.
                    throw o_2(e, "Not supported algorithm SHA-256", arrayOfNulls<Any>(0), 9)
                }
            }
            26 -> Date()
            else -> null
        }
    }

    /**
     * Leaves target null. filterCandidates reads a null target as "no previous fix", so every
     * first non-null candidate passes.
     */
    constructor(kind: Int, ignored: Any?) {
        this.kind = kind
    }

    /**
     * Kind 25. No method here branches on 25, so the RetryWindow is reachable only through target.
     */
    constructor(options: Options) {
        kind = 25
        this.target = RetryWindow(1L, 300L)
    }

    /**
     * output first goes through J_2.a with the label "output". output.c is then pointed back at
     * this adapter, and writeGroup later hands that value to schema.f.
     */
    constructor(output: q_2) {
        kind = 8
        J_2.a(output, "output")
        this.target = output
        output.c = this
    }

    /** A field writer that encodes by hand into [output]. */
    constructor(output: OutputStream) : this(output, 0)

    /**
     * Kind 18 sends the list methods into their DetailListController branch.
     */
    constructor(controller: DetailListController) : this(controller, 18)

    /**
     * Kind 19 falls into the else branches of the list methods, which read target as a
     * GenericListPresenter.
     */
    constructor(presenter: GenericListPresenter) : this(presenter, 19)

    /**
     * Kind 7 holds the cache used by getCachedPattern; the argument is not kept.
     */
    constructor(ignored: Any?) {
        kind = 7
        this.target = PatternCache(100, 0)
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 8 passes the raw IEEE bits to q_2.G, the same call writeFixed32 uses. Otherwise it
     * writes wire type 5 and four bytes, so 1.0f (0x3F800000) goes out as 00 00 80 3F.
     */
    @Throws(IOException::class)
    fun writeFloat(fieldNumber: Int, value: Float) {
        when (kind) {
            8 -> {
                val output = target as q_2
                output.G(fieldNumber, value.toRawBits())
            }
            else -> {
                writeTag(fieldNumber, 5)
                val bits = value.toBits()
                // little-endian fixed32
                writeRawByte(bits and 0xff)
                writeRawByte((bits shr 8) and 0xff)
                writeRawByte((bits shr 16) and 0xff)
                writeRawByte((bits shr 24) and 0xff)
            }
        }
    }

    /**
     * Requires kind 8. q_2.Q is called with wire types 3 and 4 around schema.f, which receives
     * output.c as set by the q_2 constructor.
     */
    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, schema: n0_2, message: Any) {
        val output = target as q_2
        val lite = message as com.google.protobuf.b_2
        output.Q(fieldNumber, 3)
        schema.f(lite, output.c)
        output.Q(fieldNumber, 4)
    }

    /**
     * Example on the hand-encoded path: -1 goes out as nine 0xFF bytes followed by 0x01, while 5
     * is the single byte 05.
     */
    @Throws(IOException::class)
    fun writeInt32(fieldNumber: Int, value: Int) {
        when (kind) {
            8 -> (target as q_2).K(fieldNumber, value)
            else -> {
                writeTag(fieldNumber, 0)
                // negative values are sign-extended to ten bytes
                if (value >= 0) {
                    writeVarint32(value)
                } else {
                    writeVarint64(value.toLong())
                }
            }
        }
    }

    @Throws(IOException::class)
    fun writeInt64(fieldNumber: Int, value: Long) {
        when (kind) {
            8 -> (target as q_2).T(fieldNumber, value)
            else -> {
                writeTag(fieldNumber, 0)
                writeVarint64(value)
            }
        }
    }

    /**
     * Requires kind 8; the whole field, framing included, is left to q_2.M with the given schema.
     */
    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Int, schema: n0_2, message: Any) {
        (target as q_2).M(fieldNumber, message as com.google.protobuf.b_2, schema)
    }

    /**
     * Needs an OutputStream target, because writeTag writes raw bytes. For field 5 the start tag
     * is 0x2B and the end tag 0x2C, and with no encoder the group body is just field 1 with value
     * 1 (08 01).
     */
    @Throws(IOException::class)
    fun writeEncodedGroup(fieldNumber: Int, flag: Boolean, type: Class<*>, encoder: GroupEncoder?) {
        writeTag(fieldNumber, 3)
        if (encoder == null) {
            writeInt32(1, 1)
        } else {
            encoder.encode(this, flag, type)
        }
        writeTag(fieldNumber, 4)
    }

    /** Writes [message] as a group, with the same framing as writeEncodedGroup. */
    @Throws(IOException::class)
    fun writeNestedMessage(fieldNumber: Int, flag: Boolean, type: Class<*>?, message: ProtoMessage) {
        writeTag(fieldNumber, 3)
        // writeTo receives this adapter, so the message's fields land between the two group tags.
        message.writeTo(this, flag, type)
        writeTag(fieldNumber, 4)
    }

    /** An enum code, read back with readInt32. */
    @Throws(IOException::class)
    fun writeInt32Value(fieldNumber: Int, value: Int) {
        // Produces the same bytes as writeInt32, because writeEnum applies the same kind-8 and
        // sign-extension rules.
        writeEnum(fieldNumber, value)
    }

    /**
     * Only the low eight bits reach the stream, so 0x1AC is written as 0xAC.
     */
    @Throws(IOException::class)
    fun writeRawByte(value: Int) {
        (target as OutputStream).write(value.toByte().toInt())
    }

    /**
     * Emits seven bits per byte, least significant first, with the high bit set on every byte but
     * the last; 300 becomes AC 02. ushr shifts in zeros, so a negative int still stops after five
     * bytes.
     */
    @Throws(IOException::class)
    fun writeVarint32(value: Int) {
        var remaining = value
        while ((remaining and 0x7f.inv()) != 0) {
            writeRawByte((remaining and 0x7f) or 0x80)
            remaining = remaining ushr 7
        }
        writeRawByte(remaining)
    }

    /**
     * Uses the same scheme over 64 bits; a negative long always takes ten bytes because its sign
     * bit falls in the tenth group.
     */
    @Throws(IOException::class)
    fun writeVarint64(value: Long) {
        var remaining = value
        while ((0x7fL.inv() and remaining) != 0L) {
            writeRawByte((remaining.toInt() and 0x7f) or 0x80)
            remaining = remaining ushr 7
        }
        writeRawByte(remaining.toInt())
    }

    /**
     * Requires kind 8. The same holds for writeFixed64, writeSFixed32/64, writeUInt32/64,
     * writeSInt32, writeBytes, writeMessage and writeGroup, which all cast target to q_2 without
     * checking kind.
     */
    @Throws(IOException::class)
    fun writeFixed32(fieldNumber: Int, value: Int) {
        (target as q_2).G(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFixed64(fieldNumber: Int, value: Long) {
        (target as q_2).I(fieldNumber, value)
    }

    /**
     * Maps 0 to 0, -1 to 1, 1 to 2 and -2 to 3. The arithmetic shr 31 is all ones for negatives,
     * so the xor flips the shifted bits; the result then goes through q_2.R just as writeUInt32
     * does.
     */
    @Throws(IOException::class)
    fun writeSInt32(fieldNumber: Int, value: Int) {
        // zigzag encoding
        (target as q_2).R(fieldNumber, (value shr 31) xor (value shl 1))
    }

    /**
     * The hand-encoded path applies the same 64-bit mapping before writeVarint64, so small values
     * of either sign stay short: -64 maps to 127, which is one byte.
     */
    @Throws(IOException::class)
    fun writeSInt64(fieldNumber: Int, value: Long) {
        when (kind) {
            8 -> (target as q_2).T(fieldNumber, (value shr 63) xor (value shl 1))
            else -> {
                writeTag(fieldNumber, 0)
                writeVarint64((value shr 63) xor (value shl 1))
            }
        }
    }

    /**
     * The length prefix counts UTF-8 bytes, not chars, so "é" is written with length 2.
     */
    @Throws(IOException::class)
    fun writeString(fieldNumber: Int, value: String) {
        when (kind) {
            8 -> (target as q_2).O(fieldNumber, value)
            else -> {
                writeTag(fieldNumber, 2)
                val bytes = value.toByteArray(Charsets.UTF_8)
                writeVarint32(bytes.size)
                (target as OutputStream).write(bytes)
            }
        }
    }

    /**
     * Field 1 with wire type 2 gives 0x0A. Field numbers from 16 up need a second tag byte, since
     * 16 shl 3 is 128.
     */
    @Throws(IOException::class)
    fun writeTag(fieldNumber: Int, wireType: Int) {
        writeVarint32((fieldNumber shl 3) or wireType)
    }

    @Throws(IOException::class)
    fun writeUInt32(fieldNumber: Int, value: Int) {
        (target as q_2).R(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeUInt64(fieldNumber: Int, value: Long) {
        (target as q_2).T(fieldNumber, value)
    }

    /**
     * onEvent, onEventCleared and flush pass straight through to the wrapped LocationSink; only
     * onLocation drops anything.
     */
    override fun onEvent(event: TrackingEvent) {
        (target as LocationSink).onEvent(event)
    }

    open fun onStarted() {
    }

    override fun onEventCleared(event: TrackingEvent) {
        (target as LocationSink).onEventCleared(event)
    }

    /**
     * Only 18 selects the controller; every other kind, 19 included, is read as a
     * GenericListPresenter.
     */
    override fun getItemCount(): Int {
        return when (kind) {
            18 -> (target as DetailListController).items.size
            else -> (target as GenericListPresenter).items.size
        }
    }

    /**
     * position is read from the holder at bind time. The controller's entry is cast to Item before
     * binding, while the presenter's entry is passed on as it is.
     */
    override fun bindItem(holder: ItemHolder, binding: ItemBinding) {
        val position = holder.position
        when (kind) {
            18 -> {
                val item = (target as DetailListController).items[position] as Item
                (target as DetailListController).binder.bind(item, binding)
            }
            else -> {
                val data = (target as GenericListPresenter).items[position]
                (target as GenericListPresenter).binder.bind(data, binding)
            }
        }
    }

    /**
     * The controller branch emits twice: the holder on clicks first, then the clicked Item on
     * selections. The presenter branch emits a single ItemClick pairing the holder with its item.
     */
    override fun onItemClick(holder: ItemHolder) {
        val position = holder.position
        when (kind) {
            18 -> {
                (target as DetailListController).clicks.onNext(holder)
                val controller = target as DetailListController
                controller.selections.onNext(controller.items[position] as Item)
            }
            else -> {
                val presenter = target as GenericListPresenter
                presenter.clicks.onNext(ItemClick(holder, presenter.items[position]))
            }
        }
    }

    override fun flush() {
        (target as LocationSink).flush()
    }

    /**
     * Fixes with isFiltered set are dropped here and never reach the sink.
     */
    override fun onLocation(fix: LocationFix) {
        if (!fix.isFiltered) {
            (target as LocationSink).onLocation(fix)
        }
    }

    /**
     * Fills a TraceRecord from the Trace in target: its scalar values, each counter's current
     * count under the counter's name, one child per subtrace, the attributes map and the non-null
     * sessions.
     */
    fun buildTraceRecord(): TraceRecord {
        val builder = TraceRecord.newBuilder()
        builder.setName((target as Trace).d)
        builder.setStartTime((target as Trace).F.a)
        val trace = target as Trace
        builder.setDuration(trace.F.b(trace.G))
        for (counter in (target as Trace).e.values as Collection<NamedCounter>) {
            val name = counter.name
            builder.putCounter(counter.count.get(), name)
        }
        val subtraces = (target as Trace).t
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces as List<Trace>) {
                // Recursion goes as deep as subtraces are nested; each child adapter exists only
                // to call this method on its subtrace.
                builder.addChild(ProtoAdapter(subtrace, 2).buildTraceRecord())
            }
        }
        val attributes = (target as Trace).attributes
        builder.prepareMutation()
        TraceRecord.attributesOf(builder.message as TraceRecord).putAll(attributes)
        val owner = target as Trace
        // The session list is copied while holding the lock on that same list, and null entries
        // are dropped, so the copy can't change while records are built from it.
        val sessions = synchronized(owner.i) {
            val collected = ArrayList<SessionInfo>()
            for (session in owner.i as List<SessionInfo?>) {
                if (session != null) {
                    collected.add(session)
                }
            }
            Collections.unmodifiableList(collected)
        }
        val records = SessionInfo.toRecords(sessions)
        // When toRecords returns null, the record gets no sessions at all.
        if (records != null) {
            val recordList = Arrays.asList(*records)
            builder.prepareMutation()
            TraceRecord.addSessions(builder.message as TraceRecord, recordList)
        }
        return builder.build() as TraceRecord
    }

    open fun onStopped() {
    }

    /**
     * Keeps fixes whose accuracy improved noticeably or that moved farther than their accuracy;
     * the last accepted fix is remembered in [target].
     */
    fun filterCandidates(list: List<LocationFix?>, keepFallback: Boolean): ArrayList<LocationFix> {
        val result = ArrayList<LocationFix>(list.size)
        for (candidate in list) {
            // Read again on every pass, so each accepted candidate becomes the baseline for the
            // next one, and the last accepted fix carries over into the next call.
            val previous = target as LocationFix?
            if (candidate == null) {
                continue
            }
            if (previous != null) {
                val accuracy = candidate.accuracy
                // With a previous accuracy of 20, a candidate of accuracy 15 passes because 15 <
                // 18. A candidate of accuracy 19 passes only if it lies more than 20 from the
                // previous fix. A negative accuracy is always skipped.
                if (accuracy < 0.0f ||
                    !(accuracy < previous.accuracy * 0.9) &&
                    !(Measurements.distance(candidate, previous) > Math.max(candidate.accuracy, previous.accuracy))
                ) {
                    continue
                }
            }
            target = candidate
            result.add(candidate)
        }
        // If nothing passed and keepFallback is set, the last list element is kept anyway and
        // becomes the new baseline. An empty list returns empty and leaves target unchanged.
        if (keepFallback && result.isEmpty() && list.isNotEmpty()) {
            val fallback = Lists.last(list) as LocationFix
            target = fallback
            result.add(fallback)
        }
        return result
    }

    /**
     * Builds one RolloutEntry per metadata object, with target acting as a ConfigGetter. Any
     * JSONException aborts the whole parse as a ConfigException, so one malformed entry yields no
     * snapshot; empty metadata gives an empty snapshot.
     */
    @Throws(ConfigException::class)
    fun parseRolloutsState(container: ConfigContainer): RolloutsSnapshot {
        val metadata = container.rolloutMetadata
        val templateVersion = container.templateVersion
        val assignments = HashSet<RolloutEntry>()
        for (i in 0 until metadata.length()) {
            try {
                val jsonObject = metadata.getJSONObject(i)
                val rolloutId = jsonObject.getString("rolloutId")
                val parameterKeys = jsonObject.getJSONArray("affectedParameterKeys")
                if (parameterKeys.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", rolloutId, parameterKeys))
                }
                // Only the first affected key is used; an empty key array yields "" through
                // optString's fallback.
                val parameterKey = parameterKeys.optString(0, "")
                val getter = target as ConfigGetter
                val activeValues = getter.activeValues
                // Looks up the value in active values first, then in defaults, then falls back to
                // "" after logMissing. notifyValueUsed runs only on an active hit.
                var value = ConfigGetter.getStringFrom(activeValues, parameterKey)
                if (value != null) {
                    getter.notifyValueUsed(ConfigGetter.snapshotOf(activeValues), parameterKey)
                } else {
                    value = ConfigGetter.getStringFrom(getter.defaultValues, parameterKey)
                    if (value == null) {
                        ConfigGetter.logMissing(parameterKey, "String")
                        value = ""
                    }
                }
                val builder = RolloutEntryBuilder()
                if (rolloutId == null) throw NullPointerException("Null rolloutId")
                builder.rolloutId = rolloutId
                val variantId = jsonObject.getString("variantId")
                if (variantId == null) throw NullPointerException("Null variantId")
                builder.variantId = variantId
                if (parameterKey == null) throw NullPointerException("Null parameterKey")
                builder.parameterKey = parameterKey
                builder.parameterValue = value
                builder.templateVersion = templateVersion
                builder.presenceBits = builder.presenceBits or 1
                assignments.add(builder.build())
            } catch (e: JSONException) {
                throw ConfigException("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        return RolloutsSnapshot(assignments)
    }

    /**
     * Kind 24 only. MessageDigest.digest(bytes) resets the digest afterwards, so each call hashes
     * just its argument and returns 32 bytes.
     */
    fun digest(bytes: ByteArray): ByteArray {
        return (target as MessageDigest).digest(bytes)
    }

    /**
     * Kind 7. Only the lookup holds the cache's lock; compile and put run after it is released, so
     * two callers missing on the same regex may both compile, and the later put replaces the
     * earlier pattern.
     */
    fun getCachedPattern(regex: String): Pattern {
        val cache = target as PatternCache
        val cached = synchronized(cache) { cache.entries.get(regex) }
        var pattern = cached as Pattern?
        if (pattern == null) {
            pattern = Pattern.compile(regex)
            (target as PatternCache).put(regex, pattern)
        }
        return pattern
    }

    /**
     * Kind 10 restarts through the TrackerHost's starter; every other kind reads target as a
     * TrackerService.
     */
    fun checkAndStart() {
        when {
            kind != 10 -> {
                val queue = (target as TrackerService).state().queue
                val lastResult = (target as TrackerService).state().lastResult
                val queued = if (queue != null) queue.size() else 0
                // A null queue counts as 0. It dispatches directly when the queue is empty, or
                // holds one item and a last result exists. With one queued and no last result, or
                // with two or more queued, it falls through to the restart sequence instead.
                if (queued <= 1 && (lastResult != null || queued != 1)) {
                    (target as TrackerService).state().dispatchNext()
                    return
                }
                val controller = (target as TrackerService).controller
                controller.flags.pending = true
                controller.restartSignal.fire()
                (target as TrackerService).controller.resetSignal.fire()
                (target as TrackerService).controller.flags.commit(true)
            }
            else -> {
                val starter = (target as TrackerHost).starter
                // The state is set and the tracker reset before the ready check, so resume and
                // start both begin from InitializingApp.
                starter.setState(StartupState.InitializingApp)
                val tracker = starter.tracker
                tracker.reset()
                if (starter.isReady()) {
                    starter.resume()
                } else {
                    starter.start()
                }
            }
        }
    }

    /**
     * Kind 6: the inner kind-7 adapter supplies the compiled pattern, and an empty pattern never
     * matches. matches only runs after lookingAt succeeds, so true means the whole input matched.
     */
    fun matchesPattern(charSequence: CharSequence, description: PatternDescription): Boolean {
        if (description.pattern.isEmpty()) return false
        val matcher = (target as ProtoAdapter).getCachedPattern(description.pattern).matcher(charSequence)
        return if (matcher.lookingAt()) matcher.matches() else false
    }

    /**
     * onCanceled, onFailure and onSuccess each count down the latch. With the count of 1 set by
     * the kind-4 constructor, whichever comes first releases waiters, and later calls change
     * nothing.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    open fun onPaused() {
    }

    open fun onResumed() {
    }

    /**
     * Only true posts work, and each true posts a new ReadyTask carrying the scheduler and this
     * adapter.
     */
    open fun onReadyChanged(ready: Boolean) {
        if (ready) {
            val scheduler = target as TrackerScheduler
            scheduler.post(ReadyTask(scheduler, this))
        }
    }

    /** Writes the event as an .ics file into the cache and opens it with a viewer. */
    fun shareCalendarEvent(event: CalendarEvent?) {
        // Nothing happens when target or event is null; a non-null target must be a
        // CalendarShareHandler, which supplies the context.
        val callback = target as EventShareCallback?
        if (callback != null) {
            val handler = callback as CalendarShareHandler
            if (event != null) {
                val context = handler.context
                // createTempFile adds a unique part to the name, so repeated shares create
                // separate files in the cache directory.
                val file = File.createTempFile("preorder", ".ics", context.cacheDir)
                val place = event.place
                val note = event.note
                val details = note ?: ""
                val dateTime: Long = event.dateTime
                val locale = Locale.US
                // This formatter uses the device's default time zone and the pattern has no zone
                // suffix, so DTSTART and DTEND are floating local times.
                val start = SimpleDateFormat("yyyyMMdd'T'HHmmss", locale).format(Date(dateTime))
                // events are entered with a fixed length of 30 minutes
                val endTime = event.dateTime + 1800000L
                val end = SimpleDateFormat("yyyyMMdd'T'HHmmss", locale).format(Date(endTime))
                val location = event.place
                val language = Locale.getDefault()
                val title = event.title
                // The two characters backslash-n in DESCRIPTION are the iCalendar text escape for
                // a line break between place and note. trimIndent drops the blank first and last
                // lines and the shared indentation, so each property starts at column 0.
                FileText.write(
                    file,
                    ("\n            BEGIN:VCALENDAR\n            VERSION:2.0\n            BEGIN:VEVENT\n            CLASS:PUBLIC\n            DESCRIPTION:" +
                        place + "\\n" + details + "\\n\n            DTSTART:" + start +
                        "\n            DTEND:" + end +
                        "\n            LOCATION:" + location +
                        "\n            SUMMARY;LANGUAGE=" + language + ":" + title +
                        "\n            END:VEVENT\n            END:VCALENDAR\n        ").trimIndent()
                )
                // The authority must match the FileProvider declared in the manifest, here the
                // package name plus .fileprovider, or getUriForFile throws.
                val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                val intent = android.content.Intent()
                intent.action = "android.intent.action.VIEW"
                // The MIME type comes from the content resolver for this URI rather than being
                // fixed in code.
                intent.setDataAndType(uri, context.contentResolver.getType(uri))
                intent.addFlags(268435457)
                IntentLauncher.launch(context, intent, 2131820603)
            }
        }
    }

    /**
     * A bool is a one-byte varint, 0 or 1, under wire type 0.
     */
    @Throws(IOException::class)
    fun writeBool(fieldNumber: Int, value: Boolean) {
        when (kind) {
            8 -> (target as q_2).C(fieldNumber, value)
            else -> {
                writeTag(fieldNumber, 0)
                writeRawByte(if (value) 1 else 0)
            }
        }
    }

    /**
     * Kind 3 prints the URL in target; other kinds fall back to Object's default.
     */
    override fun toString(): String {
        return when (kind) {
            3 -> (target as URL).toString()
            else -> super.toString()
        }
    }

    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, value: com.google.protobuf.j_2) {
        (target as q_2).E(fieldNumber, value)
    }

    /**
     * Always hand-encodes, so it needs an OutputStream target whatever the kind. Three bytes in
     * field 4 go out as 22 03 followed by the bytes.
     */
    @Throws(IOException::class)
    fun writeByteArray(fieldNumber: Int, bytes: ByteArray) {
        writeTag(fieldNumber, 2)
        writeVarint32(bytes.size)
        (target as OutputStream).write(bytes)
    }

    /**
     * Kind 8 uses q_2.I, as writeFixed64 does. Otherwise it writes wire type 1 and eight bytes, so
     * 1.0 goes out as six 00 bytes then F0 3F.
     */
    @Throws(IOException::class)
    fun writeDouble(fieldNumber: Int, value: Double) {
        when (kind) {
            8 -> {
                val output = target as q_2
                output.I(fieldNumber, value.toRawBits())
            }
            else -> {
                writeTag(fieldNumber, 1)
                val bits = value.toBits()
                // little-endian fixed64
                writeRawByte(bits.toInt() and 0xff)
                writeRawByte((bits shr 8).toInt() and 0xff)
                writeRawByte((bits shr 16).toInt() and 0xff)
                writeRawByte((bits shr 24).toInt() and 0xff)
                writeRawByte((bits shr 32).toInt() and 0xff)
                writeRawByte((bits shr 40).toInt() and 0xff)
                writeRawByte((bits shr 48).toInt() and 0xff)
                writeRawByte((bits shr 56).toInt() and 0xff)
            }
        }
    }

    /**
     * Follows the same rule as writeInt32, so a negative enum number takes ten bytes on the
     * hand-encoded path.
     */
    @Throws(IOException::class)
    fun writeEnum(fieldNumber: Int, value: Int) {
        when (kind) {
            8 -> (target as q_2).K(fieldNumber, value)
            else -> {
                writeTag(fieldNumber, 0)
                if (value >= 0) {
                    writeVarint32(value)
                } else {
                    writeVarint64(value.toLong())
                }
            }
        }
    }

    /**
     * Uses the same q_2.G call as writeFixed32, since both write the same four bytes of the int.
     */
    @Throws(IOException::class)
    fun writeSFixed32(fieldNumber: Int, value: Int) {
        (target as q_2).G(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeSFixed64(fieldNumber: Int, value: Long) {
        (target as q_2).I(fieldNumber, value)
    }
}
