/*
 * Carries a driver's names, phone numbers, inn, birthday, type, header and notifications, all
 * nullable except isInnEmpty; it serves as the Info payload of DriverInfoResponse.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.resource_type.ResourceTypeCode

data class DriverInfo(

    val firstName: String?,

    val lastName: String?,

    val middleName: String?,

    val mobilePhoneNumber: String?,

    val additionalPhoneNumber: String?,

    val inn: String?,

    val isInnEmpty: Boolean,

    val birthday: DateTime?,

    val type: ResourceTypeCode?,

    val header: ResourceHeader?,

    val notifications: List<Notification>?
) : Info
