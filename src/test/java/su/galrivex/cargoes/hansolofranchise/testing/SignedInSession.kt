package su.galrivex.cargoes.hansolofranchise.testing

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import su.galrivex.cargoes.hansolofranchise.application.App
import su.galrivex.cargoes.hansolofranchise.auth.data.IAuthRepository
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthMode

/**
 * Starts the stand-in backend, points the app at it and signs [phone] in through the app's own
 * auth repository with the code from the stand-in's SMS outbox. [phone] null: not signed in.
 */
class SignedInSession(private val phone: String? = CARRIER) : ExternalResource() {

    lateinit var backend: BackendServer
    val app: App get() = ApplicationProvider.getApplicationContext()
    val auth: IAuthRepository get() = app.dependency as IAuthRepository

    override fun before() {
        // An installed app has an install record (a sideloaded one without installer); Robolectric's device has none.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)
        backend = BackendServer.start()
        auth.setGlobalUrl(backend.baseUrl().removePrefix("http://").trimEnd('/'), false)
        phone ?: return
        runBlocking {
            check(auth.requestVerificationCode(phone).isSuccess)
            check(auth.login(phone, checkNotNull(backend.lastCode(phone)), AuthMode.Default).isSuccess)
        }
    }

    override fun after() = backend.stop()

    companion object {
        const val CARRIER = "79000000001"
        const val DRIVER = "79000000002"
    }
}
