/*
 * Uploads document scans for transportation tr-1, once through the real screens and once through
 * the view model alone. The first test builds a bare activity with a NavHostFragment whose graph
 * starts at the request details, goes to the upload screen, and clicks Compose nodes found by
 * their text. It answers the gallery picker with a generated PNG and checks the multipart POST the
 * backend recorded. The second test lowers the allowed file count in the backend's upload settings
 * and checks the errors for too few and too many scans. NATIVE graphics mode is used so that
 * Bitmap compression writes real image data.
 */
package su.galrivex.cargoes.hansolofranchise.transportations

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.awaitValue
import su.galrivex.cargoes.hansolofranchise.testing.collected
import su.galrivex.cargoes.hansolofranchise.ui.request_details.RequestDetailsTabsFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.request_details.RequestDetailsTabsFragmentDirections
import su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents.UploadDocumentsScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents.UploadDocumentsViewModel

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UploadDocumentsTest {
    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /**
     * Writes a 40×30 grey PNG to a temp file to stand as a scanned page.
     */
    private fun image() = File.createTempFile("scan", ".png").apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Clicks the enabled compose node showing [text] on the screen of [activity]. */
    private fun click(activity: Activity, text: String) = awaitValue {
        // Follows the first child of each view group down from the content view until it reaches
        // the Compose root that exposes semantics.
        val root = generateSequence(activity.findViewById<View>(android.R.id.content)) { (it as? ViewGroup)?.getChildAt(0) }.filterIsInstance<ViewRootForTest>().firstOrNull()
        // Takes the first node whose text equals the label exactly and that is not disabled; the
        // block returns null until such a node exists, and the trailing () invokes the click
        // action it found.
        root?.semanticsOwner?.getAllSemanticsNodes(true)?.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && SemanticsProperties.Disabled !in n.config }
            ?.config?.getOrNull(SemanticsActions.OnClick)?.action
    }()

    /** J51: from the transportation card, a scan picked in the gallery is uploaded and the card is back. */
    @Test
    fun uploadScanFromCard() {
        // The app theme is set before setup so that the views inflate with it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppThemeCore) }.setup().get()
        // A frame of its own, as in the app, so that messages find the activity's content view.
        val frame = FrameLayout(activity).apply { id = View.generateViewId() }.also(activity::setContentView)
        // commitNow attaches the host at once, so its navController can be used on the next line.
        val host = NavHostFragment().also { activity.supportFragmentManager.beginTransaction().add(frame.id, it).commitNow() }
        val nav = host.navController
        // The start destination is replaced with the request details and given its arguments, so
        // the upload screen has the details beneath it to go back to.
        nav.setGraph(nav.navInflater.inflate(R.navigation.main_navigation).apply { setStartDestination(R.id.requestDetailsTabsFragment) },
            RequestDetailsTabsFragmentArgs("tr-1", "П-2001", RequestType.TRANSPORTATION).toBundle())
        nav.navigate(RequestDetailsTabsFragmentDirections.actionRequestDetailsToUploadDocuments("tr-1", "П-2001"))
        click(activity, ResourcesUtils.getString(R.string.description_available_image_formats_with_size))
        // The gallery intent the screen started is taken from the shadow, so that a result can be
        // delivered for it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Answers the picker with RESULT_OK and the temp file's Uri, as a gallery would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image())))
        click(activity, ResourcesUtils.getString(R.string.button_label_send))
        // A successful send returns to the request details.
        awaitValue { nav.currentDestination?.takeIf { it.id == R.id.requestDetailsTabsFragment } }
        // The single POST must carry the file under the multipart field "[0].Files".
        assertTrue(posts().single()["body"].asString.contains("[0].Files"))
    }

    /**
     * Only POSTs whose path ends with tr-1/scan-document-requests count.
     */
    private fun posts() = session.backend.calls().filter { it["method"].asString == "POST" && it["path"].asString.endsWith("tr-1/scan-document-requests") }

    /** J51: too few scans are not sent, more than allowed are cut with a message. */
    @Test
    fun scanCountLimits() {
        // The limit is set to 1 before the view model is created, so that it loads this value.
        session.backend.db().getAsJsonObject("uploadSettings").getAsJsonObject("files").addProperty("maxCount", 1)
        val image = image()
        val vm = UploadDocumentsViewModel.Factory("tr-1", "П-2001").create(UploadDocumentsViewModel::class.java)
        awaitValue { vm.screenStateFlow.value.takeIf { !it.isLoading } }
        val events = vm.eventChannel.collected()
        vm.onUploadBtnClicked()
        // With no files picked, uploading gives the minimum-count error formatted with 1.
        assertEquals(ResourcesUtils.getString(R.string.error_minimum_files_count_limit, 1), awaitValue { vm.screenStateFlow.value.error })

        // Two Uris of the same file are one more than the limit of 1.
        vm.onImageSelected(List(2) { Uri.fromFile(image) })
        assertEquals(ResourcesUtils.getString(R.string.error_maximum_files_count), events.await<UploadDocumentsScreenEvent.ShowError>().message)
        // The selection is cut to the allowed single file, and the error event above reports the
        // cut.
        assertEquals(1, awaitValue { vm.screenStateFlow.value.files.takeIf { it.isNotEmpty() } }.size)
        // Neither the refused upload nor the cut selection sent anything.
        assertEquals(0, posts().size)
    }
}
