package su.galrivex.cargoes.hansolofranchise.transportations

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents.UploadDocumentsScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents.UploadDocumentsViewModel

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UploadDocumentsTest {
    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /** J51: too few scans are not sent, more than allowed are cut with a message, then the scans are uploaded. */
    @Test
    fun uploadScansWithinLimits() {
        session.backend.db().getAsJsonObject("uploadSettings").getAsJsonObject("files").addProperty("maxCount", 1)
        val image = File.createTempFile("scan", ".png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val vm = UploadDocumentsViewModel.Factory("tr-1", "П-2001").create(UploadDocumentsViewModel::class.java)
        awaitState { vm.screenStateFlow.value.takeIf { !it.isLoading } }
        val events = vm.eventChannel.collected()
        vm.onUploadBtnClicked()
        assertEquals(ResourcesUtils.getString(R.string.error_minimum_files_count_limit, 1), awaitState { vm.screenStateFlow.value.error })

        vm.onImageSelected(List(2) { Uri.fromFile(image) })
        assertEquals(ResourcesUtils.getString(R.string.error_maximum_files_count), events.await<UploadDocumentsScreenEvent.ShowError>().message)
        assertEquals(1, awaitState { vm.screenStateFlow.value.files.takeIf { it.isNotEmpty() } }.size)
        vm.onUploadBtnClicked()
        events.await<UploadDocumentsScreenEvent.ShowSuccess>()
        val posts = session.backend.calls().filter { it["method"].asString == "POST" && it["path"].asString.endsWith("scan-document-requests") }
        assertEquals(1, posts.size)
        assertTrue(posts[0]["body"].asString.contains("[0].Files"))
    }
}
