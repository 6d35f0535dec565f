/*
 * Uploads document scans and fetches scan settings through the API gateway, choosing carrier or
 * driver endpoints by the roles read from the local user store. An upload first builds a multipart
 * form, then reads the roles inside readData and calls the matching endpoint.
 */
package su.galrivex.cargoes.hansolofranchise.model.tsd_documents

import java.io.File

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import su.galrivex.cargoes.hansolofranchise.core.entities.request.TsdScansValidation
import su.galrivex.cargoes.hansolofranchise.core.entities.request.UploadDocumentsSettings
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.mediaType
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.model.user.UserRepository

class TsdDocumentsRepositoryImpl(
    private val retrofitFactory: IRetrofitFactory,
    private val userModel: UserRepository
) : TsdDocumentsRepository {
    /**
     * Both field keys share the [0] prefix, so the group name and every file are sent under the
     * same indexed entry.
     */
    private companion object {
        const val FILES_NAME = "[0].Files"
        const val GROUP_NAME_KEY = "[0].GroupName"
        const val GROUP_NAME_VALUE = "Приложенные документы"
    }

    private val apiRequestExecutor = APIRequestExecutor()

    override suspend fun uploadDocumentScans(
        id: String,
        files: List<File>
    ): ExecutionResult<TsdScansValidation> {
        val groupNameRequestBody = MultipartBody.Part.createFormData(
            name = GROUP_NAME_KEY,
            value = GROUP_NAME_VALUE
        )
        // Each file becomes its own part under the same key, in list order; asRequestBody reads
        // the file only when the body is written, so files must still exist at send time.
        val filesData = files.map { file ->
            MultipartBody.Part.createFormData(
                name = FILES_NAME,
                filename = file.name,
                body = file.asRequestBody(file.mediaType())
            )
        }
        return apiRequestExecutor.readData {
            // Roles are read anew on each request, so a role change applies to the next call.
            val role = userModel.getUserRolesFromLocalStore()
            // Any role list containing CARRIER takes the carrier endpoint; every other list, even
            // an empty one, takes the driver endpoint.
            if (role.contains(UserRole.CARRIER)) {
                retrofitFactory.apiGateway.uploadDocumentScans(
                    id = id,
                    groupName = groupNameRequestBody,
                    files = filesData
                )
            } else {
                retrofitFactory.apiGateway.uploadDriverDocumentScans(
                    id = id,
                    groupName = groupNameRequestBody,
                    files = filesData
                )
            }
        }
    }

    override suspend fun getScanDocumentSettingsForValidationRequest(id: String): ExecutionResult<UploadDocumentsSettings> {
        return apiRequestExecutor.readData {
            val role = userModel.getUserRolesFromLocalStore()
            // Same role rule as the upload: CARRIER gets the validation-request settings, everyone
            // else the plain settings.
            if (role.contains(UserRole.CARRIER)) {
                retrofitFactory.apiGateway.getScanDocumentSettingsForValidationRequest(id)
            } else {
                retrofitFactory.apiGateway.getScanDocumentSettings(id)
            }
        }
    }
}
