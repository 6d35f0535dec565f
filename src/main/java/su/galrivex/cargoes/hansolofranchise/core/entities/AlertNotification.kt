/*
 * Carries an alert's raw type strings, header and message, and turns each type string into its
 * enum value through that enum's getTypeByName.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import su.galrivex.cargoes.hansolofranchise.core.enums.AlertNotificationMessageType
import su.galrivex.cargoes.hansolofranchise.core.enums.AlertNotificationType

data class AlertNotification(
    val messageType: String?,
    val type: String?,
    val header: String?,
    val message: String?
) {

    /**
     * Null or unknown names are handled by getTypeByName.
     */
    fun getAlertNotificationType() = AlertNotificationType.getTypeByName(type)
    fun getAlertNotificationMessageType() = AlertNotificationMessageType.getTypeByName(messageType)
}
