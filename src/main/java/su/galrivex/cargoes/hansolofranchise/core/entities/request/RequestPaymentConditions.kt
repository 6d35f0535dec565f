/*
 * Maps a request's payment settings to and from JSON through Moshi, binding each property to the
 * key of the same name; all five fields are nullable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.entities.Payment

data class RequestPaymentConditions(

        @Json(name = "defaultPayment")
        val defaultPayment: Payment?,
        @Json(name = "expressPayment")
        val expressPayment: Payment?,
        @Json(name = "afterLoadingPayments")
        val afterLoadingPayments: Payment?,
        @Json(name = "disableExpressPayment")
        val disableExpressPayment: Boolean?,
        @Json(name = "expressPaymentActivated")
        val expressPaymentActivated: Boolean?
)
