package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.POST

import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.app.StringResources
import su.galrivex.cargoes.hansolofranchise.core.entities.subscriptions.TelegramLink
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserFeature
import su.galrivex.cargoes.hansolofranchise.data.api.request.profile.SubscriptionsRequest
import su.galrivex.cargoes.hansolofranchise.data.api.response.profile.SubscriptionResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.profile.UserProfileResponse

/**
 * Interface for profile operations network operations.
 */
interface ProfileApiInterface {
    /**
     * get profile subscriptions.
     * @return [List]<[SubscriptionResponse]>.
     */
    @GET("api/v1/userprofile/subscriptions")
    suspend fun getProfileSubscriptions(): List<SubscriptionResponse>

    /**
     * update profile subscriptions.
     * @param [request] data for subscriptions.
     */
    @POST("api/v1/userprofile/subscriptions")
    suspend fun updateProfileSubscriptions(@Body request: SubscriptionsRequest)

    /**
     * get user profile.
     * @return [UserProfileResponse].
     */
    @GET("api/v1/userprofile")
    suspend fun getUserProfile(): UserProfileResponse

    /**
     * subscribe to news.
     */
    @POST("api/v1/userprofile/subscriptions/news")
    suspend fun subscribeToNews()

    /**
     * check subscription to news.
     * @return [Response] without body.
     */
    @HEAD("api/v1/userprofile/subscriptions/news")
    suspend fun checkNewsSubscription(): Response<Void>

    /**
     * App string resources. The call sits under api/v1/apps, not userprofile.
     */
    @GET("api/v1/apps/resources")
    suspend fun getStringResources(): StringResources

    /**
     * Fetches the link for connecting the profile to Telegram.
     */
    @GET("api/v1/userprofile/telegram-connection-link")
    suspend fun getTelegramConnectionLink(): TelegramLink

    /**
     * Get all features.
     * @return [List]<[UserFeature]>.
     */
    @GET("api/v1/userprofile/features")
    suspend fun getUserFeatures(): List<UserFeature>

    /**
     * Get all vat rates.
     * @return [List]<[VatRate]>.
     */
    @GET("api/v1/userprofile/vat-rates")
    suspend fun getVatRates(): Response<List<VatRate>>

    /**
     * Get current user vat rate.
     * @return [VatRate].
     */
    @GET("api/v1/userprofile/vat-rates/current")
    suspend fun getCurrentVatRate(): Response<VatRate>

    /**
     * Save user favorite vat rate.
     * @param [value] vat rate value.
     * @return [VatRate].
     */
    @Headers(
        "Content-Type: application/json",
        "accept: application/json"
    )
    /**
     * The body is a bare Double, serialised as a JSON number, so 20 is sent as 20.0. Because the
     * result is wrapped in Response, a non-2xx reply does not throw; callers must check
     * isSuccessful.
     */
    @POST("api/v1/userprofile/vat-rates")
    suspend fun saveSelectedVatRate(@Body value: Double): Response<VatRate>
}
