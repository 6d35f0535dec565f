/*
 * Carries a truck id, its verification model and an SMS-sending flag.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

data class UpdateTruck(
    val truckId: String?,
    val verifyModel: VerifyTruck?,
    val smsSend: Boolean?
)
