/*
 * Declares the suspending auction operations for one cargo: fetch an auction, reject a request and
 * place a stake. Each is addressed by a cargo id plus an auction id and returns a
 * CargoRequestExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargos

import su.galrivex.cargoes.hansolofranchise.core.entities.auction.AuctionInfo
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.auctions.MakeStakeRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.auctions.RejectRequestBody

interface AuctionRepository {
    suspend fun getAuctionById(cargoId: String, id: String): CargoRequestExecutionResult<AuctionInfo>
    /**
     * Unlike AuctionsModel, callers at this level must build the RejectRequestBody themselves.
     */
    suspend fun rejectCargoRequest(cargoId: String, auctionId: String, body: RejectRequestBody): CargoRequestExecutionResult<Unit>
    suspend fun makeStake(cargoId: String, id: String, body: MakeStakeRequestBody): CargoRequestExecutionResult<AuctionInfo>
}
