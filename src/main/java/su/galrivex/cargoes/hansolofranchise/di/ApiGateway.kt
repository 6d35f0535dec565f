/*
 * Implements MobileGatewayApiInterface by delegation. Every override passes its arguments, in the
 * same order, to the wrapped mobileGatewayApiInterface and returns its result, or lets its
 * exception propagate. Callers therefore see the same behaviour as when calling the wrapped
 * instance directly. Each override repeats a Retrofit route annotation (verb, relative path, and
 * path, query, body, part and header bindings) beside the call, which documents the gateway
 * endpoint the method maps to. No state is kept besides the delegate, so calls may run in any
 * order, and at the same time as far as the delegate allows. All methods but one are suspend
 * functions; authRefreshSynchronously returns a Retrofit Call instead.
 */
package su.galrivex.cargoes.hansolofranchise.di

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

import su.galrivex.cargoes.hansolofranchise.core.entities.BankMemberItem
import su.galrivex.cargoes.hansolofranchise.core.entities.Payments
import su.galrivex.cargoes.hansolofranchise.core.entities.ProposalCost
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentCardItem
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentItem
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentPayStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.SitesHistory
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerBrand
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.entities.TripProblem
import su.galrivex.cargoes.hansolofranchise.core.entities.TruckBrand
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.app.StringResources
import su.galrivex.cargoes.hansolofranchise.core.entities.auction.AuctionInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDocument
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.OperationsRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.PreviewPayments
import su.galrivex.cargoes.hansolofranchise.core.entities.map.FuelFiltersData
import su.galrivex.cargoes.hansolofranchise.core.entities.map.NotificationToDriversBody
import su.galrivex.cargoes.hansolofranchise.core.entities.map.NotifyReferenceDataResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointOfSaleDetailsResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointOfSaleSettingsBody
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointsOfSaleFiltersResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointsOfSaleRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointsOfSaleResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.map.SearchAddressRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.map.SearchAddressResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.map.ServiceFiltersData
import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.NotificationDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.Rating
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.core.entities.repair_request.RepairRequestComment
import su.galrivex.cargoes.hansolofranchise.core.entities.repair_request.RepairRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.FiltersResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsDashboard
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsRequestBody
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportRequestBody
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.request.EditRequestDetailsResult
import su.galrivex.cargoes.hansolofranchise.core.entities.request.PaymentInfoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RejectReason
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestPaymentConditions
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.entities.request.Review
import su.galrivex.cargoes.hansolofranchise.core.entities.request.ReviewTemplate
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestHistory
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TripRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TsdScansValidation
import su.galrivex.cargoes.hansolofranchise.core.entities.request.UploadDocumentsSettings
import su.galrivex.cargoes.hansolofranchise.core.entities.service.FuelOffer
import su.galrivex.cargoes.hansolofranchise.core.entities.service.Service
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AvailableFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.RecipientWallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Transaction
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.TransactionResult
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WalletPaymentSchedule
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Withdrawal
import su.galrivex.cargoes.hansolofranchise.core.entities.subscriptions.TelegramLink
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestComment
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.TransactionsSummary
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationItemsResponseDto
import su.galrivex.cargoes.hansolofranchise.core.entities.truck_ratings.TruckRatingsResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user.User
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserFeature
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.DriverInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FmsSubdivision
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SuggestResources
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TrailerInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TruckInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UpdateTruck
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResourcesRequestBody
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResourcesResponse
import su.galrivex.cargoes.hansolofranchise.core.enums.ReportRatingType
import su.galrivex.cargoes.hansolofranchise.core.enums.ServiceContractType
import su.galrivex.cargoes.hansolofranchise.data.api.MobileGatewayApiInterface
import su.galrivex.cargoes.hansolofranchise.data.api.auth.AuthLoginRequestDto
import su.galrivex.cargoes.hansolofranchise.data.api.auth.AuthLoginResponseDto
import su.galrivex.cargoes.hansolofranchise.data.api.auth.AuthLogoutRequestDto
import su.galrivex.cargoes.hansolofranchise.data.api.auth.AuthRefreshRequestDto
import su.galrivex.cargoes.hansolofranchise.data.api.auth.AuthRefreshResponseDto
import su.galrivex.cargoes.hansolofranchise.data.api.auth.AuthVerifyRequestDto
import su.galrivex.cargoes.hansolofranchise.data.api.auth.AuthVerifyResponseDto
import su.galrivex.cargoes.hansolofranchise.data.api.dto.NotificationRegisterTokenRequestDto
import su.galrivex.cargoes.hansolofranchise.data.api.dto.NotificationsItemResponseDto
import su.galrivex.cargoes.hansolofranchise.data.api.request.AnswerRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargoRequestCatalogBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargoReviewRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargoSubscriptionDetailsRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargosByNumberRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargosRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.CreatePaymentInvoiceRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.CreateProposalCostRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.CreateReplenishmentRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.ExtendUserSessionRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.FuelOfferRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.IndividualLimitCreatingRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.IndividualLimitsRequest
import su.galrivex.cargoes.hansolofranchise.data.api.request.LocationsRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.ObligatoryRequestsRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.RejectTransportationBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.RequestVerificationRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.SupportMessageRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.TransportationsRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.TransportationsSearchRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.TripProblemMessageRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.auctions.MakeStakeRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.auctions.RejectRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.loads.LoadsCreateRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.loads.LoadsFilterRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.notifications.ReceivedNotificationRequest
import su.galrivex.cargoes.hansolofranchise.data.api.request.notifications.ValidateTokenRequest
import su.galrivex.cargoes.hansolofranchise.data.api.request.profile.SubscriptionsRequest
import su.galrivex.cargoes.hansolofranchise.data.api.request.rating.RatingDescriptionRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.rating.RatingRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.CancellationReasonRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.CreateRepairRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.GetRepairRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.SendCommentRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.single_account.GetTransactionBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.single_account.TransactionBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.support.CreateSupportRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.support.CreateSupportRequestCommentBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.support.GetSupportRequestsBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.transactions.TransactionsRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.transactions.TransactionsSummaryRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.CheckRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.DriverPersonalInfoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.GeneratePinCodeRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.TrailerInfoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.TruckInfoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.AppVersionResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.CargoSubscriptionsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.CargosSearchStatisticResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.CarrierContractorsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.ContractsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.CreatePaymentInvoiceResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.CreateReplenishmentResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.DriversForTransportationsFiltersResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.FindCargosResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.GetCargoSubscriptionDetailsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.GetDriversForCargoContractResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.GetTrailersForCargoContractResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.GetTrucksForCargoContractResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.IndividualLimitResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.IndividualLimitsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.ManagersForTransportationsFiltersResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.PinCodeResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.RequisitesResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.SitesResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.SortMethodsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.SupportPhoneResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.TripsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.TrucksForTransportationsFiltersResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.account.AccountBalanceResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.agreement.AgreementResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.appointments.AppointmentsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.contract.ServiceContractsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.loads.FoundRequestsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.loads.LoadsCreateResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.loads.LoadsFiltersResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.loads.LoadsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.ChatsByIdResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.NotificationGroupItemsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.NotificationsByGroupResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.NotificationsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.settings.PushGroupResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.settings.UnreadCountResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.platformservices.ServiceResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.profile.SubscriptionResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.profile.UserProfileResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.repair_request.CommentsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.repair_request.RepairRequestsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.single_account.TransactionsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.support.ContactGroupResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.support.SupportRequestCommentsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.support.SupportRequestsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.transactions.FuelAccountTrucksResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.transactions.TransactionDetailsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.transactions.TransactionTypesForFilterResponse
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.OperationInputSettings
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.TransportationOperationArriveRequestDto
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.TransportationOperationDepartRequestDto
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.GroupFilter
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SiteType

/**
 * The class both implements and wraps the same interface, so an ApiGateway can stand wherever
 * MobileGatewayApiInterface is expected. mobileGatewayApiInterface is the only field; it is set
 * once in the constructor and read by every method. A new abstract member on the interface needs
 * an override here, because the class is not abstract.
 */
class ApiGateway(private val mobileGatewayApiInterface: MobileGatewayApiInterface) : MobileGatewayApiInterface {

    /**
     * The id fills {id}. With Retrofit, path values are URL-encoded, so a slash inside an id
     * becomes %2F rather than a new segment. The Unit result means success is only the absence of
     * an exception. removeCargoFromFavorites is the DELETE on the same path.
     */
    @POST("api/v1/cargoes/available/favorites/{id}")
    override suspend fun addCargoToFavorites(@Path("id") id: String) {
        return mobileGatewayApiInterface.addCargoToFavorites(id)
    }

    /**
     * The DTO is sent as the body through whatever converter the delegate uses. With a Retrofit
     * delegate, a non-2xx status on a suspend call that returns a plain type throws HttpException
     * instead of returning, and that exception passes through here unchanged.
     */
    @POST("api/v1/auth")
    override suspend fun authLogin(@Body requestDto: AuthLoginRequestDto): AuthLoginResponseDto {
        return mobileGatewayApiInterface.authLogin(requestDto)
    }

    /**
     * Posts to the revoke route. No response body is read, so the caller learns only of success or
     * of a thrown exception.
     */
    @POST("api/v1/auth/revoke")
    override suspend fun authLogout(@Body requestDto: AuthLogoutRequestDto) {
        return mobileGatewayApiInterface.authLogout(requestDto)
    }

    /**
     * The only non-suspend member. It returns an unexecuted Retrofit Call, and nothing goes over
     * the network until the caller runs execute(), which blocks the current thread, or enqueue().
     * A Call can run only once; clone() it to retry.
     */
    @POST("api/v1/auth/refresh")
    override fun authRefreshSynchronously(@Body requestDto: AuthRefreshRequestDto): Call<AuthRefreshResponseDto> {
        return mobileGatewayApiInterface.authRefreshSynchronously(requestDto)
    }

    /**
     * The route segment is sendCode, while the request and response use the AuthVerify DTO pair;
     * both names refer to this one call.
     */
    @POST("api/v1/auth/sendCode")
    override suspend fun authVerify(@Body requestDto: AuthVerifyRequestDto): AuthVerifyResponseDto {
        return mobileGatewayApiInterface.authVerify(requestDto)
    }

    /**
     * Uses the same wallet id and TransactionBody as executeTransaction, on its /calc-commission
     * child path. The same body can therefore be priced here before it is posted for execution.
     * The reply is a Withdrawal rather than a TransactionResult.
     */
    @POST("api/v1/singleaccount/{id}/withdrawal/calc-commission")
    override suspend fun calculateCommission(@Path("id") id: String, @Body transactionBody: TransactionBody): Withdrawal {
        return mobileGatewayApiInterface.calculateCommission(id, transactionBody)
    }

    /**
     * HEAD carries no response body, hence Response<Void>; the answer lies only in the status
     * code. With a Retrofit delegate, a non-2xx status is returned inside the Response rather than
     * thrown. subscribeToNews POSTs to the same path.
     */
    @HEAD("api/v1/userprofile/subscriptions/news")
    override suspend fun checkNewsSubscription(): Response<Void> {
        return mobileGatewayApiInterface.checkNewsSubscription()
    }

