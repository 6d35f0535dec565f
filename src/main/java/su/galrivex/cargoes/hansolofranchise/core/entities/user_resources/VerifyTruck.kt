/*
 * Groups the verification results for a truck's registration number, brand and phone numbers.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

data class VerifyTruck(
    val regNumVerifyModel: VerifyResourceRequisite?,
    val brandVerifyModel: VerifyResourceRequisite?,
    val phoneNumbersVerifyModel: VerifyTruckPhoneNumbers?
)
