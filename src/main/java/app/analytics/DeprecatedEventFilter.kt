/*
 * Keeps two shared collections built from the app settings' event config JSON: event names to
 * drop, and per-event lists of deprecated parameter names. loadDeprecatedConfig must run first to
 * fill them. filterDeprecatedEvents reads only the name set, and it does nothing until enabled is
 * true. Both methods do nothing while CrashGuard reports this object as disabled.
 */
package app.analytics

import app.events.AnalyticsEvent
import config.SdkConfig
import org.json.JSONObject
import safety.CrashGuard
import utility.AppSettings
import utility.JsonUtils
import utility.SettingsManager
import java.util.ArrayList
import java.util.HashSet

object DeprecatedEventFilter {
    /**
     * One entry for each config key that is not flagged as a deprecated event, holding that key
     * and its deprecated_param names. The list is empty when the array is absent, and it is
     * rebuilt on each load that reaches the clears.
     */
    @JvmField
    val deprecatedParamConfigs: ArrayList<DeprecatedParamConfig> = ArrayList<DeprecatedParamConfig>()
    /**
     * Event names whose config has is_deprecated_event true. Events carrying these names are
     * removed by the filter.
     */
    @JvmField
    val deprecatedEvents: HashSet<String> = HashSet<String>()
    /**
     * Gate for filtering. loadDeprecatedConfig never changes it, so the filter is a no-op while it
     * is false.
     */
    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AnalyticsEvent>) {
        if (CrashGuard.isDisabled(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removes through the iterator so the caller's ArrayList can be changed in place while
            // walking it without a ConcurrentModificationException.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                if (deprecatedEvents.contains((iterator.next() as AnalyticsEvent).name)) {
                    iterator.remove()
                }
            }
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(DeprecatedEventFilter::class.java, throwable)
        }
    }

    @Synchronized
    fun loadDeprecatedConfig() {
        if (!CrashGuard.isDisabled(this)) {
            try {
                var settings: AppSettings?
                if (SettingsManager.querySettings(SdkConfig.getApplicationId(), false).also { settings = it } != null) {
                    val str: String? = settings!!.eventConfigJson
                    if (str != null && str.length > 0) {
                        // Parsing happens before the clears, so a malformed string throws into the
                        // empty Exception catch and the previously loaded collections are kept.
                        val configJson = JSONObject(str)
                        deprecatedParamConfigs.clear()
                        deprecatedEvents.clear()
                        val keys = configJson.keys()
                        while (keys.hasNext()) {
                            val next: String = keys.next() as String
                            val jSONObjectCurEvent: JSONObject? = configJson.getJSONObject(next)
                            if (jSONObjectCurEvent != null) {
                                // Example:
                                // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}}
                                // adds a to deprecatedEvents and adds a config (b, [x]).
                                if (jSONObjectCurEvent.optBoolean("is_deprecated_event")) {
                                    deprecatedEvents.add(next)
                                } else {
                                    val deprecatedParamsJsonArray = jSONObjectCurEvent.optJSONArray("deprecated_param")
                                    val config = DeprecatedParamConfig(next, ArrayList<String>())
                                    if (deprecatedParamsJsonArray != null) {
                                        config.deprecateParams = JsonUtils.toStringList(deprecatedParamsJsonArray)
                                    }
                                    deprecatedParamConfigs.add(config)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (throwable: Throwable) {
                // Only throwables that are not Exceptions, such as Errors, reach CrashGuard,
                // because the catch above silently swallows every Exception.
                CrashGuard.handleThrowable(this, throwable)
            }
        }
    }
}