    /**
     * The enum is turned into the ratingType query value by the string converter, which by default
     * uses its name. As with the other HEAD call, the result is read from code() or isSuccessful.
     */
    @HEAD("api/v1/apps/ratings")
    override suspend fun checkRateAvailable(@Query("ratingType") ratingType: RatingType): Response<Void> {
        return mobileGatewayApiInterface.checkRateAvailable(ratingType)
    }

    /**
     * Uses the v2 notifications tree, like the chats and groups calls, not the v1 tree used by
     * getNotifications.
     */
    @GET("api/v2/notifications/unread-count")
    override suspend fun checkUnreadMessagesCount(): UnreadCountResponse {
        return mobileGatewayApiInterface.checkUnreadMessagesCount()
    }

    /**
     * updateCargoSubscription reuses the same CargoSubscriptionDetailsRequestBody and PUTs it to
     * the id path. This POST returns the server's reply converted to a String.
     */
    @POST("api/v1/cargoes/subscriptions")
    override suspend fun createCargoSubscription(@Body body: CargoSubscriptionDetailsRequestBody): String {
        return mobileGatewayApiInterface.createCargoSubscription(body)
    }

    /**
     * Creation uses PUT on the collection path, while POST on the same path is getDrivers, a
     * filtered listing. Swapping the verbs would reach the other endpoint.
     */
    @PUT("api/v1/cargoes/resources/drivers")
    override suspend fun createDriver(@Body driver: DriverPersonalInfoRequestBody): String {
        return mobileGatewayApiInterface.createDriver(driver)
    }

    /**
     * Takes a raw OkHttp RequestBody, so no converter runs: the caller chooses both the content
     * and its media type. The reply is decoded as a Document.
     */
    @PUT("api/v1/cargoes/resources/drivers/{id}/employment-contracts")
    override suspend fun createDriverContracts(@Path("id") id: String, @Body requestBody: RequestBody): Document {
        return mobileGatewayApiInterface.createDriverContracts(id, requestBody)
    }

    /**
     * The driver id fills {id} and the raw body passes through unchanged. Replacing an existing
     * licence goes through updateDriverLicense, which PUTs to this path plus a documentId.
     */
    @POST("api/v1/cargoes/resources/drivers/{id}/license")
    override suspend fun createDriverLicense(@Path("id") id: String, @Body body: RequestBody): Document {
        return mobileGatewayApiInterface.createDriverLicense(id, body)
    }

    /**
     * Same shape as createDriverLicense on the passport sub-path. updateDriverPassport is the PUT
     * variant with a documentId.
     */
    @POST("api/v1/cargoes/resources/drivers/{id}/passport")
    override suspend fun createDriverPassport(@Path("id") id: String, @Body body: RequestBody): Document {
        return mobileGatewayApiInterface.createDriverPassport(id, body)
    }

    /**
     * The Kotlin parameter limitId fills {id}, and the body describes the limit.
     * getIndividualLimitByLimitId reads the same path with GET.
     */
    @POST("api/v1/multiservice/individual-limits/{id}")
    override suspend fun createIndividualLimit(
        @Path("id") limitId: String,
        @Body body: IndividualLimitCreatingRequestBody
    ): String {
        return mobileGatewayApiInterface.createIndividualLimit(limitId, body)
    }

    /**
     * A body-only POST under accounts; the invoice response is decoded from the reply.
     */
    @POST("api/v1/accounts/payment-invoices")
    override suspend fun createPaymentInvoice(@Body body: CreatePaymentInvoiceRequestBody): CreatePaymentInvoiceResponse {
        return mobileGatewayApiInterface.createPaymentInvoice(body)
    }

    /**
     * cargoId fills {id}. getProposalCost GETs the same path, and both calls decode to
     * ProposalCost.
     */
    @POST("api/v1/cargoes/available/{id}/cost-proposal")
    override suspend fun createProposalCost(@Path("id") cargoId: String, @Body body: CreateProposalCostRequestBody): ProposalCost {
        return mobileGatewayApiInterface.createProposalCost(cargoId, body)
    }

    /**
     * POST on the repair-requests collection. Searching goes to /search through getRepairRequests,
     * and cancellation goes through deleteRepairRequest.
     */
    @POST("api/v1/repair-requests")
    override suspend fun createRepairRequest(@Body requestBody: CreateRepairRequestBody): String {
        return mobileGatewayApiInterface.createRepairRequest(requestBody)
    }

    /**
     * contractId fills {contractId}. getReplenishmentList GETs the same path and returns a list of
     * ReplenishmentItem.
     */
    @POST("api/v1/accounts/replenishment/{contractId}")
    override suspend fun createReplenishment(
        @Path("contractId") contractId: String,
        @Body body: CreateReplenishmentRequestBody
    ): CreateReplenishmentResponse {
        return mobileGatewayApiInterface.createReplenishment(contractId, body)
    }

    /**
     * The whole list forms one body, so several loads go out in a single request. With a JSON
     * converter, an empty list is still sent, as an empty array.
     */
    @POST("api/v1/cargoes/loads")
    override suspend fun createRequest(@Body bodies: List<LoadsCreateRequestBody>): LoadsCreateResponse {
        return mobileGatewayApiInterface.createRequest(bodies)
    }


    /**
     * A body-only POST on the support requests collection; getSupportRequests searches through the
     * /search child.
     */
    @POST("api/v1/support/requests")
    override suspend fun createSupportRequest(@Body body: CreateSupportRequestBody): String {
        return mobileGatewayApiInterface.createSupportRequest(body)
    }

    /**
     * The id names the support request. The created comment comes back as SupportRequestComment,
     * and getSupportRequestComments reads the list from the same path.
     */
    @POST("api/v1/support/requests/{id}/comments")
    override suspend fun createSupportRequestComment(@Path("id") id: String, @Body body: CreateSupportRequestCommentBody): SupportRequestComment {
        return mobileGatewayApiInterface.createSupportRequestComment(id, body)
    }

    /**
     * As with drivers, PUT on the collection creates, while POST on it (getTrailers) lists.
     */
    @PUT("api/v1/cargoes/resources/trailers")
    override suspend fun createTrailerInfo(@Body body: TrailerInfoRequestBody): String {
        return mobileGatewayApiInterface.createTrailerInfo(body)
    }

    /**
     * Creates by PUT on the trucks collection. Unlike the driver and trailer create calls, the
     * reply is decoded as UpdateTruck, the same type updateTruckInfo returns.
     */
    @PUT("api/v1/cargoes/resources/trucks")
    override suspend fun createTruckInfo(@Body body: TruckInfoRequestBody): UpdateTruck {
        return mobileGatewayApiInterface.createTruckInfo(body)
    }

    /**
     * A POST without a document id. updateTruckVehicleRegCert PUTs to the same path with a
     * {document-id} segment added.
     */
    @POST("api/v1/cargoes/resources/trucks/{id}/register-certificate")
    override suspend fun createTruckVehicleRegCert(@Path("id") id: String, @Body body: RequestBody): Document {
        return mobileGatewayApiInterface.createTruckVehicleRegCert(id, body)
    }

    /**
     * cargoSubscriptionId fills {id}. The Unit result means no body is read.
     */
    @DELETE("api/v1/cargoes/subscriptions/{id}")
    override suspend fun deleteCargoSubscription(@Path("id") cargoSubscriptionId: String) {
        return mobileGatewayApiInterface.deleteCargoSubscription(cargoSubscriptionId)
    }

    /**
     * DELETE on the same {id} path that getDriverById reads and updateDriverInfo PUTs to. The
     * reply is converted to a String.
     */
    @DELETE("api/v1/cargoes/resources/drivers/{id}")
    override suspend fun deleteDriver(@Path("id") id: String): String {
        return mobileGatewayApiInterface.deleteDriver(id)
    }

    /**
     * Works by truck, not by limit id: truckId fills {id} on the truck-scoped path that
     * getIndividualLimitsByTruckId also reads.
     */
    @DELETE("api/v1/multiservice/trucks/{id}/individual-limits")
    override suspend fun deleteIndividualLimitsFromTruck(@Path("id") truckId: String) {
        return mobileGatewayApiInterface.deleteIndividualLimitsFromTruck(truckId)
    }

    /**
     * Removal goes through a PUT on the request's own path with a CancellationReasonRequestBody as
     * the body, not through an HTTP DELETE.
     */
    @PUT("api/v1/repair-requests/{id}")
    override suspend fun deleteRepairRequest(@Path("id") id: String, @Body cancellationReason: CancellationReasonRequestBody): String {
        return mobileGatewayApiInterface.deleteRepairRequest(id, cancellationReason)
    }

    /**
     * cardId fills {id}. getReplenishmentCards reads the cards collection under the same prefix.
     */
    @DELETE("api/v1/accounts/replenishment/cards/{id}")
    override suspend fun deleteReplenishmentCard(@Path("id") cardId: String) {
        return mobileGatewayApiInterface.deleteReplenishmentCard(cardId)
    }


    /**
     * Same pattern as deleteDriver, for trailers: DELETE on {id} with a String reply.
     */
    @DELETE("api/v1/cargoes/resources/trailers/{id}")
    override suspend fun deleteTrailerInfo(@Path("id") id: String): String {
        return mobileGatewayApiInterface.deleteTrailerInfo(id)
    }

    /**
     * Same pattern as deleteDriver, for trucks.
     */
    @DELETE("api/v1/cargoes/resources/trucks/{id}")
    override suspend fun deleteTruckInfo(@Path("id") id: String): String {
        return mobileGatewayApiInterface.deleteTruckInfo(id)
    }

    @GET("api/v1/singleaccount/{walletId}/transactions/{transactionId}/download-electronic-payment-order")
    @Streaming
    override suspend fun downloadElectronicPaymentOrder(
        @Path("walletId") walletId: String,
        @Path("transactionId") transactionId: String
    ): Response<ResponseBody> {
        return mobileGatewayApiInterface.downloadElectronicPaymentOrder(walletId, transactionId)
    }

    @GET
    @Streaming
    override suspend fun downloadFile(@Url fileUrl: String): ResponseBody {
        return mobileGatewayApiInterface.downloadFile(fileUrl)
    }

    /**
     * requestId fills {id`}, while policyNumber and documentType go out as the PolicyNumber and
     * Type query values, spelled as written. As with the other streaming downloads, the caller
     * closes the body.
     */
    @GET("api/v1/cargoes/own/{id}/insurance/download")
    @Streaming
    override suspend fun downloadInsuranceDocument(
        @Path("id") requestId: String,
        @Query("PolicyNumber") policyNumber: String,
        @Query("Type") documentType: String
    ): Response<ResponseBody> {
        return mobileGatewayApiInterface.downloadInsuranceDocument(requestId, policyNumber, documentType)
    }

    /**
     * Repair-wallet counterpart of the single-account downloads. The id is the repair wallet and
     * transactionId is the transaction, each in its own path segment.
     */
    @GET("api/v1/repair-wallet/{id}/transactions/{transactionId}/repair-details/pdf")
    @Streaming
    override suspend fun downloadRepairDetailsFile(
        @Path("id") id: String,
        @Path("transactionId") transactionId: String
    ): Response<ResponseBody> {
        return mobileGatewayApiInterface.downloadRepairDetailsFile(id, transactionId)
    }

