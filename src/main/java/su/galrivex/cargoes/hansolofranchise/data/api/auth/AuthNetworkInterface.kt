/*
 * Retrofit endpoints for sending the code, logging in, revoking and refreshing tokens, with paths
 * relative to the client's base URL.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.auth

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthNetworkInterface {

    @POST("api/v1/auth")
    suspend fun authLogin(@Body requestDto: AuthLoginRequestDto): AuthLoginResponseDto

    /**
     * The code-sending path is reached through authVerify.
     */
    @POST("api/v1/auth/sendCode")
    suspend fun authVerify(@Body requestDto: AuthVerifyRequestDto): AuthVerifyResponseDto

    /**
     * Declares no return type, so only success or failure of the request reaches the caller.
     */
    @POST("api/v1/auth/revoke")
    suspend fun authLogout(@Body requestDto: AuthLogoutRequestDto)

    /** Blocking call returning a Retrofit [Call] rather than a suspend function. */
    @POST("api/v1/auth/refresh")
    fun authRefreshSynchronously(@Body requestDto: AuthRefreshRequestDto): Call<AuthRefreshResponseDto>
}
