/*
 * Queues file downloads with the system DownloadManager into the public Downloads directory and
 * shows a notification on completion. Each request carries four header kinds: a bearer access
 * token, the app version string, the device id, and the user session when one exists. The session
 * comes from a coroutine call that blocks the calling thread, so downloadFile waits for that
 * lookup before it enqueues. The Long it returns is the id DownloadManager assigns to the queued
 * request.
 */
package su.galrivex.cargoes.hansolofranchise.utils.downloads

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import kotlinx.coroutines.runBlocking
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.application.DeviceInformationManager
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationContext
import su.galrivex.cargoes.hansolofranchise.utils.user_session.UserSessionModel

class DownloadUtils {

    companion object {
        private const val HEADER_CLIENT_VERSION = "X-Client-Version"
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val HEADER_DEVICE_ID = "X-Device-Id"
        private const val HEADER_USER_SESSION = "X-User-Session"
        private const val AUTHORIZATION_HEADER_VALUE_PREFIX = "Bearer"
    }

    /**
     * A null mimeType leaves the request's type unset. The returned id is the one enqueue produces
     * for this request.
     */
    fun downloadFile(url: String, fileName: String, mimeType: String? = null): Long {
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            mimeType?.let { setMimeType(it) }
            setTitle(fileName)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // fileName is used unchanged as both the notification title and the file name in
            // Downloads.
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            addAuthorizationHeader(this)
            addClientVersionHeader(this)
            addDeviceIdHeader(this)
            addUserSessionHeader(this)
        }

        return downloadManager.enqueue(request)
    }

    private fun addAuthorizationHeader(request: DownloadManager.Request) {
        // The value is the prefix, one space, then the stored token, giving the form "Bearer
        // <token>".
        request.addRequestHeader(
            HEADER_AUTHORIZATION,
            "$AUTHORIZATION_HEADER_VALUE_PREFIX ${KeyValueStore.accessToken}"
        )
    }

    private fun addClientVersionHeader(request: DownloadManager.Request) {
        request.addRequestHeader(HEADER_CLIENT_VERSION, ResourcesUtils.getString(R.string.appVersion))
    }

    private fun addDeviceIdHeader(request: DownloadManager.Request) {
        request.addRequestHeader(HEADER_DEVICE_ID, DeviceInformationManager.deviceId)
    }

    private fun addUserSessionHeader(request: DownloadManager.Request) {
        // Without a session, the header is left out rather than sent empty.
        val userSession = getUserSession() ?: return
        request.addRequestHeader(HEADER_USER_SESSION, userSession)
    }

    /**
     * The service is looked up from the application context on each access, not cached.
     */
    private val downloadManager: DownloadManager
        get() = provideApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * runBlocking holds the calling thread until the suspending session lookup returns.
     */
    private fun getUserSession() = runBlocking {
        provideModel<UserSessionModel>().getUserSession()
    }
}
