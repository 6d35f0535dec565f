/*
 * Starts the real app against a local stub backend under Robolectric and follows the launcher
 * activity's redirect to the auth activity. It then waits for navigation to land on phone input
 * and renders the window into a PNG. Native graphics mode and a fixed 360×640dp xhdpi screen make
 * the saved image real pixels of a known size.
 */
package su.galrivex.cargoes.hansolofranchise

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer
import su.galrivex.cargoes.hansolofranchise.application.App
import su.galrivex.cargoes.hansolofranchise.auth.AuthActivity
import su.galrivex.cargoes.hansolofranchise.auth.data.IAuthRepository
import su.galrivex.cargoes.hansolofranchise.ui.main.MainActivity

/**
 * J01: the app starts from its launcher and reaches the phone-input screen. Also the README's
 * start command: it saves the screen it reaches as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {

    /**
     * A fresh server for each test instance, stopped after each test.
     */
    private val backend = BackendServer.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun launcherOpensPhoneInput() {
        // Points the app's repository at the stub server, passing the host text without the scheme
        // or a trailing slash.
        val app = ApplicationProvider.getApplicationContext<App>()
        (app.dependency as IAuthRepository).setGlobalUrl(backend.baseUrl().removePrefix("http://").trimEnd('/'), false)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first intent MainActivity starts must target AuthActivity; that same intent then
        // launches it below.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, started.component?.className)

        val auth = Robolectric.buildActivity(AuthActivity::class.java, started).setup().get()
        val host = auth.supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment) as NavHostFragment
        // Polls for up to 50 rounds of 100 ms main-looper time plus a 20 ms real sleep, so
        // background work can post back. The assert after the loop fails if the destination is
        // never reached.
        repeat(50) {
            if (host.navController.currentDestination?.id == R.id.authPhoneInputFragment) return@repeat
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertEquals(R.id.authPhoneInputFragment, host.navController.currentDestination?.id)

        val root = auth.window.decorView
        // coerceAtLeast(1) keeps both sizes positive, since createBitmap rejects zero width or
        // height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The relative path resolves from the test's working directory, and the target directory
        // must already exist for the stream to open.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
