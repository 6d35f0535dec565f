package su.galrivex.cargoes.hansolofranchise.di

import com.squareup.moshi.Moshi
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.DnsSelector
import su.galrivex.cargoes.hansolofranchise.data.api.MobileGatewayApiInterface
import su.galrivex.cargoes.hansolofranchise.data.api.MockInterceptor
import su.galrivex.cargoes.hansolofranchise.data.api.auth.AuthNetworkInterface
import su.galrivex.cargoes.hansolofranchise.data.api.interceptors.ForbiddenAccessErrorInterceptor
import su.galrivex.cargoes.hansolofranchise.data.api.interceptors.NoContentInterceptor
import su.galrivex.cargoes.hansolofranchise.data.api.interceptors.RefreshTokenInterceptor
import su.galrivex.cargoes.hansolofranchise.data.api.interceptors.TimeoutInterceptor
import su.galrivex.cargoes.hansolofranchise.data.api.interceptors.headers.DevModeHeadersInterceptor
import su.galrivex.cargoes.hansolofranchise.data.api.interceptors.headers.HeadersInterceptor
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.ArrivalApiInterface

/**
 * Builds the Retrofit clients. The server comes from the string resource api_base_url (scheme,
 * host and port); a domain is its host with the port, and the base URL keeps the resource's
 * scheme. Clients are built on first use, since the interceptors look up dependencies that exist
 * only once the DependencyManager is built, and again after a domain change. The gateway for
 * interceptors has no 401/403 handling, so its calls never re-enter them. String answers (the ids
 * that create and update calls return) come raw, with their JSON quotes, as their callers expect.
 */
class RetrofitFactory(private val moshi: Moshi) : IRetrofitFactory {

    private val defaultUrl by lazy { ResourcesUtils.getString(R.string.api_base_url).toHttpUrl() }

    override val domainList: List<String> by lazy { listOf("${defaultUrl.host}:${defaultUrl.port}") }

    private var domain: String? = null

    private var mocks = false

    private var client: OkHttpClient? = null

    private var gatewayForInterceptor: MobileGatewayApiInterface? = null

    private var gateway: ApiGateway? = null

    override val currentDomain: String
        get() = domain ?: domainList.first()

    override val baseUrl: String
        get() = "${defaultUrl.scheme}://$currentDomain/"

    override val okHttpClientInstance: OkHttpClient
        @Synchronized get() = client ?: buildClient(handleAuthErrors = true).also { client = it }

    override var apiGatewayForInterceptor: MobileGatewayApiInterface
        @Synchronized get() = gatewayForInterceptor
            ?: createApi(buildClient(handleAuthErrors = false)).also { gatewayForInterceptor = it }
        set(value) {
            gatewayForInterceptor = value
        }

    override var apiGateway: ApiGateway
        @Synchronized get() = gateway ?: ApiGateway(createApi(okHttpClientInstance)).also { gateway = it }
        set(value) {
            gateway = value
        }

    override val authNetwork: AuthNetworkInterface
        get() = apiGateway

    override val arrivalApi: ArrivalApiInterface
        get() = apiGateway

    @Synchronized
    override fun setNewDomain(domain: String, mocks: Boolean) {
        this.domain = domain
        this.mocks = mocks
        client = null
        gatewayForInterceptor = null
        gateway = null
    }

    private fun buildClient(handleAuthErrors: Boolean): OkHttpClient =
        OkHttpClient.Builder()
            .dns(DnsSelector())
            .addInterceptor(HeadersInterceptor())
            .addInterceptor(DevModeHeadersInterceptor())
            .addInterceptor(TimeoutInterceptor())
            .apply {
                if (handleAuthErrors) {
                    addInterceptor(RefreshTokenInterceptor())
                    addInterceptor(ForbiddenAccessErrorInterceptor())
                }
                addInterceptor(NoContentInterceptor())
                if (mocks) addInterceptor(MockInterceptor())
            }
            .build()

    private fun createApi(client: OkHttpClient): MobileGatewayApiInterface =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(MobileGatewayApiInterface::class.java)
}
