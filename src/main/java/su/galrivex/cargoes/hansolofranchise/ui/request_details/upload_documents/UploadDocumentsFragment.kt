/*
 * Shows a Compose screen where the user picks images from the gallery or camera, reviews them with
 * per-file errors, removes them and sends them, all backed by UploadDocumentsViewModel.
 * onCreateView builds a ComposeView that hosts UploadFilesScreen. That screen creates the view
 * model from the navigation arguments, renders its screenStateFlow, and starts
 * UploadFilesEventCollector with the camera, gallery and bottom-sheet callbacks so that one-off
 * events can reach the UI. The sheet's content lives in a state holder that is cleared whenever
 * the sheet becomes hidden. Leaving the screen sets an empty "RESULT" fragment result before
 * navigating back.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.tds_documents.TsdDocumentsAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.MessagesExtension
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.MiddleEllipsisText
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import ui.RoundedBottomSheet
import ui.theme.FuelTheme
import ui.theme.colors
import ui.theme.fonts

/**
 * The view is built in code by onCreateView rather than from the layout passed to the base class,
 * and the content is a Compose tree wrapped in FuelTheme.
 */
class UploadDocumentsFragment : BaseNavigationFragment(R.layout.compose_item_view) {
    /**
     * Read when the view model factory is built on first composition, so requestId and
     * requestNumber must be in the navigation arguments by then.
     */
    private val args by navArgs<UploadDocumentsFragmentArgs>()

    /**
     * Recreated on every onCreateView with the activity and the new ComposeView. UploadFilesScreen
     * requires it to be non-null when its event collector starts.
     */
    var messagesExtension: MessagesExtension? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The callback is tied to viewLifecycleOwner, so it is removed when this view is destroyed
        // and added again with each new view.
        setupOnBackPressedDispatcher()
        val composeView = ComposeView(context = requireContext())
        // Given the same ComposeView that is returned below, so its messages are anchored to this
        // screen's view.
        messagesExtension = MessagesExtension(requireActivity(), composeView, inflater)

