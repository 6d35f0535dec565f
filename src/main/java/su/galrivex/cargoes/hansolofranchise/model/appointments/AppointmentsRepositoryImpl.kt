/*
 * Turns appointment calls into network requests. Each method builds a lambda that gets the API
 * gateway from the retrofit factory and calls one endpoint. It hands that lambda to a single
 * APIRequestExecutor, whose sendData result is returned as the ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.appointments

import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.appointments.GetAppointmentsRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.appointments.AppointmentsResponse
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.di.getApiGateway

class AppointmentsRepositoryImpl(
    val retrofitFactory: IRetrofitFactory
) : AppointmentsRepository {

    /**
     * Created once per repository instance and shared by both methods.
     */
    private val apiRepository = APIRequestExecutor()

    override suspend fun getAppointments(body: GetAppointmentsRequestBody): ExecutionResult<AppointmentsResponse> {
        return apiRepository.sendData {
            // The gateway is looked up inside the lambda, so it is resolved anew on every request.
            // Only the from and to fields of the body are sent.
            retrofitFactory.getApiGateway()
                .getAppointments(
                    body.from,
                    body.to
                )
        }
    }

    override suspend fun sendAppointmentComplete(id: String): ExecutionResult<String> {
        return apiRepository.sendData {
            // The id is forwarded as given, with no check for an empty value.
            retrofitFactory.getApiGateway()
                .sendAppointmentComplete(id)
        }
    }
}
