package su.galrivex.cargoes.hansolofranchise.data.api.request.support

import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestsFilters

/**
 * Тело запроса для получения списка обращений
 * @param from - курсор для запроса (начало)
 * @param to - курсор для запроса (конец)
 * @param filters - фильтры
 */
data class GetSupportRequestsBody(
    val filters: SupportRequestsFilters,
    val from: Int,
    val to: Int
)
