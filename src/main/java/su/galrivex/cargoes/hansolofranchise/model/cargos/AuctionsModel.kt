/*
 * Declares the auction operations used above the repository layer and mirrors AuctionRepository,
 * except that rejection takes only a DateTime version stamp. Building the request body is left to
 * the implementation.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargos

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.entities.auction.AuctionInfo
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.auctions.MakeStakeRequestBody

interface AuctionsModel {
    suspend fun getAuctionById(cargoId: String, id: String): CargoRequestExecutionResult<AuctionInfo>
    suspend fun rejectCargoRequest(cargoId: String, auctionId: String, versionStamp: DateTime): CargoRequestExecutionResult<Unit>
    suspend fun makeStake(cargoId: String, id: String, body: MakeStakeRequestBody): CargoRequestExecutionResult<AuctionInfo>
}
