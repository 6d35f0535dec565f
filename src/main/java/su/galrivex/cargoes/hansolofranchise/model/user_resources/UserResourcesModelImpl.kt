/*
 * Mediates between the resource screens and a UserResourcesRepository for drivers, trucks and
 * trailers. Most methods hand their arguments straight to the repository and return its result
 * unchanged. Added logic sits in a few places: routing a call by TabItem, building list request
 * bodies with a fixed sort per resource kind and unwrapping the returned page to its items, and
 * choosing create or update for driver records by whether an id is present. The only state is the
 * repository reference, so no call depends on another having run first.
 */
package su.galrivex.cargoes.hansolofranchise.model.user_resources

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerBrand
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.entities.TruckBrand
import su.galrivex.cargoes.hansolofranchise.core.entities.resource_type.ResourceTypeCode
import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortDirection
import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortMethodParameters
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FilterKeys
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FmsSubdivision
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.InfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SectionType
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SuggestResources
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UpdateTruck
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UsageContractBody
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResource
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResourcesRequestBody
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.VehicleRegCertBody
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.DriverPersonalInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.LicenseData
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PassportData
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.Scan
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.ScanDocumentType
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.UploadableFile
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.IndividualLimitCreatingRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.IndividualLimitsRequest
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.GeneratePinCodeRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.TrailerInfoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.TruckInfoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.toRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.IndividualLimitResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.IndividualLimitsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.PinCodeResponse
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

/**
 * Wraps the repository it is given and keeps nothing between calls, so each result depends only on
 * the arguments and the repository.
 */