    /**
     * getTransactionDetail GETs the parent path of this route and returns the decoded Transaction;
     * this call streams the report-details file instead.
     */
    @GET("api/v1/singleaccount/{walletId}/transactions/{transactionId}/report-details")
    @Streaming
    override suspend fun downloadTransactionDetailsFile(
        @Path("walletId") walletId: String,
        @Path("transactionId") transactionId: String
    ): Response<ResponseBody> {
        return mobileGatewayApiInterface.downloadTransactionDetailsFile(walletId, transactionId)
    }

    /**
     * POSTs a TransactionBody to /withdrawal. The GET on the same path is getTransferAccounts and
     * the /calc-commission child is calculateCommission, so all three take the same wallet id.
     */
    @POST("api/v1/singleaccount/{id}/withdrawal")
    override suspend fun executeTransaction(@Path("id") id: String, @Body transactionBody: TransactionBody): TransactionResult {
        return mobileGatewayApiInterface.executeTransaction(id, transactionBody)
    }

    /**
     * A keep-alive POST carrying an ExtendUserSessionRequestBody; nothing is decoded from the
     * reply.
     */
    @POST("api/v1/sessions/KeepAlive")
    override suspend fun extendUserSession(@Body body: ExtendUserSessionRequestBody) {
        return mobileGatewayApiInterface.extendUserSession(body)
    }

    /**
     * Search is a POST carrying a CargosRequestBody. getTrades and getCargosSearchStatistic send
     * the same body type to other routes.
     */
    @POST("api/v1/cargoes/available")
    override suspend fun findCargos(@Body body: CargosRequestBody): FindCargosResponse {
        return mobileGatewayApiInterface.findCargos(body)
    }

    /**
     * Not tied to a truck id: the pin-code route sits beside the register-certificate paths and
     * takes only a GeneratePinCodeRequestBody.
     */
    @POST("api/v1/cargoes/resources/trucks/register-certificate/pin-code")
    override suspend fun generatePinCode(@Body body: GeneratePinCodeRequestBody): PinCodeResponse {
        return mobileGatewayApiInterface.generatePinCode(body)
    }

    /**
     * Returns every balance as a list; getAccountBalanceById fetches a single balance.
     */
    @GET("api/v1/accounts/balance")
    override suspend fun getAccountBalance(): List<AccountBalanceResponse> {
        return mobileGatewayApiInterface.getAccountBalance()
    }

    /**
     * The id is declared nullable and passed on as is. With a Retrofit delegate, a null path value
     * is rejected with IllegalArgumentException before any request is made, so only a non-null id
     * reaches the server.
     */
    @GET("api/v1/accounts/{id}")
    override suspend fun getAccountBalanceById(@Path("id") id: String?): AccountBalanceResponse {
        return mobileGatewayApiInterface.getAccountBalanceById(id)
    }

    /**
     * No parameters; each element of the reply array is decoded into an AgreementResponse.
     */
    @GET("api/v1/agreements")
    override suspend fun getAgreements(): List<AgreementResponse> {
        return mobileGatewayApiInterface.getAgreements()
    }

    /**
     * version and deviceId go out as the Version and DeviceId query values, URL-encoded by
     * Retrofit.
     */
    @GET("api/v1/appversion")
    override suspend fun getAppVersion(@Query("Version") version: String, @Query("DeviceId") deviceId: String): AppVersionResponse {
        return mobileGatewayApiInterface.getAppVersion(version, deviceId)
    }

    /**
     * from and to are plain Int query values sent under the same names. sendAppointmentComplete
     * later takes a single appointment id.
     */
    @GET("api/v1/appointments")
    override suspend fun getAppointments(@Query("from") from: Int, @Query("to") to: Int): AppointmentsResponse {
        return mobileGatewayApiInterface.getAppointments(from, to)
    }

    /**
     * Needs both the cargo id and the auction id. makeStake and rejectCargoRequest address an
     * auction by the same pair of segments.
     */
    @GET("api/v1/cargoes/available/{cargoId}/auctions/{id}")
    override suspend fun getAuctionById(@Path("cargoId") cargoId: String, @Path("id") id: String): AuctionInfo {
        return mobileGatewayApiInterface.getAuctionById(cargoId, id)
    }

    /**
     * cargoId fills {id}. getObligatoryCargoContracts is the obligatory-cargo counterpart and
     * returns the same ContractsResponse.
     */
    @GET("api/v1/cargoes/available/{id}/contracts")
    override suspend fun getAvailableContractsForCargo(@Path("id") cargoId: String): ContractsResponse {
        return mobileGatewayApiInterface.getAvailableContractsForCargo(cargoId)
    }

    /**
     * The driver, trailer and truck catalog lookups all POST the same CargoRequestCatalogBody.
     * They differ only in the last path segment and the response type.
     */
    @POST("api/v1/cargoes/available/drivers")
    override suspend fun getAvailableDriversForCargoContract(@Body body: CargoRequestCatalogBody): GetDriversForCargoContractResponse {
        return mobileGatewayApiInterface.getAvailableDriversForCargoContract(body)
    }

    /**
     * Lists dashboards. getDashboardById and getDashboardDefaultFilters each take one dashboard
     * id.
     */
    @GET("api/v1/reports/dashboards")
    override suspend fun getAvailableReports(): ReportsResponse {
        return mobileGatewayApiInterface.getAvailableReports()
    }

    @GET("api/v1/cargoes/resources/trailer-brands")
    override suspend fun getAvailableTrailerBrands(): List<TrailerBrand> {
        return mobileGatewayApiInterface.getAvailableTrailerBrands()
    }

    /**
     * Same GET route and return type as getTrailerTypes; the two methods differ only by name.
     */
    @GET("api/v1/cargoes/resources/trailer-types")
    override suspend fun getAvailableTrailerTypes(): List<TrailerType> {
        return mobileGatewayApiInterface.getAvailableTrailerTypes()
    }

    /**
     * Trailer variant of getAvailableDriversForCargoContract: same body, trailers segment.
     */
    @POST("api/v1/cargoes/available/trailers")
    override suspend fun getAvailableTrailersForCargoContract(@Body body: CargoRequestCatalogBody): GetTrailersForCargoContractResponse {
        return mobileGatewayApiInterface.getAvailableTrailersForCargoContract(body)
    }

    /**
     * Truck counterpart of getAvailableTrailerBrands, with no parameters.
     */
    @GET("api/v1/cargoes/resources/truck-brands")
    override suspend fun getAvailableTruckBrands(): List<TruckBrand> {
        return mobileGatewayApiInterface.getAvailableTruckBrands()
    }

    /**
     * Truck variant of the catalog lookup, with the same CargoRequestCatalogBody.
     */
    @POST("api/v1/cargoes/available/trucks")
    override suspend fun getAvailableTrucksForCargoContract(@Body body: CargoRequestCatalogBody): GetTrucksForCargoContractResponse {
        return mobileGatewayApiInterface.getAvailableTrucksForCargoContract(body)
    }

    /**
     * A GET on the singleaccount root. getOtherAccounts and getCurrentWallet return Wallet data
     * from sibling paths.
     */
    @GET("api/v1/singleaccount")
    override suspend fun getAvailableWallets(): List<Wallet> {
        return mobileGatewayApiInterface.getAvailableWallets()
    }

    /**
     * Details for available cargo. getObligatoryCargoDetails returns the same CargoDetails type
     * for obligatory cargo.
     */
    @GET("api/v1/cargoes/available/{id}")
    override suspend fun getCargoDetails(@Path("id") cargoId: String): CargoDetails {
        return mobileGatewayApiInterface.getCargoDetails(cargoId)
    }

    /**
     * cargoSubscriptionId fills {id}. The same path takes PUT in updateCargoSubscription and
     * DELETE in deleteCargoSubscription.
     */
    @GET("api/v1/cargoes/subscriptions/{id}")
    override suspend fun getCargoSubscriptionDetails(@Path("id") cargoSubscriptionId: String): GetCargoSubscriptionDetailsResponse {
        return mobileGatewayApiInterface.getCargoSubscriptionDetails(cargoSubscriptionId)
    }

    @GET("api/v1/cargoes/subscriptions")
    override suspend fun getCargoSubscriptions(): CargoSubscriptionsResponse {
        return mobileGatewayApiInterface.getCargoSubscriptions()
    }

    /**
     * The reply body is decoded straight into an Int, so the server must send a bare number.
     * increaseCargoVisitsCount POSTs to the same path.
     */
    @GET("api/v1/cargoes/available/{id}/visits")
    override suspend fun getCargoVisitsCount(@Path("id") cargoId: String): Int {
        return mobileGatewayApiInterface.getCargoVisitsCount(cargoId)
    }

    /**
     * Favourites come back in the same FindCargosResponse shape as findCargos and getTrades.
     */
    @GET("api/v1/cargoes/available/favorites")
    override suspend fun getCargoesFavorites(): FindCargosResponse {
        return mobileGatewayApiInterface.getCargoesFavorites()
    }

    /**
     * Takes the same CargosRequestBody as findCargos, under an analytics path.
     */
    @POST("api/v1/cargoes/analytics/empty-search-result-statistics")
    override suspend fun getCargosSearchStatistic(@Body body: CargosRequestBody): CargosSearchStatisticResponse {
        return mobileGatewayApiInterface.getCargosSearchStatistic(body)
    }

    @GET("api/v1/cargoes/available/search/sorting-options")
    override suspend fun getCargosSortMethods(): SortMethodsResponse {
        return mobileGatewayApiInterface.getCargosSortMethods()
    }

    @GET("api/v1/clients/carrier-contractors")
    override suspend fun getCarrierContractors(): CarrierContractorsResponse {
        return mobileGatewayApiInterface.getCarrierContractors()
    }

    /**
     * offset and limit are sent under the query names From and To; the Kotlin names exist only on
     * this side.
     */
    @GET("api/v2/notifications/groups/{id}/chats")
    override suspend fun getChatsByGroupId(
        @Path("id") id: String,
        @Query("From") offset: Int,
        @Query("To") limit: Int
    ): ChatsByIdResponse {
        return mobileGatewayApiInterface.getChatsByGroupId(id, offset, limit)
    }

    /**
     * Takes two path ids plus a PaymentInfoRequest body. fuelContractId is nullable here, and with
     * a Retrofit delegate a null value throws IllegalArgumentException.
     * getObligatoryContractPayments declares the same id non-null.
     */
    @POST("api/v1/cargoes/available/{contractId}/contracts/{fuelContractId}/payments")
    override suspend fun getContractPayments(
        @Path("contractId") contractId: String,
        @Path("fuelContractId") fuelContractId: String?,
        @Body body: PaymentInfoRequest
    ): Payments {
        return mobileGatewayApiInterface.getContractPayments(contractId, fuelContractId, body)
    }

    /**
     * Reads users/current. getUserProfile reads a separate userprofile route with its own response
     * type.
     */
    @GET("api/v1/users/current")
    override suspend fun getCurrentUser(): User {
        return mobileGatewayApiInterface.getCurrentUser()
    }

    /**
     * Wrapped in Response, so the caller reads the status and a possibly null body() instead of
     * catching an exception for non-2xx replies. getVatRates and saveSelectedVatRate follow the
     * same pattern.
     */
    @GET("api/v1/userprofile/vat-rates/current")
    override suspend fun getCurrentVatRate(): Response<VatRate> {
        return mobileGatewayApiInterface.getCurrentVatRate()
    }

