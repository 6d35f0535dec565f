package su.galrivex.cargoes.hansolofranchise.core.network.errors

import com.squareup.moshi.Json

/**
 *
 * Ошибка при создании данных личности для водителя
 * @property message сообщение об ошибке
 * @property errors список ошибок
 * @property code код ошибки
 * @property type тип ошибки
 *
 */
data class CreateDriverPersonError(
    @Json(name = "detail") val message: String?,
    val errors: Map<String, List<String>>?,
    @Json(name = "status") val code: Int?,
    val type: String?
)
