/*
 * Fakes the auth endpoints by answering login, verify, refresh and logout requests itself; it
 * never calls chain.proceed, so no request reaches the network from here. The mutable test fields
 * on this singleton steer the outcome. A caller sets testStatusCode, and for verify
 * testBodyIsEmpty, testMessage and testMessageCode, before the request. The values persist across
 * later calls until they are changed. Login and refresh always carry the serialized mock DTO
 * whatever status is set, verify picks its body from the fields, and any other URL yields null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.auth

import com.squareup.moshi.JsonAdapter

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.data.api.ApiMock

object AuthApiMock : ApiMock() {

    /**
     * Only the verify branch reads this field, because the login and refresh branches shadow it
     * with a local val. If a 422 arrives with a non-empty body, the message "Unprocessable Entity"
     * and an unrecognised code, it gets a body whose fields are all null. Every verify call
     * therefore assigns it before use.
     */
    lateinit var respStr: String
    /**
     * When true, a 422 verify answer gets a zero-length body and the message checks are skipped.
     */
    var testBodyIsEmpty = false
    /**
     * Status used for login, refresh and verify responses; logout ignores it and always uses 200.
     */
    var testStatusCode = 0
    /**
     * Sent as the reason phrase of verify responses. On a 422, it is compared with "Unprocessable
     * Entity" to decide whether testMessageCode is consulted.
     */
    var testMessage = ""
    /**
     * Read only on the 422 path with that message. PhoneNumberNotFound and
     * ConfirmationCodeLongBlocked select specific error bodies.
     */
    var testMessageCode = ""

    /**
     * The adapters are built once, on first access, from moshiProvider.moshi, and then reused for
     * every later request.
     */
    val authRespDtoAdapter: JsonAdapter<AuthLoginResponseDto> by lazy {
        moshiProvider.moshi.adapter(AuthLoginResponseDto::class.java)
    }
    val authVerifyResponseDto: JsonAdapter<AuthVerifyResponseDto> by lazy {
        moshiProvider.moshi.adapter(AuthVerifyResponseDto::class.java)
    }
    val authRefreshResponseDto: JsonAdapter<AuthRefreshResponseDto> by lazy {
        moshiProvider.moshi.adapter(AuthRefreshResponseDto::class.java)
    }

    override fun intercept(chain: Interceptor.Chain): Response? {

        // The full URL string includes any query, so a request to .../api/v1/auth/login?x=1
        // matches no branch and gets null.
        val url = chain.request().url.toUri().toString()

        var response: Response? = null

        // Branches are checked with endsWith in order, and the first matching suffix wins.
        when {
            url.endsWith("api/v1/auth/login") -> {
                // This local respStr shadows the field, so login leaves the field untouched.
                val respStr = authRespDtoAdapter.toJson(AuthLoginResponseDto.mock)!!
                response = Response.Builder()
                    .request(chain.request())
                    .code(testStatusCode)
                    .protocol(Protocol.HTTP_2)
                    .message("")
                    .body(
                        respStr
                            .toByteArray()
                            .toResponseBody("application/json".toMediaTypeOrNull())
                    )
                    .addHeader("content-type", "application/json")
                    .build()
            }
            url.endsWith("api/v1/auth/verify") -> {
                // For example, 422 with a non-empty body, message "Unprocessable Entity" and code
                // "ConfirmationCodeLongBlocked" yields the blocked body with a resend time. A
                // status of 500 falls to the else branch and gets all-null fields.
                when(testStatusCode){
                    200 -> {
                            respStr = authVerifyResponseDto.toJson(AuthVerifyResponseDto.mock)
                    }
                    422 -> {
                        if(testBodyIsEmpty){
                            respStr = ""
                        } else {
                            if(testMessage == "Unprocessable Entity"){
                                respStr = "{\n" +
                                        " \"message\": null, \n" +
                                        " \"code\": null, \n" +
                                        " \"nextResendDate\": null \n" +
                                        "}"
                                if(testMessageCode == "PhoneNumberNotFound"){
                                    respStr = "{\n" +
                                            " \"message\":\"Телефон не найден\", \n" +
                                            " \"code\":\"PhoneNumberNotFound\", \n" +
                                            " \"nextResendDate\": null \n" +
                                            "}"
                                }
                                // nextResendDate is computed at request time as now plus 23 hours
                                // 59 minutes and written by Joda's DateTime.toString in ISO 8601
                                // with offset. A call at 10:00 gives 09:59 the next day.
                                if(testMessageCode == "ConfirmationCodeLongBlocked"){
                                    respStr = "{\n" +
                                            " \"message\":\"Код подтверждения заблокирован надолго\", \n" +
                                            " \"code\":\"ConfirmationCodeLongBlocked\", \n" +
                                            " \"nextResendDate\":\"${DateTime().plusHours(23).plusMinutes(59)}\"\n" +
                                            "}"
                                }
                            } else {
                                respStr = "{\n" +
                                        " \"message\": null, \n" +
                                        " \"code\": null, \n" +
                                        " \"nextResendDate\": null \n" +
                                        "}"
                            }
                        }
                    }
                    else -> {
                        respStr = "{\n" +
                                " \"message\": null, \n" +
                                " \"code\": null, \n" +
                                " \"nextResendDate\": null \n" +
                                "}"
                    }
                }

                // The reason phrase is testMessage, the same value that chose the body above.
                response = Response.Builder()
                    .request(chain.request())
                    .code(testStatusCode)
                    .protocol(Protocol.HTTP_2)
                    .message(testMessage)
                    .body(
                        respStr
                            .toByteArray()
                            .toResponseBody("application/json".toMediaTypeOrNull())
                    )
                    .addHeader("content-type", "application/json")
                    .build()
            }
            url.endsWith("api/v1/auth/refresh") -> {
                val respStr = authRefreshResponseDto.toJson(AuthRefreshResponseDto.mock)!!
                response = Response.Builder()
                    .request(chain.request())
                    .code(testStatusCode)
                    .protocol(Protocol.HTTP_2)
                    .message("")
                    .body(
                        respStr
                            .toByteArray()
                            .toResponseBody("application/json".toMediaTypeOrNull())
                    )
                    .addHeader("content-type", "application/json")
                    .build()
            }
            // Ignores every test field and always answers 200 with an empty JSON object.
            url.endsWith("api/v1/auth/logout") -> {
                response = Response.Builder()
                    .request(chain.request())
                    .code(200)
                    .protocol(Protocol.HTTP_2)
                    .message("")
                    .body(
                        "{}".toByteArray()
                            .toResponseBody("application/json".toMediaTypeOrNull())
                    )
                    .addHeader("content-type", "application/json")
                    .build()
            }
        }
        // Null when no suffix matched.
        return response
    }
}