    @GET("api/v1/singleaccount/current")
    override suspend fun getCurrentWallet(): Wallet {
        return mobileGatewayApiInterface.getCurrentWallet()
    }

    /**
     * The fetch uses POST, so a ReportsRequestBody is sent together with the dashboard id.
     * getDashboardDefaultFilters reads the /filters child of the same id.
     */
    @POST("api/v1/reports/dashboards/{id}")
    override suspend fun getDashboardById(@Path("id") id: String, @Body body: ReportsRequestBody): ReportsDashboard {
        return mobileGatewayApiInterface.getDashboardById(id, body)
    }

    @GET("api/v1/reports/dashboards/{id}/filters")
    override suspend fun getDashboardDefaultFilters(@Path("id") id: String): FiltersResponse {
        return mobileGatewayApiInterface.getDashboardDefaultFilters(id)
    }

    /**
     * Carrier dashboard. It returns the same TransportationItemsResponseDto as getTransportations.
     */
    @GET("api/v1/dashboards/carrier")
    override suspend fun getDashboardTransportations(): TransportationItemsResponseDto {
        return mobileGatewayApiInterface.getDashboardTransportations()
    }

    /**
     * Driver dashboard. It returns the same TripsResponse as getTrips.
     */
    @GET("api/v1/dashboards/driver")
    override suspend fun getDashboardTrips(): TripsResponse {
        return mobileGatewayApiInterface.getDashboardTrips()
    }

    /**
     * cargoId is sent under the query name orderPlacementId, on an entrepreneur route rather than
     * in the cargoes tree.
     */
    @GET("api/v1/entrepreneur/cargoes/shippingdocuments")
    override suspend fun getDocumentsForCargo(@Query("orderPlacementId") cargoId: String): List<CargoDocument> {
        return mobileGatewayApiInterface.getDocumentsForCargo(cargoId)
    }

    @GET("api/v1/cargoes/resources/drivers/{id}")
    override suspend fun getDriverById(@Path("id") id: String): DriverInfoResponse {
        return mobileGatewayApiInterface.getDriverById(id)
    }

    /**
     * POST on the drivers collection is a filtered listing with a UserResourcesRequestBody.
     * getTrailers and getTrucks take the same body and return the same UserResourcesResponse.
     */
    @POST("api/v1/cargoes/resources/drivers")
    override suspend fun getDrivers(@Body body: UserResourcesRequestBody): UserResourcesResponse {
        return mobileGatewayApiInterface.getDrivers(body)
    }

    /**
     * One of the parameterless cargoes/own lookups, alongside managers, trucks, and loading and
     * unloading sites, whose names tie them to the transportation filters.
     */
    @GET("api/v1/cargoes/own/drivers")
    override suspend fun getDriversForTransportationsFilters(): DriversForTransportationsFiltersResponse {
        return mobileGatewayApiInterface.getDriversForTransportationsFilters()
    }

    @GET("api/v1/cargoes/loads/filters")
    override suspend fun getFilters(): LoadsFiltersResponse {
        return mobileGatewayApiInterface.getFilters()
    }

    /**
     * contractId fills {id} under accounts. getTransactionTypesForFilter uses the same id on a
     * transactions/filters child.
     */
    @GET("api/v1/accounts/{id}/trucks")
    override suspend fun getFuelAccountTrucks(@Path("id") contractId: String): FuelAccountTrucksResponse {
        return mobileGatewayApiInterface.getFuelAccountTrucks(contractId)
    }

    /**
     * The * is a literal path segment; only {name} parts are placeholders, so the request goes to
     * exactly this path. getServiceFilters, getPointsOfSaleFilters and getNotifyReferenceData use
     * the same segment.
     */
    @GET("api/v1/multiservice/points-of-sale/*/fuel-stations/filters-data")
    override suspend fun getFuelFilters(): FuelFiltersData {
        return mobileGatewayApiInterface.getFuelFilters()
    }

    @GET("api/v1/cargoes/own/group-filters")
    override suspend fun getGroupFilters(): List<GroupFilter> {
        return mobileGatewayApiInterface.getGroupFilters()
    }

    /**
     * siteType goes out as the direction query value. With a Retrofit delegate, a null value
     * leaves the parameter out of the URL altogether.
     */
    @GET("api/v1/cargoes/available/search/history")
    override suspend fun getHistorySites(@Query("direction") siteType: SiteType?): List<SitesHistory> {
        return mobileGatewayApiInterface.getHistorySites(siteType)
    }

    @GET("api/v1/multiservice/individual-limits/{id}")
    override suspend fun getIndividualLimitByLimitId(@Path("id") id: String): IndividualLimitResponse {
        return mobileGatewayApiInterface.getIndividualLimitByLimitId(id)
    }

    /**
     * A POST search over limits with an IndividualLimitsRequest. The truck-scoped list from
     * getIndividualLimitsByTruckId comes back in the same IndividualLimitsResponse shape.
     */
    @POST("api/v1/multiservice/individual-limits")
    override suspend fun getIndividualLimits(@Body body: IndividualLimitsRequest): IndividualLimitsResponse {
        return mobileGatewayApiInterface.getIndividualLimits(body)
    }

    @GET("api/v1/multiservice/trucks/{id}/individual-limits")
    override suspend fun getIndividualLimitsByTruckId(@Path("id") id: String): IndividualLimitsResponse {
        return mobileGatewayApiInterface.getIndividualLimitsByTruckId(id)
    }

    /**
     * query is nullable; with a Retrofit delegate it is dropped from the URL when null. from and
     * to are always sent.
     */
    @GET("api/v1/cargoes/available/search/sites")
    override suspend fun getLoadingSites(@Query("query") query: String?, @Query("from") from: Int, @Query("to") to: Int): SitesResponse {
        return mobileGatewayApiInterface.getLoadingSites(query, from, to)
    }

    @GET("api/v1/cargoes/own/loading-sites")
    override suspend fun getLoadingSitesForTransportationsFilters(): SitesResponse {
        return mobileGatewayApiInterface.getLoadingSitesForTransportationsFilters()
    }

    @GET("api/v1/cargoes/own/managers")
    override suspend fun getManagersForTransportationsFilters(): ManagersForTransportationsFiltersResponse {
        return mobileGatewayApiInterface.getManagersForTransportationsFilters()
    }

    /**
     * Retrofit expands a List query value into one ids pair per element, in list order. An empty
     * list adds no ids parameter at all.
     */
    @GET("api/v1/cargoes/loads/matches")
    override suspend fun getMatchesRequests(@Query("ids") ids: List<String>): FoundRequestsResponse {
        return mobileGatewayApiInterface.getMatchesRequests(ids)
    }

    /**
     * Reads notification details from v1 by id. getNotificationDetailsV2 reads the v2 messages
     * path and decodes to the same NotificationDetails.
     */
    @GET("api/v1/notifications/{id}")
    override suspend fun getNotificationDetails(@Path("id") id: String): NotificationDetails {
        return mobileGatewayApiInterface.getNotificationDetails(id)
    }

    @GET("api/v2/notifications/messages/{id}")
    override suspend fun getNotificationDetailsV2(@Path("id") id: String): NotificationDetails {
        return mobileGatewayApiInterface.getNotificationDetailsV2(id)
    }

    /**
     * Two overloads share this GET path and differ by parameter list. This one sends Offset and
     * Limit and returns a plain collection of item DTOs.
     */
    @GET("api/v1/notifications")
    override suspend fun getNotifications(@Query("Offset") offset: Int, @Query("Limit") limit: Int): Collection<NotificationsItemResponseDto> {
        return mobileGatewayApiInterface.getNotifications(offset, limit)
    }

    /**
     * This overload sends ShowAdvertising plus From and To, with offset mapped to From and limit
     * to To. It returns a NotificationsResponse wrapper instead of a plain collection.
     */
    @GET("api/v1/notifications")
    override suspend fun getNotifications(@Query("ShowAdvertising") showAdvertising: Boolean, @Query("From") offset: Int, @Query("To") limit: Int): NotificationsResponse {
        return mobileGatewayApiInterface.getNotifications(showAdvertising, offset, limit)
    }

    /**
     * The id fills the chats/{id} segment of the v2 path. offset and limit map to From and To, as
     * in getChatsByGroupId.
     */
    @GET("api/v2/notifications/chats/{id}/messages")
    override suspend fun getNotificationsByGroupId(@Path("id") id: String, @Query("From") offset: Int, @Query("To") limit: Int): NotificationsByGroupResponse {
        return mobileGatewayApiInterface.getNotificationsByGroupId(id, offset, limit)
    }

    @GET("api/v2/notifications/groups")
    override suspend fun getNotificationsGroups(): List<NotificationGroupItemsResponse> {
        return mobileGatewayApiInterface.getNotificationsGroups()
    }

    /**
     * Same literal * segment as the other points-of-sale reference routes.
     */
    @GET("api/v1/multiservice/points-of-sale/*/notify/reference-data")
    override suspend fun getNotifyReferenceData(): NotifyReferenceDataResponse {
        return mobileGatewayApiInterface.getNotifyReferenceData()
    }

    /**
     * requestId fills {id} in the obligatory tree. The result type matches
     * getAvailableContractsForCargo.
     */
    @GET("api/v1/cargoes/obligatory/{id}/contracts")
    override suspend fun getObligatoryCargoContracts(@Path("id") requestId: String): ContractsResponse {
        return mobileGatewayApiInterface.getObligatoryCargoContracts(requestId)
    }

    @GET("api/v1/cargoes/obligatory/{id}")
    override suspend fun getObligatoryCargoDetails(@Path("id") requestId: String): CargoDetails {
        return mobileGatewayApiInterface.getObligatoryCargoDetails(requestId)
    }

    /**
     * fuelContractId is non-null here, unlike in getContractPayments on the available-cargo tree.
     * The body and the Payments result are otherwise the same.
     */
    @POST("api/v1/cargoes/obligatory/{contractId}/contracts/{fuelContractId}/payments")
    override suspend fun getObligatoryContractPayments(
        @Path("contractId") contractId: String,
        @Path("fuelContractId") fuelContractId: String,
        @Body body: PaymentInfoRequest
    ): Payments {
        return mobileGatewayApiInterface.getObligatoryContractPayments(contractId, fuelContractId, body)
    }


    /**
     * A listing by POST with an ObligatoryRequestsRequestBody, returning the same item DTO as
     * getTransportations.
     */
    @POST("api/v1/cargoes/obligatory")
    override suspend fun getObligatoryRequests(@Body body: ObligatoryRequestsRequestBody): TransportationItemsResponseDto {
        return mobileGatewayApiInterface.getObligatoryRequests(body)
    }

    /**
     * Shares the transportationId and operationId pair with notifyAboutArrival, whose path is this
     * one without /required-data.
     */
    @GET("api/v1/transportations/{transportationId}/operations/{operationId}/arrive/required-data")
    override suspend fun getOperationArriveInputSettings(
        @Path("transportationId") transportationId: String,
        @Path("operationId") operationId: String
    ): OperationInputSettings {
        return mobileGatewayApiInterface.getOperationArriveInputSettings(transportationId, operationId)
    }

