package su.galrivex.cargoes.hansolofranchise.data.api.request.support

/**
 * Тело запроса для создания обращения в поддержку
 */
data class CreateSupportRequestBody(
    val type: String,
    val description: String
)
