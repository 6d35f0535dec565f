/*
 * Gathers the gateway's endpoint interfaces into one Retrofit interface, so a single proxy created
 * from it serves every inherited endpoint group. It also serves the user, support, session,
 * version, notification, location, token and dashboard calls declared here. Callers hold one
 * instance and reach any endpoint through it. All paths are relative, so the base URL given when
 * Retrofit is built decides the host. Each suspend call throws on a failed response, and those
 * declared without a return type yield Unit.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationItemsResponseDto
import su.galrivex.cargoes.hansolofranchise.core.entities.user.User
import su.galrivex.cargoes.hansolofranchise.data.api.auth.AuthNetworkInterface
import su.galrivex.cargoes.hansolofranchise.data.api.dto.NotificationRegisterTokenRequestDto
import su.galrivex.cargoes.hansolofranchise.data.api.dto.NotificationsItemResponseDto
import su.galrivex.cargoes.hansolofranchise.data.api.request.ExtendUserSessionRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.LocationsRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.notifications.ValidateTokenRequest
import su.galrivex.cargoes.hansolofranchise.data.api.response.AppVersionResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.SupportPhoneResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.TripsResponse
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.ArrivalApiInterface

interface MobileGatewayApiInterface :
    AuthNetworkInterface,
    CargosApiInterface,
    ServicesApiInterface,
    DriverCabinetApiInterface,
    TransportationsApiInterface,
    ProfileApiInterface,
    PlatformServicesApiInterface,
    AccountApiInterface,
    AgreementApiInterface,
    SupportApiInterface,
    NotificationsApiInterface,
    ServiceContractsApiInterface,
    ObligatoryRequestApiInterface,
    RatingApiInterface,
    ReportsApiInterface,
    UserResourcesInterface,
    CreateInvoiceApiInterface,
    MapApiInterface,
    TsdDocumentsApiInterface,
    SingleAccountApiInterface,
    TruckRatingsApiInterface,
    RepairRequestInterface,
    RepairmentAccountApiInterface,
    AppointmentsApiInterface,
    LoadsApiInterface,
    AuctionsApiInterface,
    CargoPreviewApiInterface,
    ReplenishmentApiInterface,
    ArrivalApiInterface {

    /**
     * Get current user profile.
     * @return [User]
     */
    @GET("api/v1/users/current")
    suspend fun getCurrentUser(): User

    @GET("api/v1/support")
    suspend fun getSupportPhone(): SupportPhoneResponse

    /**
     * Sends the body to sessions/KeepAlive and returns Unit, so only success or an exception
     * reaches the caller.
     */
    @POST("api/v1/sessions/KeepAlive")
    suspend fun extendUserSession(@Body body: ExtendUserSessionRequestBody)

    /**
     * Retrofit URL-encodes both values and appends them as the Version and DeviceId query
     * parameters.
     */
    @GET("api/v1/appversion")
    suspend fun getAppVersion(
        @Query("Version") version: String,
        @Query("DeviceId") deviceId: String
    ): AppVersionResponse

    /**
     * Overloads NotificationsApiInterface.getNotifications on the same path, but sends Offset and
     * Limit instead of ShowAdvertising, From and To, and returns raw items. The differing
     * parameter lists let both overloads coexist in this interface.
     */
    @GET("api/v1/notifications")
    suspend fun getNotifications(@Query("Offset") offset: Int, @Query("Limit") limit: Int): Collection<NotificationsItemResponseDto>

    @POST("api/v1/Locations")
    suspend fun sendLocations(@Body body: LocationsRequestBody)

    /**
     * Uses PUT, unlike the POST of validateToken, with the token DTO as the JSON body.
     */
    @PUT("api/v1/notifications/register-token")
    suspend fun registerToken(@Body requestDto: NotificationRegisterTokenRequestDto)

    @POST("api/v1/notifications/validate-token")
    suspend fun validateToken(@Body body: ValidateTokenRequest)

    /**
     * Get dashboard trips.
     * @return [TripsResponse]
     */
    @GET("api/v1/dashboards/driver")
    suspend fun getDashboardTrips(): TripsResponse

    /**
     * Get transportation dashboard records.
     * @return [TransportationItemsResponseDto]
     */
    @GET("api/v1/dashboards/carrier")
    suspend fun getDashboardTransportations(): TransportationItemsResponseDto
}