    /**
     * Depart counterpart: the same id pair as notifyAboutDeparture, on its /required-data child.
     */
    @GET("api/v1/transportations/{transportationId}/operations/{operationId}/depart/required-data")
    override suspend fun getOperationDepartInputSettings(
        @Path("transportationId") transportationId: String,
        @Path("operationId") operationId: String
    ): OperationInputSettings {
        return mobileGatewayApiInterface.getOperationDepartInputSettings(transportationId, operationId)
    }

    @GET("api/v1/singleaccount/other-accounts")
    override suspend fun getOtherAccounts(): List<Wallet> {
        return mobileGatewayApiInterface.getOtherAccounts()
    }

    /**
     * requestId fills {id}. getRejectReasons and getTransportationRequestHistory read other
     * children of the same own-request path.
     */
    @GET("api/v1/cargoes/own/{id}/payment-conditions")
    override suspend fun getPaymentConditions(@Path("id") requestId: String): RequestPaymentConditions {
        return mobileGatewayApiInterface.getPaymentConditions(requestId)
    }

    /**
     * The literal preview segment stands where getContractPayments puts a fuel contract id, but
     * this call is a GET with no body.
     */
    @GET("api/v1/cargoes/available/{cargoId}/contracts/preview")
    override suspend fun getPaymentsPreview(@Path("cargoId") cargoId: String): PreviewPayments {
        return mobileGatewayApiInterface.getPaymentsPreview(cargoId)
    }

    /**
     * The same {id} path takes a PATCH in updatePointOfSaleSettings, and its /notify child takes a
     * POST in sendNotificationAboutSelectedPointToDrivers.
     */
    @GET("api/v1/multiservice/points-of-sale/{id}")
    override suspend fun getPointOfSaleDetails(@Path("id") id: String): PointOfSaleDetailsResponse {
        return mobileGatewayApiInterface.getPointOfSaleDetails(id)
    }

    /**
     * A search by POST, sending a PointsOfSaleRequest to the collection.
     */
    @POST("api/v1/multiservice/points-of-sale")
    override suspend fun getPointsOfSale(@Body request: PointsOfSaleRequest): PointsOfSaleResponse {
        return mobileGatewayApiInterface.getPointsOfSale(request)
    }

    @GET("api/v1/multiservice/points-of-sale/*/filters")
    override suspend fun getPointsOfSaleFilters(): PointsOfSaleFiltersResponse {
        return mobileGatewayApiInterface.getPointsOfSaleFilters()
    }

    /**
     * updateProfileSubscriptions POSTs to the same path.
     */
    @GET("api/v1/userprofile/subscriptions")
    override suspend fun getProfileSubscriptions(): List<SubscriptionResponse> {
        return mobileGatewayApiInterface.getProfileSubscriptions()
    }

    @GET("api/v1/cargoes/available/{id}/cost-proposal")
    override suspend fun getProposalCost(@Path("id") cargoId: String): ProposalCost {
        return mobileGatewayApiInterface.getProposalCost(cargoId)
    }

    @GET("api/v1/userprofile/notifications/groups")
    override suspend fun getPushForSettings(): List<PushGroupResponse> {
        return mobileGatewayApiInterface.getPushForSettings()
    }

    /**
     * Reasons for one own request. rejectTransportation POSTs a RejectTransportationBody to the
     * sibling /reject path.
     */
    @GET("api/v1/cargoes/own/{id}/reject-reasons")
    override suspend fun getRejectReasons(@Path("id") requestId: String): List<RejectReason> {
        return mobileGatewayApiInterface.getRejectReasons(requestId)
    }

    /**
     * sendRepairRequestComment POSTs to the same path.
     */
    @GET("api/v1/repair-requests/{id}/comments")
    override suspend fun getRepairRequestComments(@Path("id") id: String): CommentsResponse {
        return mobileGatewayApiInterface.getRepairRequestComments(id)
    }

    @GET("api/v1/repair-requests/{id}")
    override suspend fun getRepairRequestDetails(@Path("id") id: String): RepairRequestDetails {
        return mobileGatewayApiInterface.getRepairRequestDetails(id)
    }

    /**
     * Statuses come back as GroupFilter items, the same type getGroupFilters returns.
     */
    @GET("api/v1/repair-requests/statuses")
    override suspend fun getRepairRequestStatuses(): List<GroupFilter> {
        return mobileGatewayApiInterface.getRepairRequestStatuses()
    }

    /**
     * A search by POST to /search, with the criteria carried in a GetRepairRequestBody.
     */
    @POST("api/v1/repair-requests/search")
    override suspend fun getRepairRequests(@Body body: GetRepairRequestBody): RepairRequestsResponse {
        return mobileGatewayApiInterface.getRepairRequests(body)
    }

    /**
     * The repair wallet is decoded as a Wallet, the same type as single-account wallets.
     */
    @GET("api/v1/repair-wallet/{id}")
    override suspend fun getRepairmentAccountById(@Path("id") id: String): Wallet {
        return mobileGatewayApiInterface.getRepairmentAccountById(id)
    }

    @GET("api/v1/repair-wallet/{id}/transactions/{transactionId}")
    override suspend fun getRepairmentAccountTransactionDetail(
        @Path("id") id: String,
        @Path("transactionId") transactionId: String
    ): Transaction {
        return mobileGatewayApiInterface.getRepairmentAccountTransactionDetail(id, transactionId)
    }

    /**
     * Same GetTransactionBody and TransactionsResponse as the single-account getTransactions, but
     * under repair-wallet.
     */
    @POST("api/v1/repair-wallet/{id}/transactions")
    override suspend fun getRepairmentAccountTransactions(@Path("id") id: String, @Body body: GetTransactionBody): TransactionsResponse {
        return mobileGatewayApiInterface.getRepairmentAccountTransactions(id, body)
    }

    @GET("api/v1/repair-wallet/{id}/transactions/filters")
    override suspend fun getRepairmentAccountTransactionsAvailableFilters(@Path("id") id: String): AvailableFilters {
        return mobileGatewayApiInterface.getRepairmentAccountTransactionsAvailableFilters(id)
    }

    /**
     * paymentUrl travels as a query value. Retrofit URL-encodes it, so characters such as ?, & and
     * = inside it do not split the query string.
     */
    @GET("api/v1/accounts/replenishment/banks")
    override suspend fun getReplenishmentBanks(@Query("paymentUrl") paymentUrl: String): List<BankMemberItem> {
        return mobileGatewayApiInterface.getReplenishmentBanks(paymentUrl)
    }

    @GET("api/v1/accounts/replenishment/cards")
    override suspend fun getReplenishmentCards(): List<ReplenishmentCardItem> {
        return mobileGatewayApiInterface.getReplenishmentCards()
    }

    /**
     * contractId fills {contractId}. createReplenishment POSTs to the same path.
     */
    @GET("api/v1/accounts/replenishment/{contractId}")
    override suspend fun getReplenishmentList(@Path("contractId") contractId: String): List<ReplenishmentItem> {
        return mobileGatewayApiInterface.getReplenishmentList(contractId)
    }

    /**
     * invoiceId and replenishmentType go out as the InvoiceId and ReplenishmentType query values,
     * on the replenishment root.
     */
    @GET("api/v1/accounts/replenishment")
    override suspend fun getReplenishmentStatus(@Query("InvoiceId") invoiceId: String, @Query("ReplenishmentType") replenishmentType: String): ReplenishmentPayStatus {
        return mobileGatewayApiInterface.getReplenishmentStatus(invoiceId, replenishmentType)
    }

    @GET("api/v1/accounts/requisites")
    override suspend fun getRequisites(): RequisitesResponse {
        return mobileGatewayApiInterface.getRequisites()
    }

    /**
     * A POST with a TransportRequestBody. The literal resources segment sits where
     * getDashboardById places a dashboard id.
     */
    @POST("api/v1/reports/dashboards/resources")
    override suspend fun getResources(@Body body: TransportRequestBody): TransportResponse {
        return mobileGatewayApiInterface.getResources(body)
    }

    /**
     * No review id is sent. The lookup is a search by templateId and reviewObjectId, both as query
     * values.
     */
    @GET("api/v1/reviews/search")
    override suspend fun getReviewById(
        @Query("templateId") templateId: String,
        @Query("reviewObjectId") reviewObjectId: String
    ): Review {
        return mobileGatewayApiInterface.getReviewById(templateId, reviewObjectId)
    }

    /**
     * Settings scoped to a transportation. uploadDriverDocumentScans POSTs to the parent path.
     */
    @GET("api/v1/transportations/{id}/scan-document-requests/settings")
    override suspend fun getScanDocumentSettings(@Path("id") id: String): UploadDocumentsSettings {
        return mobileGatewayApiInterface.getScanDocumentSettings(id)
    }

    /**
     * Settings scoped to an own request. uploadDocumentScans POSTs to the parent path.
     */
    @GET("api/v1/cargoes/own/{id}/scan-document-requests/settings")
    override suspend fun getScanDocumentSettingsForValidationRequest(@Path("id") id: String): UploadDocumentsSettings {
        return mobileGatewayApiInterface.getScanDocumentSettingsForValidationRequest(id)
    }

    /**
     * isCurrentOnly is sent as IsActiveOnly, as true or false, and contractType as ContractType
     * through the string converter.
     */
    @GET("api/v1/services/contracts")
    override suspend fun getServiceContracts(@Query("IsActiveOnly") isCurrentOnly: Boolean, @Query("ContractType") contractType: ServiceContractType): ServiceContractsResponse {
        return mobileGatewayApiInterface.getServiceContracts(isCurrentOnly, contractType)
    }

    /**
     * Uses the literal * segment, with the ce segment in place of fuel-stations in getFuelFilters.
     */
    @GET("api/v1/multiservice/points-of-sale/*/ce/filters-data")
    override suspend fun getServiceFilters(): ServiceFiltersData {
        return mobileGatewayApiInterface.getServiceFilters()
    }

    /**
     * serviceType is a free String placed in the path, not an enum.
     */
    @POST("api/v1/services/{serviceType}/fueloffer")
    override suspend fun getServiceFuelOffer(
        @Path("serviceType") serviceType: String,
        @Body body: FuelOfferRequestBody
    ): FuelOffer {
        return mobileGatewayApiInterface.getServiceFuelOffer(serviceType, body)
    }

    @GET("api/v1/services")
    override suspend fun getServices(): List<ServiceResponse> {
        return mobileGatewayApiInterface.getServices()
    }

    @GET("api/v1/apps/resources")
    override suspend fun getStringResources(): StringResources {
        return mobileGatewayApiInterface.getStringResources()
    }

    /**
     * Takes three ids, each in its own segment, in cargo, contract, truck order.
     */
    @GET("api/v1/cargoes/available/{cargoId}/contracts/{contractId}/trucks/{truckId}/suggest")
    override suspend fun getSuggestResources(
        @Path("cargoId") cargoId: String,
        @Path("contractId") contractId: String,
        @Path("truckId") truckId: String
    ): SuggestResources {
        return mobileGatewayApiInterface.getSuggestResources(cargoId, contractId, truckId)
    }

    @GET("api/v1/support/contacts")
    override suspend fun getSupportContacts(): List<ContactGroupResponse> {
        return mobileGatewayApiInterface.getSupportContacts()
    }

