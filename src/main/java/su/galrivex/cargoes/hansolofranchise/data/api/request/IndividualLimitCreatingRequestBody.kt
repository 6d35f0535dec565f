package su.galrivex.cargoes.hansolofranchise.data.api.request

/**
 * Request body with one contract ID, an integer limit value and a list of truck IDs.
 */
data class IndividualLimitCreatingRequestBody(
    val contractId: String,
    val limitValue: Int,
    val truckIds: List<String>
)
