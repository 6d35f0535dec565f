/*
 * Declares Retrofit endpoints for an auction attached to an available cargo: read it, place a
 * stake and reject it. Every path nests the auction id under the cargo id. Reading and staking
 * both return an AuctionInfo, so after a stake the caller gets the auction state without a second
 * request.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import su.galrivex.cargoes.hansolofranchise.core.entities.auction.AuctionInfo
import su.galrivex.cargoes.hansolofranchise.data.api.request.auctions.MakeStakeRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.auctions.RejectRequestBody

interface AuctionsApiInterface {

    @GET("api/v1/cargoes/available/{cargoId}/auctions/{id}")
    suspend fun getAuctionById(
        @Path("cargoId") cargoId: String,
        @Path("id") auctionId: String,
    ): AuctionInfo

    @POST("api/v1/cargoes/available/{cargoId}/auctions/{id}/stakes")
    suspend fun makeStake(
        @Path("cargoId") cargoId: String,
        @Path("id") auctionId: String,
        @Body stake: MakeStakeRequestBody
    ): AuctionInfo

    /**
     * Has no return type, so the response body is not decoded. A non-2xx status still throws. Here
     * the path placeholder is auctionId rather than id.
     */
    @POST("api/v1/cargoes/available/{cargoId}/auctions/{auctionId}/reject")
    suspend fun rejectCargoRequest(
        @Path("cargoId") cargoId: String,
        @Path("auctionId") auctionId: String,
        @Body reason: RejectRequestBody,

        )
}
