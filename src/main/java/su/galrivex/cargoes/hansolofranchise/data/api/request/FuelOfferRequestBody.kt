package su.galrivex.cargoes.hansolofranchise.data.api.request

/**
 * Single-field request body that wraps an integer distance under its own property name.
 */
data class FuelOfferRequestBody(
    val distance: Int
)
