/*
 * Implements AuctionsModel as a thin layer over an AuctionRepository. Fetching and staking are
 * forwarded as they are, and their results, failures included, come back from the repository
 * untouched. Only rejection does work of its own, wrapping the caller's version stamp into a
 * request body.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargos

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.entities.auction.AuctionInfo
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.auctions.MakeStakeRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.auctions.RejectRequestBody

internal class AuctionsModelProd(private val repository: AuctionRepository) : AuctionsModel {

    override suspend fun getAuctionById(
        cargoId: String,
        id: String
    ): CargoRequestExecutionResult<AuctionInfo> {
        return repository.getAuctionById(cargoId, id)
    }

    override suspend fun rejectCargoRequest(
        cargoId: String,
        auctionId: String,
        versionStamp: DateTime
    ): CargoRequestExecutionResult<Unit> {
        // The body carries nothing but the version stamp, so callers cannot set any other
        // rejection fields through this model.
        val requestBody = RejectRequestBody(versionStamp = versionStamp)
        return repository.rejectCargoRequest(cargoId, auctionId, requestBody)
    }

    override suspend fun makeStake(
        cargoId: String,
        id: String,
        body: MakeStakeRequestBody
    ): CargoRequestExecutionResult<AuctionInfo> {
        return repository.makeStake(cargoId, id, body)
    }
}
