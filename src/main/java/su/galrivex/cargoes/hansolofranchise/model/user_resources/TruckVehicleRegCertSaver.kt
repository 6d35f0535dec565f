package su.galrivex.cargoes.hansolofranchise.model.user_resources

import okhttp3.MultipartBody

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document

// Creates the registration certificate when no document id is known yet, otherwise updates it.
internal suspend fun UserResourcesRepositoryImpl.saveTruckVehicleRegCert(
    documentId: String,
    id: String,
    requestBody: MultipartBody,
): Document? = if (documentId.isEmpty()) {
    // An empty documentId selects creation, addressed by id alone. The result is nullable on both
    // paths, so callers must handle a missing Document.
    retrofitFactory.apiGateway.createTruckVehicleRegCert(
        id,
        requestBody,
    )
} else {
    // The update passes both id and documentId, in that order.
    retrofitFactory.apiGateway.updateTruckVehicleRegCert(
        id,
        documentId,
        requestBody,
    )
}