        composeView.apply {
            // The composition is disposed only when the fragment's view lifecycle is destroyed,
            // not when the view is detached from the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
            )
            setContent {
                FuelTheme {
                    UploadFilesScreen()
                }
            }
        }
        return composeView
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again when the camera or picker activity returns, so the action bar is
        // hidden again after each return.
        hideActionBar()
    }

    private fun setupOnBackPressedDispatcher() {
        // The system back press logs a cancel event before leaving. While the bottom sheet has
        // content, the Compose BackHandler, registered later and enabled, handles back first.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            TsdDocumentsAnalytics.sendCancelBtnClickEvent()
            goBack()
        }
    }

    /**
     * The result bundle is empty, so a listener on "RESULT" only learns that the screen closed.
     * The result is set before navigating back so it is already in place when the previous screen
     * resumes.
     */
    internal fun goBack() {
        setFragmentResult("RESULT", bundleOf())
        onBackPressed()
    }

    /**
     * viewModel() uses the factory only when the model does not yet exist for this owner. A model
     * that already exists keeps the requestId and requestNumber it was created with.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Suppress("LongMethod")
    @Composable
    fun UploadFilesScreen(
        model: UploadDocumentsViewModel = viewModel(
            factory = UploadDocumentsViewModel.Factory(args.requestId, args.requestNumber),
        ),
    ) {
        // Scoped to this composition. A pending show() or hide() is cancelled when the screen
        // leaves composition.
        val coroutineScope = rememberCoroutineScope()
        val bottomSheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
        )
        // Holds the composable currently shown inside the sheet. A null value means no sheet is
        // open, and the BackHandler below relies on that meaning.
        val bottomSheetContent = remember { mutableStateOf<(@Composable ColumnScope.() -> Unit)?>(null) }
        // Drops the sheet content once the sheet gets hidden
        LaunchedEffect(bottomSheetState) {
            // isVisible becomes false only once the sheet settles in Hidden, so the content stays
            // in place during the closing animation and is then dropped. This also covers a sheet
            // dismissed by a swipe or a tap on the scrim.
            snapshotFlow { bottomSheetState.isVisible }.collect { visible ->
                if (!visible) {
                    bottomSheetContent.value = null
                }
            }
        }
        // hide() is a suspend call, so it is launched in the composition scope instead of running
        // inline.
        val hideBottomSheetCallback: () -> Unit = { coroutineScope.launch { bottomSheetState.hide() } }
        // The content is assigned before show() starts, so the sheet has something to lay out when
        // it animates open.
        val showBottomSheetCallback: (@Composable ColumnScope.() -> Unit) -> Unit = {
            bottomSheetContent.value = it
            coroutineScope.launch { bottomSheetState.show() }
        }
        // Enabled only while the sheet has content. A back press then hides the sheet instead of
        // reaching the fragment callback that logs a cancel and leaves.
        BackHandler(
            bottomSheetContent.value != null,
            remember(hideBottomSheetCallback) { { hideBottomSheetCallback() } },
        )
        // The chosen Uris go to model.onImageSelected; cancelling the picker delivers an empty list.
        val galleryLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(),
            UploadFilesScreenPickImage(model),
        )

        // The camera writes into the Uri passed to launch and returns only a success flag to
        // model.onPhotoCaptured.
        val cameraLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.TakePicture(),
            UploadFilesScreenTakePicture(model),
        )

        // The Uri is supplied by the caller and is where the camera app saves the photo. If launch
        // throws, for example because no activity can handle the capture intent, runCatching turns
        // that into a camera-not-found toast.
        val onTakePictureClicked: (Uri) -> Unit = { uri ->
            runCatching { cameraLauncher.launch(uri) }
                .onFailure {
                    showErrorToast(ResourcesUtils.getString(R.string.error_not_found_camera))
                }
        }

        // Requests images only, with no video. A failed launch is caught and shown as a
        // file-manager-not-found toast instead of crashing.
        val onSelectFromGalleryClicked: () -> Unit = {
            runCatching {
                galleryLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly,
                    ),
                )
            }
                .onFailure {
                    showErrorToast(ResourcesUtils.getString(R.string.error_not_found_file_manager))
                }
        }

        // Null until the model publishes a state. Nothing is rendered under the sheet until then.
        val state by model.screenStateFlow.collectAsState()
        // Runs once when this composable enters composition, so the collector keeps the callbacks
        // from the first composition. requireNotNull throws if messagesExtension was not set in
        // onCreateView before the content was composed.
        LaunchedEffect(Unit) {
            // Every UI action the collector may need is passed here as a callback, along with the
            // fragment itself. collect() runs until this LaunchedEffect is cancelled when the
            // screen leaves composition.
            UploadFilesEventCollector(
                launchCamera = onTakePictureClicked,
                launchFilePicker = onSelectFromGalleryClicked,
                showBottomSheet = showBottomSheetCallback,
                fragment = this@UploadDocumentsFragment.also { requireNotNull(messagesExtension) },
                hideBottomSheet = hideBottomSheetCallback,
                viewModel = model,
            ).collect()
        }

        // The sheet renders only the currently stored content. The scrim is dark blue at 20% alpha
        // over the screen.
        ModalBottomSheetLayout(
            sheetContent = { bottomSheetContent.value?.invoke(this) },
            sheetState = bottomSheetState,
            sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            sheetElevation = 12.dp,
            scrimColor = colors.base.darkBlue.copy(alpha = 0.2f),
        ) {

            state?.let {
                // The cast throws if the host activity is not a BaseActivity. The fields lambda
                // draws the form for the Success state.
                UiStatesDisplayer(
                    screenState = it,
                    activity = requireActivity() as BaseActivity,
                    fields = { state: UploadDocumentsScreenState.Success, modifier: Modifier ->
                        Column(
                            modifier = modifier
                                .fillMaxHeight()
                                .verticalScroll(rememberScrollState())
                                .padding(top = 24.dp)
                                .padding(horizontal = 16.dp),
                        ) {
                            Column(
                                modifier = Modifier.weight(weight = 1f, fill = false),
                            ) {
                                Text(
                                    text = ResourcesUtils.getString(R.string.header_upload_files),
                                    style = fonts.subtitle1.copy(fontWeight = FontWeight.Bold, color = colors.primary.gray80),
                                )
                                Spacer(modifier = Modifier.height(24.dp))
                                // Counts at or above MAX_UPLOADED_FILES_COUNT disable picking.
                                // Delete buttons stay enabled, so files can still be removed.
                                val uploadEnabled = state.items.count() < UploadDocumentsViewModel.MAX_UPLOADED_FILES_COUNT
                                // state.error appears under the picker only when picking is
                                // disabled and nothing is loading. With the list full and loading
                                // false it is shown. While loading, or while the list is below the
                                // limit, it is hidden even if set.
                                UploadMultipleFileItem(
                                    enabled = uploadEnabled,
                                    error = state.error.takeIf { !state.loading && !uploadEnabled },
                                    onClick = { onSelectFromGalleryClicked() },
                                )
                                Spacer(modifier = Modifier.height(24.dp))
                                // Each item is a Triple read as name, subtitle and per-file error.
                                // No size is passed, so the size line never appears. The delete
                                // callback hands the whole Triple to onFileRemoved.
                                state.items.forEach {
                                    // Deletion stays enabled for every file, including while
                                    // loading is true.
                                    SelectedFileItem(
                                        fileName = it.first,
                                        subTitle = it.second,
                                        error = it.third,
                                        enabled = true,
                                        onDeleteClicked = { model.onFileRemoved(it) },
                                    )
                                    Spacer(modifier = Modifier.height(10.dp))
                                }
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                            // Sending needs at least one file and no load in progress. With two
                            // files and loading true the button is disabled, so it cannot be
                            // pressed again until loading ends.
                            Button(
                                contentPadding = PaddingValues(
                                    start = 10.dp,
                                    top = 12.dp,
                                    end = 10.dp,
                                    bottom = 12.dp,
                                ),
                                modifier = Modifier
                                    .fillMaxWidth(),
                                elevation = null,
                                enabled = state.items.count() > 0 && !state.loading,
                                shape = RoundedCornerShape(3.dp),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = colors.semantic.blue,
                                    contentColor = Color.White,
                                    disabledBackgroundColor = colors.primary.gray16,
                                    disabledContentColor = colors.primary.gray64,
                                ),
                                onClick = model::onUploadBtnClicked,
                            ) {
                                Text(
                                    text = ResourcesUtils.getString(R.string.button_label_send),
                                    style = fonts.button.copy(
                                        textAlign = TextAlign.Start,
                                    ),
                                )
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    },
                )
            }
        }
    }

    @Suppress("FunctionNaming")
    @Composable
    fun FileSelectorBottomSheet(
        hideBottomSheet: () -> Unit,
        onTakePictureClicked: () -> Unit,
        onSelectFromGalleryClicked: () -> Unit,
    ) {
        // Each action runs its launcher callback first and then hides the sheet. The picker or
        // camera is therefore started before the sheet closes.
        RoundedBottomSheet(
            title = stringResource(id = R.string.title_choice_action),
            onCloseClick = hideBottomSheet,
        ) {
            Column {
                ActionItem(
                    icon = R.drawable.ic_tds_document_camera,
                    header = R.string.action_use_camera,
                    description = R.string.description_use_camera,
                    onClick = {
                        onTakePictureClicked()
                        hideBottomSheet()
                    },
                )
                RoundedDivider()
                ActionItem(
                    icon = R.drawable.ic_tds_document_gallery,
                    header = R.string.action_use_gallery,
                    description = R.string.description_use_gallery,
                    onClick = {
                        onSelectFromGalleryClicked()
                        hideBottomSheet()
                    },
                )
            }
        }
    }

    @Suppress("FunctionNaming", "LongParameterList")
    @Composable
    internal fun SelectedFileItem(
        fileName: String?,
        size: Int? = null,
        subTitle: String? = null,
        error: String? = null,
        enabled: Boolean = true,
        onDeleteClicked: () -> Unit,
    ) {
        // The caption under the card shows the error when there is one and otherwise the subtitle.
        // With error "e" and subTitle "s", only "e" appears, in red. With no error, "s" appears in
        // gray. With neither, no caption is drawn.
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Card(
                shape = RoundedCornerShape(5.dp),
                backgroundColor = if (error != null) colors.semantic.red16 else colors.primary.gray8,
                elevation = 0.dp,
            ) {
                Row(
                    modifier = Modifier.padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        fileName?.let {
                            Text(
                                text = it,
                                style = fonts.caption.copy(
                                    fontWeight = FontWeight.Bold,
                                    color = colors.primary.gray80,
                                    lineHeight = 18.5.sp,
                                ),
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                        // The size is printed as the raw integer with no unit or formatting.
                        size?.let {
                            Text(
                                text = it.toString(),
                                style = fonts.tiny.copy(
                                    color = colors.primary.gray40,
                                    lineHeight = 10.sp,
                                ),
                            )
                        }
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // The delete target is a 6.dp circle. When enabled is false it fades to 20%
                    // alpha and ignores clicks.
                    Image(
                        modifier = Modifier
                            .alpha(if (enabled) 1f else .2f)
                            .size(6.dp, 6.dp)
                            .clip(CircleShape)
                            .clickable(enabled = enabled, onClick = onDeleteClicked),
                        contentScale = ContentScale.FillHeight,
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_delete_cross),
                        contentDescription = null,
                    )
                }
            }
            (error ?: subTitle)?.let {
                Text(
                    text = it,
                    style = fonts.caption.copy(
                        color = if (error != null) colors.semantic.red else colors.primary.gray80,
                    ),
                )
            }
        }
    }

    @Suppress("FunctionNaming")
    @Composable
    internal fun UploadMultipleFileItem(
        enabled: Boolean,
        error: String?,
        onClick: () -> Unit,
    ) {
        // Width and dash lengths are in pixels, not dp, so the dashed border looks thinner on
        // denser screens. The pattern is 10 on and 10 off.
        val strokePathEffect = Stroke(
            width = 2f,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f),
        )
        // An error outranks the disabled state. A full list with an error shown gets a red border,
        // a full list without one gets gray, and otherwise the border is blue.
        val color = when {
            error != null -> colors.semantic.red
            !enabled -> colors.primary.gray80
            else -> colors.semantic.blue
        }
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Clicks are ignored while disabled. The fixed 80.dp height gives the Canvas inside a
            // definite area to draw the border into.
            Box(
                modifier = Modifier
                    .clickable(enabled = enabled, onClick = { onClick() })
                    .height(80.dp),
                contentAlignment = Alignment.Center,
            ) {
                Canvas(
                    modifier = Modifier.fillMaxSize(),
                    onDraw = {
                        drawRoundRect(
                            color = color,
                            topLeft = Offset(x = 0f, y = 0f),
                            style = strokePathEffect,
                            cornerRadius = CornerRadius(5.dp.toPx()),
                        )
                    },
                )
                // The tint ignores the error. The icon and label stay blue or gray even when the
                // border is red.
                val tint = if (enabled) colors.semantic.blue else colors.primary.gray80
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_upload_cloud),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            contentScale = ContentScale.FillHeight,
                            colorFilter = ColorFilter.tint(tint),
                        )
                        // The label uses MiddleEllipsisText with the shared caption style, tinted
                        // to match the icon.
                        MiddleEllipsisText(
                            text = ResourcesUtils.getString(R.string.label_select_files),
                            modifier = Modifier.padding(bottom = 4.dp),
                            style = fonts.caption.copy(
                                color = tint,
                                fontWeight = FontWeight.Bold,
                            ),
                        )
                    }
                    Text(
                        text = ResourcesUtils.getString(
                            R.string.description_available_image_formats_with_size,
                        ),
                        style = fonts.tiny.copy(
                            color = colors.primary.gray80,
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                }
            }
            // The error text is placed below the dashed box, outside the clickable area.
            error?.let {
                Text(
                    text = it,
                    style = fonts.caption.copy(
                        color = colors.semantic.red,
                    ),
                )
            }
        }
    }
}
