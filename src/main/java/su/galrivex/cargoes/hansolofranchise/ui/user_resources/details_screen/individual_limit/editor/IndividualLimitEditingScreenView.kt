/*
 * Builds the Compose screen for choosing and saving an individual limit of a resource. The entry
 * composable gets a view model created from resourceId and limitId and reads its screen state
 * flow. It passes that state to a top bar and to a content column that is dimmed under a circular
 * loader while loading. One-off events from the view model go to LimitEditingEventHandler,
 * together with navigation, the bottom sheet callbacks and a callback that opens the creation
 * route. LimitDetailsContent and BottomContainerView draw a detail list and a save button, and
 * their caller supplies the enabled flag and callbacks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import kotlinx.coroutines.flow.collectLatest
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import ui.MonoButton
import ui.MonoButtonColor
import ui.ProgressBar
import ui.theme.colors

@Composable
internal fun IndividualLimitEditingScreenView(
    navController: NavHostController,
    resourceId: String,
    limitId: String,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
) {
    // Handle of the entry below this editor, which stays on the stack after the inclusive pop.
    // Null when there is no such entry; ResourceId is then not stored before navigating to creation.
    val savedStateHandle = navController.previousBackStackEntry?.savedStateHandle
    // checkNotNull throws if the composition has no ViewModelStoreOwner. The view model is kept in
    // that owner's store, so later recompositions get the same instance, and the factory arguments
    // only matter the first time it is created.
    val viewModel: IndividualLimitEditingScreenViewModel = viewModel(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current),
        factory = IndividualLimitEditingScreenViewModel.Factory(
            resourceId = resourceId,
            limitId = limitId
        )
    )
    // Reading .value here makes the whole screen recompose on every new state, and the fields
    // below are snapshots of that one state.
    val screenState = viewModel.screenStateFlow.collectAsState().value
    val selectedLimitId = screenState.selectedLimitId
    val individualLimits = screenState.individualLimitsForSelect
    val isLoading = screenState.isLoading
    val isSavingProcess = screenState.isSavingProcess

    // The pop is inclusive, so this editor is removed before creation is pushed. Back from the
    // creation screen then lands on the entry below, not on this editor.
    val onShowLimitCreationScreen: () -> Unit = {
        savedStateHandle?.set("ResourceId", resourceId)
        val navOptions = NavOptions.Builder()
            .setPopUpTo(route = "INDIVIDUAL_LIMIT_EDITING", inclusive = true)
            .build()
        navController.navigate(route = "INDIVIDUAL_LIMIT_CREATING", navOptions = navOptions)
    }
    // The effect is keyed on individualLimits. When the list changes, the old collection is
    // cancelled and a new handler is built with the fresh list, so events never see a stale
    // selection list. collectLatest also cancels a handler that is still running when a newer
    // event arrives.
    LaunchedEffect(individualLimits) {
        viewModel.screenEventFlow.collectLatest { event ->
            LimitEditingEventHandler(
                navController = navController,
                showBottomSheet = showBottomSheet,
                hideBottomSheet = hideBottomSheet,
                onShowLimitCreationScreen = onShowLimitCreationScreen,
                viewModel = viewModel,
                individualLimitsForSelect = individualLimits
            )(event)
        }
    }

    // An empty limitId picks the title_setting_limit title, and any other limitId picks
    // title_editing_limit.
    Scaffold(topBar = {
        TopAppBarView(
            title = stringResource(
                id = if (limitId.isEmpty()) R.string.title_setting_limit
                else R.string.title_editing_limit
            ),
            navController = navController
        )
    }, content = {
        ColumnWithLoader(isLoaderVisible = isLoading) {
            // ColumnWithLoaderContent returns a ColumnScope extension, and it is invoked here with
            // the column's own scope as receiver.
            ColumnWithLoaderContent(
                screenState = screenState,
                isLoaderVisible = isLoading,
                isSavingProcess = isSavingProcess,
                selectedLimitId = selectedLimitId,
                limitId = limitId,
                viewModel = viewModel
            )(this)
        }
    })
}

/**
 * Stacks a spinner over the content instead of replacing it, so the content stays composed and
 * keeps its state while loading. Loading only sets the content's alpha to 0.5 and does not disable
 * it.
 */
@Composable
private fun ColumnWithLoader(
    isLoaderVisible: Boolean,
    content: @Composable ColumnScope.() -> Unit
) {
    Box(contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .alpha(if (isLoaderVisible) 0.5f else 1f)
                .fillMaxSize()
                .background(color = colors.base.white),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content
        )
        // The spinner is centred by the outer Box's contentAlignment and is composed only while
        // isLoaderVisible is true.
        if (isLoaderVisible) {
            Box(
                modifier = Modifier
                    .shadow(
                        elevation = 4.dp,
                        shape = CircleShape,
                        clip = true,
                        ambientColor = colors.primary.gray
                    )
                    .background(
                        color = colors.base.white,
                        shape = CircleShape
                    )
                    .padding(10.dp),
                contentAlignment = Alignment.TopStart
            ) {
                ProgressBar(radius = 30.dp)
            }
        }
    }
}

@Composable
private fun TopAppBarView(
    title: String,
    navController: NavHostController
) {
    // Back pops one entry from the back stack, the same entry that the creation callback removes
    // with its inclusive pop.
    TopAppBar(title = {
        androidx.compose.material.Text(
            text = title,
            color = colors.base.white,
            fontSize = 18.sp
        )
    }, navigationIcon = {
        IconButton(
            onClick = { navController.popBackStack() }
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Кнопка назад",
                tint = colors.base.white
            )
        }
    }, backgroundColor = colors.base.darkBlue, contentColor = colors.base.white, elevation = 0.dp)
}

/**
 * Modifier is immutable, so this one width modifier can be shared and chained on by several views
 * without side effects.
 */
internal val modifierForContentViews = Modifier.fillMaxWidth()

@Composable
internal fun LimitDetailsContent(
    modifier: Modifier,
    individualLimitDetails: List<LazyListItem>,
    enabled: Boolean,
    onShowLimitEditingModes: () -> Unit,
    onShowSelectionOfLimits: () -> Unit
) {
    // Items are keyed by LazyListItem.key, which keeps item state across list changes, and those
    // keys must be unique within the list. When enabled is false, user scrolling stops as well,
    // and the same flag is passed on to each item.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 16.dp),
        userScrollEnabled = enabled,
        content = {
            items(
                count = individualLimitDetails.size,
                key = { index -> individualLimitDetails[index].key },
                contentType = { index -> individualLimitDetails[index].contentType },
                itemContent = { index ->
                    LimitDetailsItemContent(
                        individualLimitDetails = individualLimitDetails,
                        enabled = enabled,
                        onShowLimitEditingModes = onShowLimitEditingModes,
                        onShowSelectionOfLimits = onShowSelectionOfLimits
                    )(this, index)
                }
            )
        }
    )
}

@Composable
internal fun BottomContainerView(
    enabled: Boolean,
    isSavingProcess: Boolean,
    onSaveSelectedLimit: () -> Unit
) {
    // The button's loading flag comes from isSavingProcess and its enabled flag from the caller,
    // so a save in progress shows in the button without hiding it.
    Box(
        modifier = modifierForContentViews
            .shadow(
                elevation = 8.dp,
                ambientColor = colors.primary.gray
            )
            .background(color = colors.base.white)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        MonoButton(
            modifierForContentViews,
            text = stringResource(id = R.string.button_save),
            onClick = onSaveSelectedLimit,
            isLoading = isSavingProcess,
            color = MonoButtonColor.Primary,
            enabled = enabled
        )
    }
}
