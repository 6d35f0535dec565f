/*
 * Declares the Retrofit endpoints for topping up an account under a contract: creating a top-up,
 * listing past ones, managing saved cards, checking a payment's status and listing banks for a
 * payment URL. Each suspend call returns the converted JSON body. A non-2xx reply comes back as an
 * exception from Retrofit, not as a return value.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import su.galrivex.cargoes.hansolofranchise.core.entities.BankMemberItem
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentCardItem
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentItem
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentPayStatus
import su.galrivex.cargoes.hansolofranchise.data.api.request.CreateReplenishmentRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.CreateReplenishmentResponse

interface ReplenishmentApiInterface {

    /**
     * Shares its path with getReplenishmentList; only the HTTP method, POST here and GET there,
     * tells the two apart.
     */
    @POST("api/v1/accounts/replenishment/{contractId}")
    suspend fun createReplenishment(
        @Path("contractId") contractId: String,
        @Body createReplenishmentRequestBody: CreateReplenishmentRequestBody
    ): CreateReplenishmentResponse

    @GET("api/v1/accounts/replenishment/{contractId}")
    suspend fun getReplenishmentList(
        @Path("contractId") contractId: String
    ): List<ReplenishmentItem>

    @GET("api/v1/accounts/replenishment/cards")
    suspend fun getReplenishmentCards(): List<ReplenishmentCardItem>

    /**
     * With a Unit return, any reply body is dropped, and success means only that no exception was
     * thrown.
     */
    @DELETE("api/v1/accounts/replenishment/cards/{id}")
    suspend fun deleteReplenishmentCard(
        @Path("id") cardId: String
    )

    /**
     * Query names go out with exactly this capitalisation, "InvoiceId" and "ReplenishmentType".
     */
    @GET("api/v1/accounts/replenishment")
    suspend fun getReplenishmentStatus(
        @Query("InvoiceId") invoiceId: String,
        @Query("ReplenishmentType") replenishmentType: String
    ): ReplenishmentPayStatus

    /**
     * The payment URL travels as a query value, so Retrofit percent-encodes its reserved
     * characters.
     */
    @GET("api/v1/accounts/replenishment/banks")
    suspend fun getReplenishmentBanks(
        @Query("paymentUrl") paymentUrl: String
    ): List<BankMemberItem>
}
