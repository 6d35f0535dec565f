/*
 * Exposes the network operations for drivers, trucks, trailers, their documents and individual
 * limits by forwarding each call to retrofitFactory.apiGateway. Every call is passed as a lambda
 * to readData or sendData on one of two executors, and the executor chosen fixes the result type:
 * ExecutionResult from apiRequestExecutor, CreateDriverPersonExecutionResult from
 * createDriverPersonExecutor. Document uploads first turn lists of Scan into indexed multipart
 * form fields, either inline or through getScansToRequestBody. The only state is the factory and
 * the two executors, no method depends on another having been called first, and getDocumentScanUrl
 * performs no request at all.
 */
package su.galrivex.cargoes.hansolofranchise.model.user_resources

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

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
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.request.CreateDriverPersonExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.IndividualLimitCreatingRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.IndividualLimitsRequest
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.CheckRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.DriverPersonalInfoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.GeneratePinCodeRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.TrailerInfoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.TruckInfoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.mediaType
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.toRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.IndividualLimitResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.IndividualLimitsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.PinCodeResponse
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory

/**
 * Implements UserResourcesRepository on top of the injected factory. apiGateway is read inside
 * each lambda, so the gateway is looked up only when an executor invokes the lambda, not when the
 * repository is constructed.
 */
