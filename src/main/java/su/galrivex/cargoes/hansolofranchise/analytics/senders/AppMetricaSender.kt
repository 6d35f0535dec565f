/*
 * Builds and sends one AppMetrica event per sender instance. sendEvent gathers the user, session,
 * role and device data, adds them with the screen description and operation result, then derives
 * the event name from screen, action and element and sends it inside a coroutine.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.senders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.converters.app_metrica.AppMetricaEventBuilder
import su.galrivex.cargoes.hansolofranchise.analytics.managers.AppMetricaManager
import su.galrivex.cargoes.hansolofranchise.analytics.model.AppMetricaModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class AppMetricaSender(
    private val screen: ScreenNames,
    private val action: String? = null,
    private val element: String? = null
) : AppMetricaEventBuilder() {
    private companion object {
        //к названию каждого события добавляем постфикс _Event
        @Deprecated("перемеситить проверку имени события из AppMetricaManager")
        const val POSTFIX_EVENT = "_Event"
    }

    /**
     * Read through a getter, so the value is taken from AppMetricaManager when sendEvent's
     * coroutine runs, not when the sender is created.
     */
    private val userId: String
        get() = AppMetricaManager.userId

    private val appMetricaModel: AppMetricaModel by provideDependency()

    private val coroutineScope = MainScope()

    fun sendEvent(operationResult: OperationResult, usePostfix: Boolean = true): Job {
        // Runs in the main scope, so sendEvent returns at once and the event goes out later; the
        // returned Job lets a caller wait for it or cancel it.
        return coroutineScope.launch {
            val userSessionId: String? = appMetricaModel.getUserSessionId()
            val userRole = appMetricaModel.getUserRole()
            val deviceId = appMetricaModel.getDeviceId()
            // All attributes are added to the builder before send, so they travel with the event
            // named below.
            addUserId(userId)
            addUserSessionId(userSessionId)
            addUserRole(userRole)
            addDeviceId(deviceId)
            addDescription(screen.description)
            addOperationResult(operationResult.name)

            val eventName: String = generateEventName(usePostfix)
            send(eventName)
        }
    }

    /**
     * Генерация имени события в зависимости от переданных данных.
     *
     * @param usePostfix Стоит ли добавлять к названию события POSTFIX_EVENT - тоже влияет на наименование в AppMetrica.
     */
    private fun generateEventName(usePostfix: Boolean): String {
        var eventName: String = screen.name
        val action = this.action ?: ""
        val element = this.element ?: ""

        // A null or empty part is skipped along with its underscore: screen X with action Click
        // and no element gives X_Click, and X_Click_Event with the default postfix.
        if (action.isNotEmpty() && element.isNotEmpty()) {
            eventName = ("${eventName}_${action}_$element")
        } else if (action.isNotEmpty()) {
            eventName = ("${eventName}_$action")
        } else if (element.isNotEmpty()) {
            eventName = ("${eventName}_$element")
        }

        if (usePostfix) {
            eventName = "${eventName}${POSTFIX_EVENT}"
        }

        return eventName
    }
}
