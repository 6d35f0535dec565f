/*
 * Carries a driver's names, Joda birthday and phone numbers; the middle name, additional phone and
 * InnData default to null, so callers may omit them.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.InnData

data class DriverPersonalInfoRequestBody(
    val firstName: String,
    val lastName: String,
    val middleName: String? = null,
    val birthday: DateTime,
    val mobilePhoneNumber: String,
    val additionalPhoneNumber: String? = null,
    val innInfo: InnData? = null
)