    /**
     * A GET on the support root. sendMessage POSTs to the same root with a trailing slash, which
     * makes a different URL string.
     */
    @GET("api/v1/support")
    override suspend fun getSupportPhone(): SupportPhoneResponse {
        return mobileGatewayApiInterface.getSupportPhone()
    }

    /**
     * The same path takes a POST in createSupportRequestComment.
     */
    @GET("api/v1/support/requests/{id}/comments")
    override suspend fun getSupportRequestComments(@Path("id") id: String): SupportRequestCommentsResponse {
        return mobileGatewayApiInterface.getSupportRequestComments(id)
    }

    @GET("api/v1/support/requests/{id}")
    override suspend fun getSupportRequestDetails(@Path("id") id: String): SupportRequestDetails {
        return mobileGatewayApiInterface.getSupportRequestDetails(id)
    }

    @GET("api/v1/support/requests/statuses")
    override suspend fun getSupportRequestStatuses(): List<SupportRequestStatus> {
        return mobileGatewayApiInterface.getSupportRequestStatuses()
    }

    @GET("api/v1/support/requests/types")
    override suspend fun getSupportRequestTypes(): List<SupportRequestType> {
        return mobileGatewayApiInterface.getSupportRequestTypes()
    }

    /**
     * A search by POST to /search with a GetSupportRequestsBody; createSupportRequest posts to the
     * parent.
     */
    @POST("api/v1/support/requests/search")
    override suspend fun getSupportRequests(@Body body: GetSupportRequestsBody): SupportRequestsResponse {
        return mobileGatewayApiInterface.getSupportRequests(body)
    }

    @GET("api/v1/userprofile/telegram-connection-link")
    override suspend fun getTelegramConnectionLink(): TelegramLink {
        return mobileGatewayApiInterface.getTelegramConnectionLink()
    }

    /**
     * templateId fills {id}. getReviewById takes a template id as a query value instead.
     */
    @GET("api/v1/reviews/templates/{id}")
    override suspend fun getTemplateById(@Path("id") templateId: String): ReviewTemplate {
        return mobileGatewayApiInterface.getTemplateById(templateId)
    }

    /**
     * Same CargosRequestBody and FindCargosResponse as findCargos, on the trades route.
     */
    @POST("api/v1/cargoes/trades")
    override suspend fun getTrades(@Body body: CargosRequestBody): FindCargosResponse {
        return mobileGatewayApiInterface.getTrades(body)
    }

    @GET("api/v1/cargoes/resources/trailers/{id}")
    override suspend fun getTrailerById(@Path("id") id: String): TrailerInfoResponse {
        return mobileGatewayApiInterface.getTrailerById(id)
    }

    /**
     * Same route and return type as getAvailableTrailerTypes.
     */
    @GET("api/v1/cargoes/resources/trailer-types")
    override suspend fun getTrailerTypes(): List<TrailerType> {
        return mobileGatewayApiInterface.getTrailerTypes()
    }

    /**
     * Trailer variant of getDrivers, with the same request and response types.
     */
    @POST("api/v1/cargoes/resources/trailers")
    override suspend fun getTrailers(@Body body: UserResourcesRequestBody): UserResourcesResponse {
        return mobileGatewayApiInterface.getTrailers(body)
    }

    /**
     * Reads a single-account transaction by wallet and transaction id. getTransactionDetails,
     * plural, reads accounts/transactions/{id} and returns TransactionDetailsResponse.
     */
    @GET("api/v1/singleaccount/{walletId}/transactions/{transactionId}")
    override suspend fun getTransactionDetail(@Path("walletId") walletId: String, @Path("transactionId") transactionId: String): Transaction {
        return mobileGatewayApiInterface.getTransactionDetail(walletId, transactionId)
    }

    @GET("api/v1/accounts/transactions/{id}")
    override suspend fun getTransactionDetails(@Path("id") transactionId: String): TransactionDetailsResponse {
        return mobileGatewayApiInterface.getTransactionDetails(transactionId)
    }

    /**
     * contractId fills {id}. The singleaccount counterpart is getTransactionsAvailableFilters,
     * which returns AvailableFilters.
     */
    @GET("api/v1/accounts/{id}/transactions/filters")
    override suspend fun getTransactionTypesForFilter(@Path("id") contractId: String): TransactionTypesForFilterResponse {
        return mobileGatewayApiInterface.getTransactionTypesForFilter(contractId)
    }

    /**
     * Overload for single-account wallets: a non-null id, a GetTransactionBody, and the
     * single_account TransactionsResponse imported above.
     */
    @POST("api/v1/singleaccount/{id}/transactions")
    override suspend fun getTransactions(@Path("id") id: String, @Body body: GetTransactionBody): TransactionsResponse {
        return mobileGatewayApiInterface.getTransactions(id, body)
    }

    /**
     * Overload for accounts. The return type is written fully qualified because the simple name
     * TransactionsResponse already refers to the single_account import. contractId is nullable;
     * with a Retrofit delegate, a null value throws IllegalArgumentException.
     */
    @POST("api/v1/accounts/{id}/transactions")
    override suspend fun getTransactions(
        @Path("id") contractId: String?,
        @Body body: TransactionsRequestBody
    ): su.galrivex.cargoes.hansolofranchise.data.api.response.transactions.TransactionsResponse {
        return mobileGatewayApiInterface.getTransactions(contractId, body)
    }

    @GET("api/v1/singleaccount/{id}/transactions/filters")
    override suspend fun getTransactionsAvailableFilters(@Path("id") id: String): AvailableFilters {
        return mobileGatewayApiInterface.getTransactionsAvailableFilters(id)
    }

    /**
     * contractId is nullable, as in the accounts getTransactions overload, and the same null rule
     * applies.
     */
    @POST("api/v1/accounts/{id}/transactions/summary")
    override suspend fun getTransactionsSummary(@Path("id") contractId: String?, @Body body: TransactionsSummaryRequestBody): TransactionsSummary {
        return mobileGatewayApiInterface.getTransactionsSummary(contractId, body)
    }

    /**
     * The array becomes repeated paymentMethods query pairs, one per element. This GET shares its
     * path with the POST in executeTransaction.
     */
    @GET("api/v1/singleaccount/{id}/withdrawal")
    override suspend fun getTransferAccounts(@Path("id") id: String, @Query("paymentMethods") types: Array<String>): List<RecipientWallet> {
        return mobileGatewayApiInterface.getTransferAccounts(id, types)
    }

    @GET("api/v1/cargoes/own/{id}")
    override suspend fun getTransportationDetails(@Path("id") requestId: String): TransportationRequestDetails {
        return mobileGatewayApiInterface.getTransportationDetails(requestId)
    }

    /**
     * requestId fills {id}. The history sits on a child of the path that getTransportationDetails
     * reads.
     */
    @GET("api/v1/cargoes/own/{id}/history")
    override suspend fun getTransportationRequestHistory(@Path("id") requestId: String): TransportationRequestHistory {
        return mobileGatewayApiInterface.getTransportationRequestHistory(requestId)
    }

    /**
     * A listing by POST with a TransportationsRequestBody. searchTransportationsByNumber returns
     * the same DTO.
     */
    @POST("api/v1/cargoes/own")
    override suspend fun getTransportations(@Body body: TransportationsRequestBody): TransportationItemsResponseDto {
        return mobileGatewayApiInterface.getTransportations(body)
    }

    /**
     * isArchived goes out as the isArchive query value, true or false.
     */
    @GET("api/v1/transportations/{id}")
    override suspend fun getTripDetails(@Path("id") requestId: String, @Query("isArchive") isArchived: Boolean): TripRequestDetails {
        return mobileGatewayApiInterface.getTripDetails(requestId, isArchived)
    }

    /**
     * reportTripProblem POSTs to a problems/{problemTypeId} path under the same trip id.
     */
    @GET("api/v1/transportations/{id}/problem-types")
    override suspend fun getTripProblems(@Path("id") tripId: String): List<TripProblem> {
        return mobileGatewayApiInterface.getTripProblems(tripId)
    }

    /**
     * cursorStart and cursorEnd go out as from and to, and isArchived as isArchive.
     */
    @GET("api/v1/transportations")
    override suspend fun getTrips(@Query("isArchive") isArchived: Boolean, @Query("from") cursorStart: Int, @Query("to") cursorEnd: Int): TripsResponse {
        return mobileGatewayApiInterface.getTrips(isArchived, cursorStart, cursorEnd)
    }

    @GET("api/v1/cargoes/resources/trucks/{id}")
    override suspend fun getTruckById(@Path("id") id: String): TruckInfoResponse {
        return mobileGatewayApiInterface.getTruckById(id)
    }

    /**
     * The ReportRatingType value becomes the type query value through the string converter.
     */
    @GET("api/v1/cargoes/resources/trucks/ratings")
    override suspend fun getTruckRatings(@Query("type") type: ReportRatingType): TruckRatingsResponse {
        return mobileGatewayApiInterface.getTruckRatings(type)
    }

    /**
     * Truck variant of getDrivers, with the same request and response types.
     */
    @POST("api/v1/cargoes/resources/trucks")
    override suspend fun getTrucks(@Body body: UserResourcesRequestBody): UserResourcesResponse {
        return mobileGatewayApiInterface.getTrucks(body)
    }

    @GET("api/v1/cargoes/own/trucks")
    override suspend fun getTrucksForTransportationsFilters(): TrucksForTransportationsFiltersResponse {
        return mobileGatewayApiInterface.getTrucksForTransportationsFilters()
    }

    @GET("api/v1/cargoes/own/unloading-sites")
    override suspend fun getUnloadingSitesForTransportationsFilters(): SitesResponse {
        return mobileGatewayApiInterface.getUnloadingSitesForTransportationsFilters()
    }

    @GET("api/v1/singleaccount/{id}/payments")
    override suspend fun getUpcomingPayments(@Path("id") id: String): ResponseBody {
        return mobileGatewayApiInterface.getUpcomingPayments(id)
    }

    @GET("api/v1/userprofile/features")
    override suspend fun getUserFeatures(): List<UserFeature> {
        return mobileGatewayApiInterface.getUserFeatures()
    }

    @GET("api/v1/userprofile")
    override suspend fun getUserProfile(): UserProfileResponse {
        return mobileGatewayApiInterface.getUserProfile()
    }

    /**
     * Reads users/my-features and decodes Service items. getUserFeatures reads
     * userprofile/features as UserFeature instead.
     */
    @GET("api/v1/users/my-features")
    override suspend fun getUserServices(): List<Service> {
        return mobileGatewayApiInterface.getUserServices()
    }

    /**
     * Same Response wrapper rule as getCurrentVatRate: the status stays with the caller.
     */
    @GET("api/v1/userprofile/vat-rates")
    override suspend fun getVatRates(): Response<List<VatRate>> {
        return mobileGatewayApiInterface.getVatRates()
    }

    @GET("api/v1/singleaccount/{id}")
    override suspend fun getWalletById(@Path("id") id: String): Wallet {
        return mobileGatewayApiInterface.getWalletById(id)
    }

    /**
     * walletId fills {walletId}; the path text is sent exactly as written.
     */
    @GET("api/v1/SingleAccount/{walletId}/payment-schedule")
    override suspend fun getWalletPaymentSchedule(@Path("walletId") walletId: String): WalletPaymentSchedule {
        return mobileGatewayApiInterface.getWalletPaymentSchedule(walletId)
    }

