/*
 * Declares the suspend operations for listing, looking up, checking, creating, updating and
 * deleting drivers, trucks, trailers and their documents, along with individual limits and PIN
 * codes. Callers must invoke them from a coroutine. Results come wrapped in ExecutionResult, or in
 * CreateDriverPersonExecutionResult for most create and update calls. getDocumentScanUrl is the
 * one exception and returns a bare String. A TabItem selects the resource kind for the generic
 * list, lookup and check calls, while separate truck and trailer methods handle edits.
 */
package su.galrivex.cargoes.hansolofranchise.model.user_resources

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerBrand
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.entities.TruckBrand
import su.galrivex.cargoes.hansolofranchise.core.entities.resource_type.ResourceTypeCode
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FilterKeys
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FmsSubdivision
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.InfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SectionType
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SuggestResources
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UpdateTruck
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UsageContractBody
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResource
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.VehicleRegCertBody
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.DriverPersonalInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.LicenseData
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PassportData
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.Scan
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.UploadableFile
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.IndividualLimitCreatingRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.IndividualLimitsRequest
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.GeneratePinCodeRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.TrailerInfoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.TruckInfoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.IndividualLimitResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.IndividualLimitsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.PinCodeResponse
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

interface UserResourcesModel {
    /**
     * Filter values are typed Any, so the signature does not tie a value's type to its FilterKeys
     * key. Callers and implementations must agree on the expected type for each key.
     */
    suspend fun getResourcesByType(
        tabItem: TabItem, filters: Map<FilterKeys, Any>, pagination: Pagination
    ): ExecutionResult<List<UserResource>>

    suspend fun searchFmsSubdivisions(query: String): ExecutionResult<List<FmsSubdivision>>

    /**
     * All three ids are required. Even a Success may carry a null SuggestResources, so callers
     * must handle an error, a null success and a filled success.
     */
    suspend fun getSuggestResources(cargoId: String, contractId: String, truckId: String): ExecutionResult<SuggestResources?>

    /**
     * The three catalogue lookups take no arguments and may succeed with a null list, which is a
     * different case from an empty list.
     */
    suspend fun getAvailableTruckBrands(): ExecutionResult<List<TruckBrand>?>

    suspend fun getAvailableTrailerBrands(): ExecutionResult<List<TrailerBrand>?>

    suspend fun getAvailableTrailerTypes(): ExecutionResult<List<TrailerType>?>

    /**
     * Uses the same TabItem selection as the list call. A Success may still hold a null
     * InfoResponse.
     */
    suspend fun getResourceById(id: String, tabItem: TabItem): ExecutionResult<InfoResponse?>

    /**
     * Needs both the resource id and a contract id. The returned InfoResponse may be null even on
     * success.
     */
    suspend fun sendResourceToCheck(
        tabItem: TabItem, resourceId: String, contractId: String
    ): ExecutionResult<InfoResponse?>

    /**
     * Unlike the other create calls, id is nullable here, so the contract permits a call without
     * one. The only payload returned is a String.
     */
    suspend fun createDriver(id: String?, data: DriverPersonalInfo): CreateDriverPersonExecutionResult<String>

    suspend fun deleteDriver(resourceId: String): ExecutionResult<String?>

    /**
     * Passport and licence data are sent in separate calls, each against a driver id, and each
     * returns a Document.
     */
    suspend fun createDriverPassportData(
        id: String, passportData: PassportData
    ): CreateDriverPersonExecutionResult<Document>

    suspend fun createDriverLicenseData(
        id: String, licenseData: LicenseData
    ): CreateDriverPersonExecutionResult<Document>

    /**
     * Takes several files in one call.
     */
    suspend fun createDriverContracts(
        id: String, uploadedFiles: List<UploadableFile>
    ): CreateDriverPersonExecutionResult<Document>

    /**
     * The truck info update returns an UpdateTruck, while the trailer version returns only a
     * String.
     */
    suspend fun updateTruckInfo(
        id: String, body: TruckInfoRequestBody
    ): CreateDriverPersonExecutionResult<UpdateTruck>

    suspend fun deleteTruckInfo(id: String): ExecutionResult<String?>


    suspend fun updateTruckUsageContract(
        id: String, body: UsageContractBody
    ): CreateDriverPersonExecutionResult<Document>

    suspend fun updateTruckVehiclePassport(
        id: String, scans: List<Scan>
    ): CreateDriverPersonExecutionResult<Document>

    /**
     * The truck registration certificate takes a VehicleRegCertBody, but the trailer one takes raw
     * scans, so the two calls are not interchangeable.
     */
    suspend fun updateTruckVehicleRegCert(
        id: String, body: VehicleRegCertBody
    ): CreateDriverPersonExecutionResult<Document>

    suspend fun updateTrailerInfo(
        id: String, body: TrailerInfoRequestBody
    ): CreateDriverPersonExecutionResult<String>

    suspend fun deleteTrailerInfo(id: String): ExecutionResult<String?>

    suspend fun updateTrailerUsageContract(
        id: String, body: UsageContractBody
    ): CreateDriverPersonExecutionResult<Document>

    suspend fun updateTrailerVehiclePassport(
        id: String, scans: List<Scan>
    ): CreateDriverPersonExecutionResult<Document>

    suspend fun updateTrailerVehicleRegCert(
        id: String, scans: List<Scan>
    ): CreateDriverPersonExecutionResult<Document>

    /**
     * Returns a bare String instead of a result wrapper, so a failure cannot be reported as an
     * Error value.
     */
    suspend fun getDocumentScanUrl(
        id: String, resourceType: ResourceTypeCode, sectionType: SectionType
    ): String

    /**
     * Individual limits can be fetched by request body, by limit id or by truck id. All three
     * calls use ExecutionResult, not the create-person wrapper.
     */
    suspend fun getIndividualLimits(
        body: IndividualLimitsRequest
    ): ExecutionResult<IndividualLimitsResponse>

    suspend fun getIndividualLimitByLimitId(id: String): ExecutionResult<IndividualLimitResponse>

    suspend fun getIndividualLimitsByTruckId(id: String): ExecutionResult<IndividualLimitsResponse>

    /**
     * Linking and unlinking report only success or failure, with Unit as the payload. The unlink
     * call takes only the truck id and no limit id.
     */
    suspend fun linkIndividualLimitToTruck(
        truckId: String, limitId: String
    ): ExecutionResult<Unit>

    suspend fun deleteIndividualLimitsFromTruck(
        truckId: String
    ): ExecutionResult<Unit>

    /**
     * PIN generation shares the CreateDriverPersonExecutionResult wrapper with the driver and
     * vehicle edits.
     */
    suspend fun generatePinCode(
        body: GeneratePinCodeRequestBody
    ): CreateDriverPersonExecutionResult<PinCodeResponse>

    /**
     * Takes a limitId alongside the body and returns a String payload in a plain ExecutionResult.
     */
    suspend fun createIndividualLimit(
        limitId: String, body: IndividualLimitCreatingRequestBody
    ): ExecutionResult<String>
}
