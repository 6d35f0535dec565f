/*
 * Declares the suspend-function contract for managing a user's trucks, trailers and drivers, their
 * documents and their individual limits. Every member is a suspend function, so each call must run
 * inside a coroutine. Listing, lookup, check, delete and limit calls return ExecutionResult, while
 * calls that create or update drivers, vehicle info and documents return
 * CreateDriverPersonExecutionResult. getDocumentScanUrl is the one member that returns a bare
 * String, and the vehicle and trailer passport, certificate and contract updates return a Document
 * wrapped in CreateDriverPersonExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.user_resources

import okhttp3.MultipartBody

import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerBrand
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.entities.TruckBrand
import su.galrivex.cargoes.hansolofranchise.core.entities.resource_type.ResourceTypeCode
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.DriverInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FmsSubdivision
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SectionType
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SuggestResources
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TrailerInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TruckInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UpdateTruck
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UsageContractBody
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResourcesRequestBody
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResourcesResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.VehicleRegCertBody
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.Scan
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.IndividualLimitCreatingRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.IndividualLimitsRequest
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.DriverPersonalInfoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.GeneratePinCodeRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.TrailerInfoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.TruckInfoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.IndividualLimitResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.IndividualLimitsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.PinCodeResponse

interface UserResourcesRepository {

    /**
     * All three ids are plain Strings, so the compiler cannot catch them being passed in the wrong
     * order; callers must keep cargo, contract and truck in this sequence.
     */
    suspend fun getSuggestResources(
        cargoId: String,
        contractId: String,
        truckId: String,
    ): ExecutionResult<SuggestResources>

    /**
     * The three list calls share one request body type and one response type, so the same
     * UserResourcesRequestBody value can be handed to getTrucks, getTrailers or getDrivers.
     */
    suspend fun getTrucks(body: UserResourcesRequestBody): ExecutionResult<UserResourcesResponse>

    suspend fun getTrailers(body: UserResourcesRequestBody): ExecutionResult<UserResourcesResponse>

    suspend fun getDrivers(body: UserResourcesRequestBody): ExecutionResult<UserResourcesResponse>

    suspend fun getTruckById(id: String): ExecutionResult<TruckInfoResponse>

    suspend fun getTrailerById(id: String): ExecutionResult<TrailerInfoResponse>

    suspend fun getDriverById(id: String): ExecutionResult<DriverInfoResponse>

    /**
     * Each send-to-check call takes the resource id plus a contract id and returns that resource's
     * full info type, so the caller receives a record from the same call without a separate
     * getById.
     */
    suspend fun sendTruckToCheck(truckId: String, contractId: String): ExecutionResult<TruckInfoResponse>

    suspend fun sendTrailerToCheck(trailerId: String, contractId: String): ExecutionResult<TrailerInfoResponse>

    suspend fun sendDriverToCheck(driverId: String, contractId: String): ExecutionResult<DriverInfoResponse>

    suspend fun deleteTruckInfo(truckInfoId: String): ExecutionResult<String>

    suspend fun deleteTrailerInfo(id: String): ExecutionResult<String>

    suspend fun createDriver(body: DriverPersonalInfoRequestBody): CreateDriverPersonExecutionResult<String>

    suspend fun updateDriverInfo(
        driverPersonId: String,
        body: DriverPersonalInfoRequestBody,
    ): CreateDriverPersonExecutionResult<String>

    /**
     * The result is a bare String, not ExecutionResult, so there is no result wrapper to inspect;
     * resourceType and sectionType together select which scan the documentId refers to.
     */
    suspend fun getDocumentScanUrl(
        documentId: String,
        resourceType: ResourceTypeCode,
        sectionType: SectionType,
    ): String

    /**
     * The id is nullable here, unlike most ids in this interface. The package's saveTruckInfo
     * helper returns the same UpdateTruck type and creates a truck when its id is empty, updating
     * the existing one otherwise.
     */
    suspend fun updateTruckInfo(id: String?, body: TruckInfoRequestBody): CreateDriverPersonExecutionResult<UpdateTruck>
    suspend fun updateTruckUsageContract(
        addTruckInfoResponseId: String,
        body: UsageContractBody,
    ): CreateDriverPersonExecutionResult<Document>

    /**
     * The passport update takes a list of Scan values, while the registration certificate update
     * below takes a VehicleRegCertBody; both are keyed by the truck info id.
     */
    suspend fun updateTruckVehiclePassport(truckInfoId: String, passportScans: List<Scan>)
            : CreateDriverPersonExecutionResult<Document>

    suspend fun updateTruckVehicleRegCert(truckInfoId: String, body: VehicleRegCertBody)
            : CreateDriverPersonExecutionResult<Document>

    suspend fun getAvailableTruckBrands(): ExecutionResult<List<TruckBrand>>
    suspend fun getAvailableTrailerBrands(): ExecutionResult<List<TrailerBrand>>
    suspend fun getAvailableTrailerTypes(): ExecutionResult<List<TrailerType>>

    suspend fun searchFmsSubdivisions(query: String): ExecutionResult<List<FmsSubdivision>>
    suspend fun getIndividualLimits(
        body: IndividualLimitsRequest,
    ): ExecutionResult<IndividualLimitsResponse>

    suspend fun getIndividualLimitsByTruckId(truckId: String): ExecutionResult<IndividualLimitsResponse>

    /**
     * The limitId is passed alongside the body, and the created limit comes back as a String
     * inside ExecutionResult.
     */
    suspend fun createIndividualLimit(
        limitId: String,
        body: IndividualLimitCreatingRequestBody,
    ): ExecutionResult<String>

    suspend fun getIndividualLimitByLimitId(limitId: String): ExecutionResult<IndividualLimitResponse>

    /**
     * Both this call and linkIndividualLimitToTruck return ExecutionResult of Unit, so success
     * carries no data beyond the result itself.
     */
    suspend fun deleteIndividualLimitsFromTruck(truckId: String): ExecutionResult<Unit>
    suspend fun generatePinCode(body: GeneratePinCodeRequestBody): CreateDriverPersonExecutionResult<PinCodeResponse>
    /**
     * Driver passport and license come in create/update pairs: create takes only the person id,
     * while update also needs the documentId of the existing document. saveTruckVehicleRegCert
     * applies the same rule to registration certificates, choosing create when the document id is
     * empty.
     */
    suspend fun createDriverPassport(personId: String, file: MultipartBody): CreateDriverPersonExecutionResult<Document>
    suspend fun updateDriverPassport(
        driverPersonId: String,
        documentId: String,
        file: MultipartBody,
    ): CreateDriverPersonExecutionResult<Document>

    suspend fun createDriverLicense(driverPersonId: String, file: MultipartBody): CreateDriverPersonExecutionResult<Document>
    suspend fun updateDriverLicense(
        driverPersonId: String,
        documentId: String,
        file: MultipartBody,
    ): CreateDriverPersonExecutionResult<Document>

    suspend fun linkIndividualLimitToTruck(truckId: String, limitId: String): ExecutionResult<Unit>

    suspend fun updateTrailerVehicleRegCert(
        trailerId: String,
        file: List<Scan>,
    ): CreateDriverPersonExecutionResult<Document>

    suspend fun updateTrailerVehiclePassport(
        trailerId: String,
        file: List<Scan>,
    ): CreateDriverPersonExecutionResult<Document>

    suspend fun updateTrailerUsageContract(
        trailerId: String,
        body: UsageContractBody,
    ): CreateDriverPersonExecutionResult<Document>

    /**
     * The nullable id mirrors updateTruckInfo; saveTrailerInfo in this package returns the same
     * String type and creates a trailer when the id is empty, updating it otherwise.
     */
    suspend fun updateTrailerInfo(
        id: String?,
        body: TrailerInfoRequestBody,
    ): CreateDriverPersonExecutionResult<String>

    suspend fun deleteDriver(
        driverPersonId: String,
    ): ExecutionResult<String>

    /**
     * Like the trailer document updates, this takes a list of Scan values rather than a
     * MultipartBody, and returns the resulting Document.
     */
    suspend fun createDriverContracts(
        id: String,
        scans: List<Scan>,
    ): CreateDriverPersonExecutionResult<Document>
}