    /**
     * Calls the delegate without return. Since the function returns Unit, this behaves the same as
     * the return form used elsewhere.
     */
    @POST("api/v1/cargoes/available/{id}/visits")
    override suspend fun increaseCargoVisitsCount(@Path("id") cargoId: String) {
        mobileGatewayApiInterface.increaseCargoVisitsCount(cargoId)
    }

    /**
     * Both ids are path segments. deleteIndividualLimitsFromTruck removes limits from the truck on
     * the parent path.
     */
    @POST("api/v1/multiservice/trucks/{id}/individual-limits/{limitId}")
    override suspend fun linkIndividualLimitToTruck(@Path("id") truckId: String, @Path("limitId") limitId: String) {
        return mobileGatewayApiInterface.linkIndividualLimitToTruck(truckId, limitId)
    }

    /**
     * A search by POST to /search with a LoadsFilterRequestBody. createRequest POSTs to the parent
     * path.
     */
    @POST("api/v1/cargoes/loads/search")
    override suspend fun loadRequests(@Body body: LoadsFilterRequestBody): LoadsResponse {
        return mobileGatewayApiInterface.loadRequests(body)
    }

    /**
     * The auction is addressed by cargoId and id. The reply is decoded as AuctionInfo, the same
     * type getAuctionById returns.
     */
    @POST("api/v1/cargoes/available/{cargoId}/auctions/{id}/stakes")
    override suspend fun makeStake(
        @Path("cargoId") cargoId: String,
        @Path("id") id: String,
        @Body body: MakeStakeRequestBody
    ): AuctionInfo {
        return mobileGatewayApiInterface.makeStake(cargoId, id, body)
    }

    /**
     * A PUT carrying the arrive DTO, for the same id pair that getOperationArriveInputSettings
     * reads.
     */
    @PUT("api/v1/transportations/{transportationId}/operations/{operationId}/arrive")
    override suspend fun notifyAboutArrival(
        @Path("transportationId") transportationId: String,
        @Path("operationId") operationId: String,
        @Body requestDto: TransportationOperationArriveRequestDto
    ) {
        return mobileGatewayApiInterface.notifyAboutArrival(transportationId, operationId, requestDto)
    }

    /**
     * Depart counterpart of notifyAboutArrival, a PUT for the same id pair as
     * getOperationDepartInputSettings.
     */
    @PUT("api/v1/transportations/{transportationId}/operations/{operationId}/depart")
    override suspend fun notifyAboutDeparture(
        @Path("transportationId") transportationId: String,
        @Path("operationId") operationId: String,
        @Body requestDto: TransportationOperationDepartRequestDto
    ) {
        return mobileGatewayApiInterface.notifyAboutDeparture(transportationId, operationId, requestDto)
    }

    /**
     * Response<Unit> lets the caller check the status without an exception on non-2xx replies.
     * This group route is v1, unlike the v2 groups list.
     */
    @POST("api/v1/notifications/groups/{id}/set-wasread")
    override suspend fun readAllNotificationsInGroup(@Path("id") id: String): Response<Unit> {
        return mobileGatewayApiInterface.readAllNotificationsInGroup(id)
    }

    /**
     * A PUT with no body on the notification's own path. receivedNotification PATCHes the same
     * path.
     */
    @PUT("api/v1/notifications/{id}")
    override suspend fun readNotification(@Path("id") id: String) {
        return mobileGatewayApiInterface.readNotification(id)
    }

    /**
     * The header sets the JSON Patch media type, and the list is sent as the patch array, one
     * ReceivedNotificationRequest per element. The Unit result means no reply is decoded.
     */
    @PATCH("api/v1/notifications/{id}")
    @Headers("Content-Type: application/json-patch+json", "Accept: application/json")
    override suspend fun receivedNotification(@Path("id") id: String, @Body body: List<ReceivedNotificationRequest>) {
        return mobileGatewayApiInterface.receivedNotification(id, body)
    }

    @PUT("api/v1/notifications/register-token")
    override suspend fun registerToken(@Body requestDto: NotificationRegisterTokenRequestDto) {
        return mobileGatewayApiInterface.registerToken(requestDto)
    }

    /**
     * The auction is addressed by cargoId and auctionId, and the body is the RejectRequestBody
     * from the auctions package.
     */
    @POST("api/v1/cargoes/available/{cargoId}/auctions/{auctionId}/reject")
    override suspend fun rejectCargoRequest(
        @Path("cargoId") cargoId: String,
        @Path("auctionId") auctionId: String,
        @Body body: RejectRequestBody
    ) {
        return mobileGatewayApiInterface.rejectCargoRequest(cargoId, auctionId, body)
    }

    /**
     * A POST with no body; unlike rejectTransportation, no reason object is sent.
     */
    @POST("api/v1/cargoes/obligatory/{id}/reject")
    override suspend fun rejectObligatoryCargo(@Path("id") requestId: String) {
        return mobileGatewayApiInterface.rejectObligatoryCargo(requestId)
    }

    @POST("api/v1/cargoes/own/{id}/reject")
    override suspend fun rejectTransportation(@Path("id") requestId: String, @Body body: RejectTransportationBody) {
        return mobileGatewayApiInterface.rejectTransportation(requestId, body)
    }

    @DELETE("api/v1/cargoes/available/favorites/{id}")
    override suspend fun removeCargoFromFavorites(@Path("id") id: String) {
        return mobileGatewayApiInterface.removeCargoFromFavorites(id)
    }

    /**
     * tripProblemId fills {problemTypeId}, and the message travels in the body.
     */
    @POST("api/v1/transportations/{id}/problems/{problemTypeId}")
    override suspend fun reportTripProblem(
        @Path("id") tripId: String,
        @Path("problemTypeId") tripProblemId: String,
        @Body body: TripProblemMessageRequestBody
    ) {
        return mobileGatewayApiInterface.reportTripProblem(tripId, tripProblemId, body)
    }

    /**
     * placementId fills {id}. The matching check, verifyCargoRequestCode, has no id in its path.
     */
    @POST("api/v1/cargoes/available/{id}/send-sign-code")
    override suspend fun requestCargoRequestVerificationCode(@Path("id") placementId: String, @Body body: CargoRequestBody): RequestVerification {
        return mobileGatewayApiInterface.requestCargoRequestVerificationCode(placementId, body)
    }

    /**
     * Pairs with verifyObligatoryCargoCode the same way, which also has no id in its path.
     */
    @POST("api/v1/cargoes/obligatory/{id}/send-sign-code")
    override suspend fun requestObligatoryCargoVerificationCode(@Path("id") requestId: String, @Body body: CargoRequestBody): RequestVerification {
        return mobileGatewayApiInterface.requestObligatoryCargoVerificationCode(requestId, body)
    }

    /**
     * The body is an OperationsRequest. The matching check, verifyTransportationRequestCode, keeps
     * the id in its path.
     */
    @POST("api/v1/cargoes/own/{id}/send-sign-code")
    override suspend fun requestTransportationRequestVerificationCode(
        @Path("id") requestId: String,
        @Body body: OperationsRequest
    ): RequestVerification {
        return mobileGatewayApiInterface.requestTransportationRequestVerificationCode(requestId, body)
    }

    /**
     * The edit variant sends an EditRequestDetailsResult and pairs with
     * verifyTransportationRequestCodeForEdit.
     */
    @POST("api/v1/cargoes/own/{id}/send-edit-sign-code")
    override suspend fun requestTransportationRequestVerificationCodeForEdit(
        @Path("id") requestId: String,
        @Body body: EditRequestDetailsResult
    ): RequestVerification {
        return mobileGatewayApiInterface.requestTransportationRequestVerificationCodeForEdit(requestId, body)
    }

    /**
     * The body is a bare Double, so with a JSON converter it is sent as a plain number rather than
     * an object. The headers set JSON for both directions, and the Response wrapper leaves status
     * handling to the caller.
     */
    @POST("api/v1/userprofile/vat-rates")
    @Headers("Content-Type: application/json", "accept: application/json")
    override suspend fun saveSelectedVatRate(@Body value: Double): Response<VatRate> {
        return mobileGatewayApiInterface.saveSelectedVatRate(value)
    }

    @POST("api/v1/geocode/search-address")
    override suspend fun searchAddress(@Body request: SearchAddressRequest): SearchAddressResponse {
        return mobileGatewayApiInterface.searchAddress(request)
    }

    /**
     * Unlike findCargos, this returns a bare list of Cargo rather than a FindCargosResponse.
     */
    @POST("api/v1/cargoes/available/search-by-number")
    override suspend fun searchCargosByNumber(@Body body: CargosByNumberRequestBody): List<Cargo> {
        return mobileGatewayApiInterface.searchCargosByNumber(body)
    }

    /**
     * query goes out as the search query value, URL-encoded by Retrofit.
     */
    @GET("api/v1/cargoes/resources/fms-subdivisions")
    override suspend fun searchFmsSubdivisions(@Query("search") query: String): List<FmsSubdivision> {
        return mobileGatewayApiInterface.searchFmsSubdivisions(query)
    }

    @POST("api/v1/cargoes/own/search-by-number")
    override suspend fun searchTransportationsByNumber(@Body body: TransportationsSearchRequestBody): TransportationItemsResponseDto {
        return mobileGatewayApiInterface.searchTransportationsByNumber(body)
    }

    /**
     * questionId fills {id}; the parameter named answerId is the whole AnswerRequestBody sent as
     * the body.
     */
    @PUT("api/v1/questions/{id}/answers")
    override suspend fun sendAnswer(@Path("id") questionId: String, @Body answerId: AnswerRequestBody): String {
        return mobileGatewayApiInterface.sendAnswer(questionId, answerId)
    }

    /**
     * A POST with no body; the reply is returned as the converted String.
     */
    @POST("api/v1/appointments/{id}/complete")
    override suspend fun sendAppointmentComplete(@Path("id") id: String): String {
        return mobileGatewayApiInterface.sendAppointmentComplete(id)
    }

    /**
     * driverId fills {id}. The trailer and truck checks send the same CheckRequestBody type, and
     * the reply is a DriverInfoResponse, as from getDriverById.
     */
    @POST("api/v1/cargoes/resources/drivers/{id}/start-check")
    override suspend fun sendDriverForCheck(@Path("id") driverId: String, @Body body: CheckRequestBody): DriverInfoResponse {
        return mobileGatewayApiInterface.sendDriverForCheck(driverId, body)
    }

    /**
     * Nothing is decoded from the reply, and any failure still arrives as the delegate's
     * exception.
     */
    @POST("api/v1/Locations")
    override suspend fun sendLocations(@Body body: LocationsRequestBody) {
        return mobileGatewayApiInterface.sendLocations(body)
    }

    /**
     * The route keeps its trailing slash, which makes it a different URL string from the
     * api/v1/support used by getSupportPhone.
     */
    @POST("api/v1/support/")
    override suspend fun sendMessage(@Body body: SupportMessageRequestBody) {
        return mobileGatewayApiInterface.sendMessage(body)
    }

    /**
     * The id names the point of sale. The String reply is returned unchanged.
     */
    @POST("api/v1/multiservice/points-of-sale/{id}/notify")
    override suspend fun sendNotificationAboutSelectedPointToDrivers(@Path("id") id: String, @Body body: NotificationToDriversBody): String {
        return mobileGatewayApiInterface.sendNotificationAboutSelectedPointToDrivers(id, body)
    }

