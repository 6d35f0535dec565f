/*
 * Request body for a replenishment of a given type and amount; acceptedConditions defaults to
 * true, while rememberCard and cardId default to null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

data class CreateReplenishmentRequestBody(
    val correlationId: String,
    val replenishmentType: String,
    val amount: Double,
    val email: String?,
    val acceptedConditions: Boolean = true,
    val rememberCard: Boolean? = null,
    val cardId: String? = null,
)
