package su.galrivex.cargoes.hansolofranchise.data.api.request.transactions

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilterCode
import su.galrivex.cargoes.hansolofranchise.data.api.request.PeriodRequestBody

/**
 * Тело запроса для сводной информации по транзакциям
 * @param truckId - id транспортного средства
 * @param transactionTypeForFilterCodes - тип операций (коды операций) для фильтра
 * @param period - период, за который нужна сводная информация
 */
data class TransactionsSummaryRequestBody(
    val truckId: String? = null,
    @Json(name = "operations")
    val transactionTypeForFilterCodes: List<TransactionTypeForFilterCode>,
    @Json(name = "dateRange")
    val period: PeriodRequestBody
)