    /**
     * Returns the decoded Rating. sendRatingDescription then PUTs to ratings/{id}, and skipRating
     * posts the same RatingRequestBody type to /skip.
     */
    @POST("api/v1/apps/ratings")
    override suspend fun sendRating(@Body body: RatingRequestBody): Rating {
        return mobileGatewayApiInterface.sendRating(body)
    }

    @PUT("api/v1/apps/ratings/{id}")
    override suspend fun sendRatingDescription(@Path("id") ratingId: String, @Body body: RatingDescriptionRequestBody) {
        return mobileGatewayApiInterface.sendRatingDescription(ratingId, body)
    }

    /**
     * requestId fills {id}, and the body is the new comment. The reply is decoded as
     * RepairRequestComment.
     */
    @POST("api/v1/repair-requests/{id}/comments")
    override suspend fun sendRepairRequestComment(@Path("id") requestId: String, @Body comment: SendCommentRequestBody): RepairRequestComment {
        return mobileGatewayApiInterface.sendRepairRequestComment(requestId, comment)
    }

    /**
     * Posts to the reviews root. getTemplateById and getReviewById read templates and reviews
     * under the same root.
     */
    @POST("api/v1/reviews")
    override suspend fun sendReview(@Body body: CargoReviewRequestBody) {
        return mobileGatewayApiInterface.sendReview(body)
    }

    /**
     * A POST with no body. serviceType is the same free String segment that getServiceFuelOffer
     * uses.
     */
    @POST("api/v1/services/{serviceType}/sendrequest")
    override suspend fun sendServiceRequest(@Path("serviceType") serviceType: String) {
        return mobileGatewayApiInterface.sendServiceRequest(serviceType)
    }

    /**
     * The value passed as driverId fills the {id} segment under trailers; the reply is a
     * TrailerInfoResponse.
     */
    @POST("api/v1/cargoes/resources/trailers/{id}/start-check")
    override suspend fun sendTrailerForCheck(@Path("id") driverId: String, @Body body: CheckRequestBody): TrailerInfoResponse {
        return mobileGatewayApiInterface.sendTrailerForCheck(driverId, body)
    }

    /**
     * The value passed as driverId fills the {id} segment under trucks; the reply is a
     * TruckInfoResponse.
     */
    @POST("api/v1/cargoes/resources/trucks/{id}/start-check")
    override suspend fun sendTruckForCheck(@Path("id") driverId: String, @Body body: CheckRequestBody): TruckInfoResponse {
        return mobileGatewayApiInterface.sendTruckForCheck(driverId, body)
    }

    /**
     * Marking as read is done with a GET on the set-read path, and nothing is decoded from the
     * reply.
     */
    @GET("api/v1/cargoes/own/{id}/shipping-documents/facts/set-read")
    override suspend fun setShippingDocumentsViewed(@Path("id") requestId: String) {
        return mobileGatewayApiInterface.setShippingDocumentsViewed(requestId)
    }

    /**
     * Sends the same RatingRequestBody type as sendRating, but nothing comes back.
     */
    @POST("api/v1/apps/ratings/skip")
    override suspend fun skipRating(@Body body: RatingRequestBody) {
        return mobileGatewayApiInterface.skipRating(body)
    }

    /**
     * A POST with no body, on the same path that checkNewsSubscription probes with HEAD.
     */
    @POST("api/v1/userprofile/subscriptions/news")
    override suspend fun subscribeToNews() {
        return mobileGatewayApiInterface.subscribeToNews()
    }

    /**
     * A PUT of the same body type that createCargoSubscription POSTs to the collection.
     */
    @PUT("api/v1/cargoes/subscriptions/{id}")
    override suspend fun updateCargoSubscription(
        @Path("id") cargoSubscriptionId: String,
        @Body body: CargoSubscriptionDetailsRequestBody
    ) {
        return mobileGatewayApiInterface.updateCargoSubscription(cargoSubscriptionId, body)
    }

    /**
     * A PUT on the driver's own path, with the same DriverPersonalInfoRequestBody that
     * createDriver PUTs to the collection.
     */
    @PUT("api/v1/cargoes/resources/drivers/{id}")
    override suspend fun updateDriverInfo(@Path("id") id: String, @Body driver: DriverPersonalInfoRequestBody): String {
        return mobileGatewayApiInterface.updateDriverInfo(id, driver)
    }

    /**
     * Both the driver id and the documentId sit in the path, and the raw body passes through
     * unconverted.
     */
    @PUT("api/v1/cargoes/resources/drivers/{id}/license/{documentId}")
    override suspend fun updateDriverLicense(@Path("id") id: String, @Path("documentId") documentId: String, @Body body: RequestBody): Document {
        return mobileGatewayApiInterface.updateDriverLicense(id, documentId, body)
    }

    @PUT("api/v1/cargoes/resources/drivers/{id}/passport/{documentId}")
    override suspend fun updateDriverPassport(@Path("id") id: String, @Path("documentId") documentId: String, @Body requestBody: RequestBody): Document {
        return mobileGatewayApiInterface.updateDriverPassport(id, documentId, requestBody)
    }

    /**
     * PATCH on the same path that getPointOfSaleDetails reads; no reply is decoded.
     */
    @PATCH("api/v1/multiservice/points-of-sale/{id}")
    override suspend fun updatePointOfSaleSettings(@Path("id") id: String, @Body body: PointOfSaleSettingsBody) {
        return mobileGatewayApiInterface.updatePointOfSaleSettings(id, body)
    }

    @POST("api/v1/userprofile/subscriptions")
    override suspend fun updateProfileSubscriptions(@Body request: SubscriptionsRequest) {
        return mobileGatewayApiInterface.updateProfileSubscriptions(request)
    }

    /**
     * A PUT on the trailer's own path, whereas createTrailerInfo PUTs to the collection.
     */
    @PUT("api/v1/cargoes/resources/trailers/{id}")
    override suspend fun updateTrailerInfo(@Path("id") id: String, @Body body: TrailerInfoRequestBody): String {
        return mobileGatewayApiInterface.updateTrailerInfo(id, body)
    }

    /**
     * The trailer and truck updates for usage contract, passport and register certificate all PUT
     * a raw RequestBody and return a Document.
     */
    @PUT("api/v1/cargoes/resources/trailers/{id}/usage-contract")
    override suspend fun updateTrailerUsageContract(@Path("id") id: String, @Body body: RequestBody): Document {
        return mobileGatewayApiInterface.updateTrailerUsageContract(id, body)
    }

    @PUT("api/v1/cargoes/resources/trailers/{id}/passport")
    override suspend fun updateTrailerVehiclePassport(@Path("id") id: String, @Body body: RequestBody): Document {
        return mobileGatewayApiInterface.updateTrailerVehiclePassport(id, body)
    }

    /**
     * The trailer certificate update carries no document id, unlike updateTruckVehicleRegCert.
     */
    @PUT("api/v1/cargoes/resources/trailers/{id}/register-certificate")
    override suspend fun updateTrailerVehicleRegCert(@Path("id") id: String, @Body body: RequestBody): Document {
        return mobileGatewayApiInterface.updateTrailerVehicleRegCert(id, body)
    }

    /**
     * Returns UpdateTruck, like createTruckInfo, rather than a String.
     */
    @PUT("api/v1/cargoes/resources/trucks/{id}")
    override suspend fun updateTruckInfo(@Path("id") id: String, @Body body: TruckInfoRequestBody): UpdateTruck {
        return mobileGatewayApiInterface.updateTruckInfo(id, body)
    }

    @PUT("api/v1/cargoes/resources/trucks/{id}/usage-contract")
    override suspend fun updateTruckUsageContract(@Path("id") id: String, @Body body: RequestBody): Document {
        return mobileGatewayApiInterface.updateTruckUsageContract(id, body)
    }

    @PUT("api/v1/cargoes/resources/trucks/{id}/passport")
    override suspend fun updateTruckVehiclePassport(@Path("id") id: String, @Body body: RequestBody): Document {
        return mobileGatewayApiInterface.updateTruckVehiclePassport(id, body)
    }

    @PUT("api/v1/cargoes/resources/trucks/{id}/register-certificate/{document-id}")
    override suspend fun updateTruckVehicleRegCert(@Path("id") id: String, @Path("document-id") documentId: String, @Body body: RequestBody): Document {
        return mobileGatewayApiInterface.updateTruckVehicleRegCert(id, documentId, body)
    }

    @Multipart
    @POST("api/v1/cargoes/own/{id}/scan-document-requests")
    override suspend fun uploadDocumentScans(
        @Path("id") id: String,
        @Part groupName: MultipartBody.Part,
        @Part files: List<MultipartBody.Part?>
    ): TsdScansValidation {
        return mobileGatewayApiInterface.uploadDocumentScans(id, groupName, files)
    }

    /**
     * Same multipart layout as uploadDocumentScans, but under transportations rather than
     * cargoes/own.
     */
    @Multipart
    @POST("api/v1/transportations/{id}/scan-document-requests")
    override suspend fun uploadDriverDocumentScans(
        @Path("id") id: String,
        @Part groupName: MultipartBody.Part,
        @Part files: List<MultipartBody.Part?>
    ): TsdScansValidation {
        return mobileGatewayApiInterface.uploadDriverDocumentScans(id, groupName, files)
    }

    @POST("api/v1/notifications/validate-token")
    override suspend fun validateToken(@Body body: ValidateTokenRequest) {
        return mobileGatewayApiInterface.validateToken(body)
    }

    /**
     * There is no id in the path, so the RequestVerificationRequestBody alone carries the check.
     * The Unit result means success is the absence of an exception.
     */
    @POST("api/v1/cargoes/available/verify-sign-code")
    override suspend fun verifyCargoRequestCode(@Body body: RequestVerificationRequestBody) {
        mobileGatewayApiInterface.verifyCargoRequestCode(body)
    }

    /**
     * Obligatory-cargo check with the same body type and the same Unit result.
     */
    @POST("api/v1/cargoes/obligatory/verify-sign-code")
    override suspend fun verifyObligatoryCargoCode(@Body body: RequestVerificationRequestBody) {
        mobileGatewayApiInterface.verifyObligatoryCargoCode(body)
    }

    /**
     * Unlike the cargo checks, this one keeps the request id in the path and returns the decoded
     * TransportationRequestDetails.
     */
    @POST("api/v1/cargoes/own/{id}/verify-sign-code")
    override suspend fun verifyTransportationRequestCode(
        @Path("id") requestId: String,
        @Body body: RequestVerificationRequestBody
    ): TransportationRequestDetails {
        return mobileGatewayApiInterface.verifyTransportationRequestCode(requestId, body)
    }

    /**
     * Edit variant of verifyTransportationRequestCode, with the same body and the same result
     * type.
     */
    @POST("api/v1/cargoes/own/{id}/verify-edit-sign-code")
    override suspend fun verifyTransportationRequestCodeForEdit(
        @Path("id") requestId: String,
        @Body body: RequestVerificationRequestBody
    ): TransportationRequestDetails {
        return mobileGatewayApiInterface.verifyTransportationRequestCodeForEdit(requestId, body)
    }
}
