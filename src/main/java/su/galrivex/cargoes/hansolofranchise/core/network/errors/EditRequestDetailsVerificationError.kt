package su.galrivex.cargoes.hansolofranchise.core.network.errors

import com.squareup.moshi.Json

/**
 * Ошибка при верификации деталей на редактирование
 * @property message сообщение об ошибке
 * @property code код ошибки
 * @property type тип ошибки
 */
data class EditRequestDetailsVerificationError(
    @Json(name = "detail") val message: String?,
    @Json(name = "status") val code: Int?,
    val type: String?
)
