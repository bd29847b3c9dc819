/*
 * Implements several unrelated interfaces, and the mode field changes a few of them. With mode 23,
 * clone returns the same instance, equals is true only for null or itself, and toString gives
 * "null". checkAvailability builds a SelectionResult from version numbers supplied by a
 * VersionSource, and mode 0 uses only the remote version. The companion object builds fixed
 * default settings, looks up a SessionIdGenerator from ComponentApp, and remaps flag bits through
 * FlagTable.
 */
package settings

import android.content.Context
import android.util.Log
import api.mapping.ListMapper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.protobuf.H_2
import config.AppSettings
import config.SettingsParser
import core.ComponentApp
import featureflags.FeatureFlags
import flags.FlagTable
import limits.SessionLimits
import ordering.ListOrdering
import org.json.JSONObject
import selection.SelectionResult
import sessions.SessionIdGenerator
import util.DateFormatUtil
import util.pair.Triple
import java.util.Collections

// Mode 23 makes this instance behave as a null-like placeholder in clone, equals and toString.
class SettingsFetcher(
    @JvmField var mode: Int = 23,
) : VersionPolicy, Continuation<Any?, Any?>, SettingsParser, H_2, ListMapper, ListOrdering {

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return when (mode) {
            23 -> this
            else -> super.clone()
        }
    }

    /**
     * list1 is never read. The first element of the Triple is always a fresh empty list, and list2
     * and list3 pass through unchanged.
     */
    override fun combineToResult(
        list1: List<Any?>,
        list2: List<Any?>,
        list3: List<Any?>
    ): Triple<List<Any?>, List<Any?>, List<Any?>> {
        val list = Collections.emptyList<Any?>()
        return Triple(list, list2, list3)
    }

    override fun equals(other: Any?): Boolean {
        return when (mode) {
            23 -> other == null || other === this
            else -> super.equals(other)
        }
    }

    override fun shuffleList(list: ArrayList<String?>) {
        Collections.shuffle(list)
    }

    /**
     * Only list3 and list4 reach the merge, so list1 and list2 have no effect on the result.
     */
    override fun combineToList(
        list1: List<Any?>,
        list2: List<Any?>,
        list3: List<Any?>,
        list4: List<Any?>
    ): ArrayList<Any?> {
        return DateFormatUtil.mergeLists(list3, list4)
    }

    /**
     * The JSON is not read. The result is always the defaults built by buildSettings.
     */
    override fun parseSettings(receiver: SettingsFetcher, json: JSONObject): AppSettings {
        return buildSettings(receiver)
    }

    override fun checkAvailability(
        context: Context,
        apiAvailability: String,
        policy: VersionSource
    ): SelectionResult {
        return when (mode) {
            // Here the local version is never queried, and the remote call passes false. For
            // example, remote 0 gives selection 0 and remote 5 gives selection 1.
            0 -> {
                val result = SelectionResult()
                result.remoteVersion = policy.getRemoteVersion(context, apiAvailability, false)
                result.selection = if (result.remoteVersion == 0) 0 else 1
                result
            }

            else -> {

                val result = SelectionResult()
                result.localVersion = policy.getLocalVersion(context, apiAvailability)
                val connectionStatusCode =
                    policy.getRemoteVersion(context, apiAvailability, true)
                result.remoteVersion = connectionStatusCode
                // For example, local 3 and remote 5 give 1, local 5 and remote 3 give -1, and both
                // 0 give 0. When only one side is 0 the comparison still runs, so local 0 and
                // remote 2 give 1.
                if (result.localVersion != 0 || connectionStatusCode != 0) {
                    result.selection =
                        if (connectionStatusCode >= result.localVersion) 1 else -1
                    return result
                }
                result.selection = 0
                return result
            }
        }
    }

    /**
     * A failed task is only logged. Success and failure both return null, so nothing is passed on
     * to the next continuation.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
    }

    override fun toString(): String {
        return when (mode) {
            23 -> "null"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: SettingsFetcher? = null

        // Default settings that expire one hour from now.
        @JvmStatic
        fun buildSettings(json: SettingsFetcher): AppSettings {
            val sessionLimits = SessionLimits(8, 4)
            var expandedFlags = FeatureFlags(true, false, false)

            // Despite its name, this value is the expiry time: the current time plus 3,600,000
            // milliseconds.
            val now = System.currentTimeMillis() + 3600 * 1000

            return AppSettings(now, sessionLimits, expandedFlags, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun getSessionGenerator(): SessionIdGenerator {
            val generator: Any =
                ComponentApp.getDefault().getComponent(SessionIdGenerator::class.java)

            // The cast throws if the component is missing or is of another type.
            return generator as SessionIdGenerator
        }

        @JvmStatic
        fun expandFlags(flags: Int): Int {
            var result = 0

            // Each key is treated as a bit mask, and each matching key ORs its mapped value into
            // the result. For example, flags 5 with a map {1→8, 4→16, 2→32} gives 8 or 16, which
            // is 24. Input bits with no key in the map are dropped.
            for (flag in FlagTable.flagMap.keys) {
                if ((flags and flag) != 0) {
                    result = result or FlagTable.flagMap[flag]!!.toInt()
                }
            }
            return result
        }
    }
}