class UserResourcesModelImpl(private val repository: UserResourcesRepository) :
    UserResourcesModel {

    /**
     * The when has no else branch, so the compiler requires these branches to cover every TabItem.
     * A new tab therefore needs a branch here, in getResourceById and in sendResourceToCheck.
     */
    override suspend fun getResourcesByType(
        tabItem: TabItem,
        filters: Map<FilterKeys, Any>,
        pagination: Pagination
    ): ExecutionResult<List<UserResource>> = when (tabItem) {
        TabItem.Drivers -> getDrivers(filters, pagination)
        TabItem.Trailers -> getTrailers(filters, pagination)
        TabItem.Trucks -> getTrucks(filters, pagination)
    }

    /**
     * Each tab maps to its own repository lookup, and all three return InfoResponse, so callers
     * handle every kind of resource the same way.
     */
    override suspend fun getResourceById(
        id: String,
        tabItem: TabItem
    ): ExecutionResult<InfoResponse> = when (tabItem) {
        TabItem.Drivers -> repository.getDriverById(id)
        TabItem.Trailers -> repository.getTrailerById(id)
        TabItem.Trucks -> repository.getTruckById(id)
    }

    /**
     * Builds a UserResourcesRequestBody from the page cursors and the caller's filters, sorted by
     * full name ascending. An error from the repository is returned as is. A success is rewrapped
     * to hold only data.items, so any other fields of the page response do not reach the caller.
     */
    suspend fun getDrivers(
        filters: Map<FilterKeys, Any>,
        pagination: Pagination
    ): ExecutionResult<List<UserResource>> {
        val startCursor = pagination.cursorStart
        val endCursor = pagination.cursorEnd
        // The sort field is a literal string sent inside the request body. Renaming it here
        // changes what the server is asked to sort by.
        val sortParams = SortMethodParameters("FullName", SortDirection.ASCENDING)
        val body = UserResourcesRequestBody(sortParams, filters, startCursor, endCursor)
        return when (val result = repository.getDrivers(body)) {
            is ExecutionResult.Error -> result
            is ExecutionResult.Success -> ExecutionResult.Success(result.data.items)
        }
    }

    /**
     * Same flow as getDrivers, except the list is sorted by registration number ascending and
     * comes from repository.getTrucks.
     */
    suspend fun getTrucks(
        filters: Map<FilterKeys, Any>,
        pagination: Pagination
    ): ExecutionResult<List<UserResource>> {
        val startCursor = pagination.cursorStart
        val endCursor = pagination.cursorEnd
        val sortParams = SortMethodParameters("RegistrationNumber", SortDirection.ASCENDING)
        val body = UserResourcesRequestBody(sortParams, filters, startCursor, endCursor)
        return when (val result = repository.getTrucks(body)) {
            is ExecutionResult.Error -> result
            is ExecutionResult.Success -> ExecutionResult.Success(result.data.items)
        }
    }

    /**
     * Identical to getTrucks apart from the repository call. Both vehicle lists share the
     * RegistrationNumber ascending sort.
     */
    suspend fun getTrailers(
        filters: Map<FilterKeys, Any>,
        pagination: Pagination
    ): ExecutionResult<List<UserResource>> {
        val startCursor = pagination.cursorStart
        val endCursor = pagination.cursorEnd
        val sortParams = SortMethodParameters("RegistrationNumber", SortDirection.ASCENDING)
        val body = UserResourcesRequestBody(sortParams, filters, startCursor, endCursor)
        return when (val result = repository.getTrailers(body)) {
            is ExecutionResult.Error -> result
            is ExecutionResult.Success -> ExecutionResult.Success(result.data.items)
        }
    }

    override suspend fun getAvailableTrailerTypes(): ExecutionResult<List<TrailerType>> =
        repository.getAvailableTrailerTypes()

    /**
     * Unlike its neighbours, this returns a bare String rather than an ExecutionResult, so no
     * error wrapper is added at this layer.
     */
    override suspend fun getDocumentScanUrl(
        id: String,
        resourceType: ResourceTypeCode,
        sectionType: SectionType
    ): String = repository.getDocumentScanUrl(id, resourceType, sectionType)

    /**
     * The individual-limit calls below are direct pass-throughs. Ids and request bodies reach the
     * repository unchecked, and its results come back unchanged.
     */
    override suspend fun getIndividualLimitByLimitId(id: String): ExecutionResult<IndividualLimitResponse> =
        repository.getIndividualLimitByLimitId(id)

    override suspend fun getIndividualLimitsByTruckId(id: String): ExecutionResult<IndividualLimitsResponse> =
        repository.getIndividualLimitsByTruckId(id)

    override suspend fun getIndividualLimits(body: IndividualLimitsRequest): ExecutionResult<IndividualLimitsResponse> =
        repository.getIndividualLimits(body)

    override suspend fun createIndividualLimit(
        limitId: String,
        body: IndividualLimitCreatingRequestBody
    ): ExecutionResult<String> = repository.createIndividualLimit(limitId, body)

    override suspend fun linkIndividualLimitToTruck(truckId: String, limitId: String): ExecutionResult<Unit> =
        repository.linkIndividualLimitToTruck(truckId, limitId)

    override suspend fun deleteIndividualLimitsFromTruck(truckId: String): ExecutionResult<Unit> =
        repository.deleteIndividualLimitsFromTruck(truckId)

    override suspend fun searchFmsSubdivisions(query: String): ExecutionResult<List<FmsSubdivision>> =
        repository.searchFmsSubdivisions(query)

    /**
     * The document's own id picks the operation. With passportData.id null,
     * createDriverPassport(id, body) runs. With passportData.id "42",
     * updateDriverPassport(driverPersonId = id, documentId = "42", file = body) runs. Either way
     * the same toRequestBody() payload is sent.
     */
    override suspend fun createDriverPassportData(
        id: String,
        passportData: PassportData
    ): CreateDriverPersonExecutionResult<Document> = when (passportData.id) {
        null -> repository.createDriverPassport(id, passportData.toRequestBody())
        else -> repository.updateDriverPassport(
            driverPersonId = id,
            documentId = passportData.id!!,
            file = passportData.toRequestBody()
        )
    }

    /**
     * Same create-or-update choice as createDriverPassportData, keyed on licenseData.id, but
     * calling the license endpoints.
     */
    override suspend fun createDriverLicenseData(
        id: String,
        licenseData: LicenseData
    ): CreateDriverPersonExecutionResult<Document> = when (licenseData.id) {
        null -> repository.createDriverLicense(id, licenseData.toRequestBody())
        else -> repository.updateDriverLicense(
            driverPersonId = id,
            documentId = licenseData.id!!,
            file = licenseData.toRequestBody()
        )
    }

    override suspend fun createDriver(
        id: String?,
        data: DriverPersonalInfo
    ): CreateDriverPersonExecutionResult<String> {
        // The conversion result is forced non-null, so a null body throws NullPointerException
        // before any repository call is made.
        val personalInfoRequest = data.toRequestBody()!!
        // A null id and an empty id both create a new driver. Only a non-empty id, for example
        // "7", leads to updateDriverInfo("7", request).
        return when{
            id.isNullOrEmpty() -> repository.createDriver(personalInfoRequest)
            else -> repository.updateDriverInfo(id!!, personalInfoRequest)
        }
    }

    override suspend fun createDriverContracts(
        id: String,
        uploadedFiles: List<UploadableFile>
    ): CreateDriverPersonExecutionResult<Document> {
        // Every uploaded file becomes a Scan tagged ScanDocumentType.Contracts that keeps its
        // fileId. An empty upload list yields an empty scan list, which is still sent to the
        // repository.
        val scanList = uploadedFiles.map {
            Scan(it.file, ScanDocumentType.Contracts, it.fileId)
        }
        return repository.createDriverContracts(id, scanList)
    }

    /**
     * Deletion goes straight to the repository. The String in a successful result is whatever the
     * repository supplies.
     */
    override suspend fun deleteDriver(resourceId: String): ExecutionResult<String> =
        repository.deleteDriver(resourceId)

    override suspend fun getAvailableTrailerBrands(): ExecutionResult<List<TrailerBrand>> =
        repository.getAvailableTrailerBrands()

    /**
     * Trailer info, registration certificate, vehicle passport and usage contract updates all
     * forward unchanged. The scans or bodies must already be built by the caller.
     */
    override suspend fun updateTrailerInfo(
        id: String,
        body: TrailerInfoRequestBody
    ): CreateDriverPersonExecutionResult<String> =
        repository.updateTrailerInfo(id, body)

    override suspend fun deleteTrailerInfo(id: String): ExecutionResult<String> =
        repository.deleteTrailerInfo(id)

    override suspend fun updateTrailerVehicleRegCert(
        id: String,
        scans: List<Scan>
    ): CreateDriverPersonExecutionResult<Document> =
        repository.updateTrailerVehicleRegCert(id, scans)

    override suspend fun updateTrailerVehiclePassport(
        id: String,
        scans: List<Scan>
    ): CreateDriverPersonExecutionResult<Document> =
        repository.updateTrailerVehiclePassport(id, scans)

    override suspend fun updateTrailerUsageContract(
        id: String,
        body: UsageContractBody
    ): CreateDriverPersonExecutionResult<Document> =
        repository.updateTrailerUsageContract(id, body)

    /**
     * The truck methods follow the trailer pattern. Only updateTruckInfo differs, returning an
     * UpdateTruck result instead of a String.
     */
    override suspend fun getAvailableTruckBrands(): ExecutionResult<List<TruckBrand>> =
        repository.getAvailableTruckBrands()

    override suspend fun updateTruckInfo(
        id: String,
        body: TruckInfoRequestBody
    ): CreateDriverPersonExecutionResult<UpdateTruck> =
        repository.updateTruckInfo(id, body)

    override suspend fun deleteTruckInfo(id: String): ExecutionResult<String> =
        repository.deleteTruckInfo(id)

    /**
     * Pin-code generation is passed through. The request body is built entirely by the caller.
     */
    override suspend fun generatePinCode(body: GeneratePinCodeRequestBody): CreateDriverPersonExecutionResult<PinCodeResponse> =
        repository.generatePinCode(body)

    /**
     * Unlike the trailer version, which takes a list of scans, the truck registration certificate
     * update takes a VehicleRegCertBody.
     */
    override suspend fun updateTruckVehicleRegCert(
        id: String,
        body: VehicleRegCertBody
    ): CreateDriverPersonExecutionResult<Document> =
        repository.updateTruckVehicleRegCert(id, body)

    override suspend fun updateTruckVehiclePassport(
        id: String,
        scans: List<Scan>
    ): CreateDriverPersonExecutionResult<Document> =
        repository.updateTruckVehiclePassport(id, scans)

    override suspend fun updateTruckUsageContract(
        id: String,
        body: UsageContractBody
    ): CreateDriverPersonExecutionResult<Document> =
        repository.updateTruckUsageContract(id, body)

    /**
     * The three ids go to the repository in the same order they arrive, so swapping arguments at
     * the call site would not be caught here.
     */
    override suspend fun getSuggestResources(
        cargoId: String,
        contractId: String,
        truckId: String
    ): ExecutionResult<SuggestResources> =
        repository.getSuggestResources(cargoId, contractId, truckId)

    /**
     * Routes the check request by tab, like getResourceById. Each branch passes the same resource
     * and contract ids and returns InfoResponse.
     */
    override suspend fun sendResourceToCheck(
        tabItem: TabItem,
        resourceId: String,
        contractId: String
    ): ExecutionResult<InfoResponse> = when (tabItem) {
        TabItem.Drivers -> repository.sendDriverToCheck(resourceId, contractId)
        TabItem.Trailers -> repository.sendTrailerToCheck(resourceId, contractId)
        TabItem.Trucks -> repository.sendTruckToCheck(resourceId, contractId)
    }

}
