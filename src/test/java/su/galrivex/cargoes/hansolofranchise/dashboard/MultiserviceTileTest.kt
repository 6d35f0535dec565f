/*
 * Runs the whole app as a signed-in driver on a tall rendered screen after making a launchable
 * package known to Robolectric's package manager. It then checks that the dashboard shows the
 * multiservice tile and that the tile's button starts that package.
 */
package su.galrivex.cargoes.hansolofranchise.dashboard

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class MultiserviceTileTest {

    @get:Rule val session = SignedInSession(SignedInSession.DRIVER)

    private val app = AppScreens(session)

    @After
    fun close() = app.close()

    /** J19: a driver with the multiservice app installed gets its tile on the dashboard, and the tile opens that app. */
    @Test
    fun tileOpensInstalledApp() {
        val fuel = "su.galrivex.mobile.fuel"
        val launcher = ComponentName(fuel, "$fuel.MainActivity")
        // The package, its launcher activity and a MAIN/LAUNCHER filter together let a launch
        // intent for the package resolve to that activity.
        shadowOf(session.app.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = fuel })
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        app.start(driver = true)
        app.seen("Мультисервис")
        app.click("Перейти")
        // nextStartedActivity returns the intent the main activity started; its component must
        // belong to the installed package.
        assertEquals(fuel, shadowOf(app.main).nextStartedActivity.component?.packageName)
    }
}
