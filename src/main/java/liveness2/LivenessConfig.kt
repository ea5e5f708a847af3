/*
 * Holds SDK settings in delegated properties that report every assignment to an observer, tagged
 * with the field that was set and whether the value actually changed. Only the base URL, permanent
 * token and localization have their own tag; every other setting reports as OTHER.
 */
package liveness2

import app.logging.LoggingConfig
import customization.UiCustomization
import attempts.AttemptsSettings
import kotlin.reflect.KProperty

class LivenessConfig internal constructor(
    defaultBaseUrl: String?,
    observer: (LivenessConfig, ConfigField, Boolean) -> Unit
) {

    enum class ConfigField {
        BASE_URL, PERMANENT_ACCESS_TOKEN, LOCALIZATION, OTHER
    }

    var baseURL: String? by ConfigProperty(null, ConfigField.BASE_URL)

    var permanentAccessToken: String? by ConfigProperty(null, ConfigField.PERMANENT_ACCESS_TOKEN)

    var attemptSettings: AttemptsSettings? by ConfigProperty(null)

    var faceAlignmentTimeout: Long? by ConfigProperty(null)

    private val localString = ConfigProperty<String?>(null, ConfigField.LOCALIZATION)

    var currentLocale: String? by localString

    var customization: UiCustomization by ConfigProperty(UiCustomization())

    var allowDebugVisualization: Boolean by ConfigProperty(false)

    var logging: LoggingConfig by ConfigProperty(LoggingConfig())

    var useMainCamera: Boolean by ConfigProperty(false)

    var livenessErrorCallback: ErrorHandler? by ConfigProperty(null)

    init {
        baseURL = defaultBaseUrl
    }

    // Assigned after the initial base URL, so that first assignment is not reported
    private val observer: ((LivenessConfig, ConfigField, Boolean) -> Unit)? = observer

    /**
     * Each delegate stores its own value and uses the config object only to reach its observer.
     */
    private class ConfigProperty<V>(
        value: V,
        private val setField: ConfigField = ConfigField.OTHER
    ) {
        private var currentValue: V = value
        operator fun getValue(config: LivenessConfig, property: KProperty<*>): V {
            return currentValue
        }

        operator fun setValue(config: LivenessConfig, property: KProperty<*>, value: V) {
            // Comparison uses equals, so assigning an equal value still notifies the observer,
            // with false.
            val isConfigChanged = currentValue != value
            currentValue = value
            config.observer?.invoke(config, setField, isConfigChanged)
        }
    }

}
