/*
 * Turns a null Contract into one with all five fields set to empty strings; a non-null receiver is
 * returned as is.
 */
@file:JvmName("ContractKt")

package su.galrivex.cargoes.hansolofranchise.data.api.dto.account

fun Contract?.orEmpty(): Contract =
    this ?: Contract(
        id = "",
        number = "",
        name = "",
        startDate = "",
        factEndDate = "",
    )
