/*
 * Bundles an optional hint and an optional Float chart dataset with a required, non-null list of
 * String datasets.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

import su.galrivex.cargoes.hansolofranchise.core.entities.search_statistic.Dataset

data class CargosSearchStatisticResponse(
    val hint: String?,
    val chart: Dataset<Float>?,
    val additionalData: List<Dataset<String>>,
)
