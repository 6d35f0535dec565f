package su.galrivex.cargoes.hansolofranchise.model.user_resources

import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.TrailerInfoRequestBody

// Creates a new trailer when no id is known yet, otherwise updates the existing one.
internal suspend fun UserResourcesRepositoryImpl.saveTrailerInfo(
    trailerId: String,
    body: TrailerInfoRequestBody,
): String = if (trailerId.isEmpty()) {
    // An empty id is the only signal to create. Any non-empty id, even a blank one, is sent as an
    // update.
    retrofitFactory.apiGateway.createTrailerInfo(body)
} else {
    retrofitFactory.apiGateway.updateTrailerInfo(trailerId, body)
}