class UserResourcesRepositoryImpl(
    internal val retrofitFactory: IRetrofitFactory,
) : UserResourcesRepository {

    /**
     * One instance per repository, reused by every method whose result is a plain ExecutionResult.
     */
    private val apiRequestExecutor = APIRequestExecutor()
    /**
     * Used by the methods whose callers receive a CreateDriverPersonExecutionResult: driver
     * creation and updates, driver and vehicle document uploads, trailer and truck info updates,
     * and pin code generation.
     */
    private val createDriverPersonExecutor = CreateDriverPersonExecutor()

    override suspend fun getDrivers(body: UserResourcesRequestBody): ExecutionResult<UserResourcesResponse> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.getDrivers(body) }
    }

    override suspend fun getDriverById(id: String): ExecutionResult<DriverInfoResponse> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.getDriverById(id) }
    }

    override suspend fun getTrucks(body: UserResourcesRequestBody): ExecutionResult<UserResourcesResponse> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.getTrucks(body) }
    }

    override suspend fun getTruckById(id: String): ExecutionResult<TruckInfoResponse> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.getTruckById(id) }
    }

    override suspend fun getTrailers(body: UserResourcesRequestBody): ExecutionResult<UserResourcesResponse> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.getTrailers(body) }
    }

    override suspend fun getTrailerById(id: String): ExecutionResult<TrailerInfoResponse> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.getTrailerById(id) }
    }

    override suspend fun getAvailableTrailerTypes(): ExecutionResult<List<TrailerType>> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.getAvailableTrailerTypes() }
    }

    override suspend fun getDocumentScanUrl(
        id: String,
        resourceType: ResourceTypeCode,
        sectionType: SectionType,
    ): String {
        // The address is built locally, with no network call. The id and the two name properties
        // are appended as given, without URL encoding, and no separator is inserted after baseUrl.
        // For id "15", the result is baseUrl +
        // "api/v1/cargoes/resources/scans?id=15&ResourceType=" + resourceType.name +
        // "&SectionType=" + sectionType.name.
        return retrofitFactory.baseUrl + "api/v1/cargoes/resources/scans?id=" +
                id + "&ResourceType=" + resourceType.name + "&SectionType=" + sectionType.name
    }

    override suspend fun createDriverPassport(
        id: String,
        body: MultipartBody,
    ): CreateDriverPersonExecutionResult<Document> {
        return createDriverPersonExecutor.readData {
            retrofitFactory.apiGateway.createDriverPassport(id, body)
        }
    }

    override suspend fun createDriverLicense(
        id: String,
        body: MultipartBody,
    ): CreateDriverPersonExecutionResult<Document> {
        return createDriverPersonExecutor.readData {
            retrofitFactory.apiGateway.createDriverLicense(id, body)
        }
    }

    override suspend fun searchFmsSubdivisions(query: String): ExecutionResult<List<FmsSubdivision>> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.searchFmsSubdivisions(query) }
    }

    /**
     * updateDriverInfo and createDriver take the same body type and differ only in whether an
     * existing driver id is passed to the gateway.
     */
    override suspend fun updateDriverInfo(
        id: String,
        body: DriverPersonalInfoRequestBody,
    ): CreateDriverPersonExecutionResult<String> {
        return createDriverPersonExecutor.readData {
            retrofitFactory.apiGateway.updateDriverInfo(id, body)
        }
    }

    override suspend fun createDriver(body: DriverPersonalInfoRequestBody): CreateDriverPersonExecutionResult<String> {
        return createDriverPersonExecutor.readData {
            retrofitFactory.apiGateway.createDriver(body)
        }
    }

    /**
     * The multipart form is built inside the lambda, so its construction runs only when the
     * executor invokes the lambda. Unlike getScansToRequestBody, files are attached here without a
     * media type.
     */
    override suspend fun createDriverContracts(
        id: String,
        scans: List<Scan>,
    ): CreateDriverPersonExecutionResult<Document> {
        return createDriverPersonExecutor.readData {
            retrofitFactory.apiGateway.createDriverContracts(
                id, MultipartBody.Builder().also {
                    it.setType(MultipartBody.FORM)
                    // OkHttp refuses to build a multipart body with no parts, so an empty list is
                    // sent as a single emptyData=true field instead.
                    if (scans.isEmpty()) it.addFormDataPart("emptyData", "true")
                    // Fields are named by each scan's position in the list. Take two scans, the
                    // first with only fileId "a1" and the second with only the file report.pdf.
                    // They produce the parts Scans[0].DocumentType, Scans[0].FileId=a1,
                    // Scans[1].DocumentType and Scans[1].File, the last with filename report.pdf.
                    scans.forEachIndexed { index, scan ->
                        // The document type is always sent, empty when unknown
                        it.addFormDataPart("Scans[$index].DocumentType", scan.documentType?.name ?: "")
                        // fileId and file are checked independently. A scan carrying both sends
                        // both parts, and a scan carrying neither sends only its DocumentType.
                        scan.fileId?.let { fileId ->
                            it.addFormDataPart("Scans[$index].FileId", fileId)
                        }
                        // asRequestBody with no argument leaves this part's content type unset.
                        // The file's bytes are read when OkHttp writes the request, not at this
                        // point.
                        scan.file?.let { file ->
                            it.addFormDataPart("Scans[$index].File", file.name, file.asRequestBody())
                        }
                    }
                }.build()
            )
        }
    }

    override suspend fun updateDriverPassport(
        id: String,
        documentId: String,
        body: MultipartBody,
    ): CreateDriverPersonExecutionResult<Document> {
        return createDriverPersonExecutor.readData {
            retrofitFactory.apiGateway.updateDriverPassport(id, documentId, body)
        }
    }

    override suspend fun updateDriverLicense(
        id: String,
        documentId: String,
        body: MultipartBody,
    ): CreateDriverPersonExecutionResult<Document> {
        return createDriverPersonExecutor.readData {
            retrofitFactory.apiGateway.updateDriverLicense(id, documentId, body)
        }
    }

    override suspend fun getIndividualLimitByLimitId(id: String): ExecutionResult<IndividualLimitResponse> {
        return apiRequestExecutor.readData {
            retrofitFactory.apiGateway.getIndividualLimitByLimitId(id)
        }
    }

    override suspend fun getIndividualLimitsByTruckId(id: String): ExecutionResult<IndividualLimitsResponse> {
        return apiRequestExecutor.readData {
            retrofitFactory.apiGateway.getIndividualLimitsByTruckId(id)
        }
    }

    override suspend fun getIndividualLimits(body: IndividualLimitsRequest): ExecutionResult<IndividualLimitsResponse> {
        return apiRequestExecutor.readData { retrofitFactory.apiGateway.getIndividualLimits(body) }
    }

    /**
     * createIndividualLimit, linkIndividualLimitToTruck and deleteIndividualLimitsFromTruck go
     * through sendData. Creation yields a String result, while linking and deleting yield Unit.
     */
    override suspend fun createIndividualLimit(
        limitId: String,
        body: IndividualLimitCreatingRequestBody,
    ): ExecutionResult<String> {
        return apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.createIndividualLimit(limitId, body)
        }
    }

    override suspend fun linkIndividualLimitToTruck(
        truckId: String,
        limitId: String,
    ): ExecutionResult<Unit> {
        return apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.linkIndividualLimitToTruck(truckId, limitId)
        }
    }

    override suspend fun deleteIndividualLimitsFromTruck(truckId: String): ExecutionResult<Unit> {
        return apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.deleteIndividualLimitsFromTruck(truckId)
        }
    }

    override suspend fun deleteDriver(resourceId: String): ExecutionResult<String> {
        return apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.deleteDriver(resourceId)
        }
    }

    override suspend fun getAvailableTrailerBrands(): ExecutionResult<List<TrailerBrand>> {
        return apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.getAvailableTrailerBrands()
        }
    }

    override suspend fun updateTrailerInfo(
        id: String?,
        body: TrailerInfoRequestBody,
    ): CreateDriverPersonExecutionResult<String> {
        // A null id is replaced by an empty string, so the gateway always receives a non-null
        // trailer id. Unlike most methods on this executor, this one uses sendData.
        val trailerId = id ?: ""
        return createDriverPersonExecutor.sendData {
            retrofitFactory.apiGateway.updateTrailerInfo(trailerId, body)
        }
    }

    override suspend fun deleteTrailerInfo(id: String): ExecutionResult<String> {
        return apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.deleteTrailerInfo(id)
        }
    }

    override suspend fun updateTrailerVehicleRegCert(
        id: String,
        scans: List<Scan>,
    ): CreateDriverPersonExecutionResult<Document> {
        // The form is built before the executor is called, so any exception while building it
        // propagates from this method directly rather than from inside the executor's lambda.
        val requestBody = getScansToRequestBody(scans)
        return createDriverPersonExecutor.readData {
            retrofitFactory.apiGateway.updateTrailerVehicleRegCert(id, requestBody)
        }
    }

    override suspend fun updateTrailerVehiclePassport(
        id: String,
        scans: List<Scan>,
    ): CreateDriverPersonExecutionResult<Document> {
        val requestBody = getScansToRequestBody(scans)
        return createDriverPersonExecutor.readData {
            retrofitFactory.apiGateway.updateTrailerVehiclePassport(id, requestBody)
        }
    }

    override suspend fun updateTrailerUsageContract(
        id: String,
        body: UsageContractBody,
    ): CreateDriverPersonExecutionResult<Document> {
        // The conversion uses the toRequestBody extension imported from the request package, which
        // is defined for UsageContractBody.
        val requestBody = body.toRequestBody()
        return createDriverPersonExecutor.readData {
            retrofitFactory.apiGateway.updateTrailerUsageContract(id, requestBody)
        }
    }

    override suspend fun getAvailableTruckBrands(): ExecutionResult<List<TruckBrand>> {
        return apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.getAvailableTruckBrands()
        }
    }

    override suspend fun updateTruckInfo(
        id: String?,
        body: TruckInfoRequestBody,
    ): CreateDriverPersonExecutionResult<UpdateTruck> {
        // A null id becomes an empty string, as in updateTrailerInfo, but the result carries
        // UpdateTruck instead of a String.
        val truckId = id ?: ""
        return createDriverPersonExecutor.sendData {
            retrofitFactory.apiGateway.updateTruckInfo(truckId, body)
        }
    }

    override suspend fun deleteTruckInfo(id: String): ExecutionResult<String> {
        return apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.deleteTruckInfo(id)
        }
    }

    override suspend fun generatePinCode(body: GeneratePinCodeRequestBody): CreateDriverPersonExecutionResult<PinCodeResponse> {
        return createDriverPersonExecutor.readData {
            retrofitFactory.apiGateway.generatePinCode(body)
        }
    }

    override suspend fun updateTruckVehicleRegCert(
        id: String,
        body: VehicleRegCertBody,
    ): CreateDriverPersonExecutionResult<Document> {
        // A null documentId becomes an empty string and goes to the gateway as its own argument,
        // separate from the converted body.
        val documentId = body.documentId.orEmpty()
        val requestBody = body.toRequestBody()
        return createDriverPersonExecutor.sendData {
            retrofitFactory.apiGateway.updateTruckVehicleRegCert(id, documentId, requestBody)
        }
    }

    override suspend fun updateTruckVehiclePassport(
        id: String,
        scans: List<Scan>,
    ): CreateDriverPersonExecutionResult<Document> {
        val requestBody = getScansToRequestBody(scans)
        return createDriverPersonExecutor.readData {
            retrofitFactory.apiGateway.updateTruckVehiclePassport(id, requestBody)
        }
    }

    override suspend fun updateTruckUsageContract(
        id: String,
        body: UsageContractBody,
    ): CreateDriverPersonExecutionResult<Document> {
        val requestBody = body.toRequestBody()
        return createDriverPersonExecutor.readData {
            retrofitFactory.apiGateway.updateTruckUsageContract(id, requestBody)
        }
    }

    /**
     * The three ids are passed straight through in the order cargo, contract, truck.
     */
    override suspend fun getSuggestResources(
        cargoId: String,
        contractId: String,
        truckId: String,
    ): ExecutionResult<SuggestResources> {
        return apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.getSuggestResources(cargoId, contractId, truckId)
        }
    }

    /**
     * Shared form builder for the trailer and truck scan uploads. It keeps the indexed Scans[i]
     * layout of createDriverContracts, but omits DocumentType when it is null and sets each file's
     * content type from mediaType(). Example: one scan with a null documentType and fileId "f9"
     * yields the single part Scans[0].FileId=f9.
     */
    private fun getScansToRequestBody(scans: List<Scan>): MultipartBody =
        MultipartBody.Builder().also {
            it.setType(MultipartBody.FORM)
            // This is the same placeholder as in createDriverContracts: without it, an empty list
            // would leave the builder with no parts and build() would throw.
            if (scans.isEmpty()) it.addFormDataPart("emptyData", "true")
            scans.forEachIndexed { index, scan ->
                scan.documentType?.let { documentType ->
                    it.addFormDataPart("Scans[$index].DocumentType", documentType.name)
                }
                scan.fileId?.let { fileId ->
                    it.addFormDataPart("Scans[$index].FileId", fileId)
                }
                // mediaType is an extension on the file, imported alongside toRequestBody; its
                // result becomes this part's Content-Type.
                scan.file?.let { file ->
                    it.addFormDataPart(
                        "Scans[$index].File",
                        file.name,
                        file.asRequestBody(file.mediaType())
                    )
                }
            }
        }.build()

    /**
     * The three check methods wrap contractId in a CheckRequestBody and pass the resource id
     * separately. Each one returns the info response type matching its resource.
     */
    override suspend fun sendDriverToCheck(
        driverId: String,
        contractId: String,
    ): ExecutionResult<DriverInfoResponse> {
        return apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.sendDriverForCheck(
                driverId,
                CheckRequestBody(contractId)
            )
        }
    }

    override suspend fun sendTrailerToCheck(
        trailerId: String,
        contractId: String,
    ): ExecutionResult<TrailerInfoResponse> {
        return apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.sendTrailerForCheck(
                trailerId,
                CheckRequestBody(contractId)
            )
        }
    }

    override suspend fun sendTruckToCheck(
        truckId: String,
        contractId: String,
    ): ExecutionResult<TruckInfoResponse> {
        return apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.sendTruckForCheck(
                truckId,
                CheckRequestBody(contractId)
            )
        }
    }
}
