/*
 * Implements AuctionRepository by turning each call into one request on the API gateway obtained
 * from the injected IRetrofitFactory. Each request runs through a shared CargoRequestExecutor,
 * whose sendData yields the CargoRequestExecutionResult. The three methods differ only in which
 * gateway endpoint they call, and they forward their arguments unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargos

import su.galrivex.cargoes.hansolofranchise.core.entities.auction.AuctionInfo
import su.galrivex.cargoes.hansolofranchise.core.network.executors.obligatory_cargo.CargoRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.auctions.MakeStakeRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.auctions.RejectRequestBody
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.di.getApiGateway

internal class AuctionRepositoryImpl(private val retrofitFactory: IRetrofitFactory): AuctionRepository {

    /**
     * One executor is created per repository instance and reused by all three methods.
     */
    private val cargoRequestExecutor: CargoRequestExecutor = CargoRequestExecutor()

    override suspend fun getAuctionById(
        cargoId: String,
        id: String
    ): CargoRequestExecutionResult<AuctionInfo> {
        return cargoRequestExecutor.sendData {
            // The gateway is looked up inside the lambda, so getApiGateway is called each time
            // sendData runs the block rather than once when the repository is built.
            retrofitFactory.getApiGateway().getAuctionById(cargoId, id)
        }
    }

    override suspend fun rejectCargoRequest(
        cargoId: String,
        auctionId: String,
        body: RejectRequestBody
    ): CargoRequestExecutionResult<Unit> {
        return cargoRequestExecutor.sendData {
            retrofitFactory.getApiGateway().rejectCargoRequest(cargoId, auctionId, body)
        }
    }

    override suspend fun makeStake(
        cargoId: String,
        id: String,
        body: MakeStakeRequestBody
    ): CargoRequestExecutionResult<AuctionInfo> {
        return cargoRequestExecutor.sendData {
            retrofitFactory.getApiGateway().makeStake(cargoId, id, body)
        }
    }

}
