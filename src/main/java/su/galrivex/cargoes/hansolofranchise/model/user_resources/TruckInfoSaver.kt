package su.galrivex.cargoes.hansolofranchise.model.user_resources

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UpdateTruck
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.TruckInfoRequestBody

// Creates a new truck when no id is known yet, otherwise updates the existing one.
internal suspend fun UserResourcesRepositoryImpl.saveTruckInfo(
    truckId: String,
    body: TruckInfoRequestBody,
): UpdateTruck {
    // An empty truckId means no truck exists yet. Any other value, blank included, goes to update.
    // Both paths return UpdateTruck.
    return if (truckId.isEmpty()) {
        retrofitFactory.apiGateway.createTruckInfo(body)
    } else {
        retrofitFactory.apiGateway.updateTruckInfo(truckId, body)
    }
}
