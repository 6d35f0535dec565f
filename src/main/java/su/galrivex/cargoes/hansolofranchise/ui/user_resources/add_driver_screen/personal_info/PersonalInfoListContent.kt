/*
 * Builds the rows of a personal-info form as lazy-list items, reading values from a ScreenState
 * and sending user input to PersonalInfoViewModel callbacks. Each invoke adds, in a fixed order, a
 * header, an optional error line, the form, labels, bottom-sheet items, a birthday picker and two
 * phone fields, with dividers between the last groups. This class changes no state itself; it only
 * forwards events to the view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.InputDateWithTitle
import su.galrivex.cargoes.hansolofranchise.ui.views.PhoneField

/**
 * Because it implements Function1<LazyListScope, Unit>, an instance can be passed anywhere a
 * LazyListScope.() -> Unit content lambda is expected.
 */
internal class PersonalInfoListContent(
    private val screenState: ScreenState,
    private val viewModel: PersonalInfoViewModel,
    private val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            PersonalInfoScreenImageWithText()
        }

        // The error is copied into a local so Kotlin can smart-cast it to non-null, which it
        // cannot do for another object's property. An empty string still adds a row.
        val error = screenState.error
        if (error != null) {
            lazyListScope.item {
                Text(error, modifier = Modifier.padding(16.dp), color = Color.Red)
            }
        }

        lazyListScope.item {
            PersonalInfoScreenForm(screenState, viewModel)
        }

        lazyListScope.item {
            LabelViewItems()
        }

        lazyListScope.item {
            // The sheet lambdas are passed down so these items can open a sheet with their own
            // ColumnScope content and close it again.
            BottomSheetItems(screenState, viewModel, showBottomSheet, hideBottomSheet)
        }

        lazyListScope.item {
            Divider(modifier = Modifier.padding(16.dp))
        }

        lazyListScope.item {
            // DateTime.now() is computed each time this item composes, so both date limits move
            // with the clock.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Birthday may be picked between 90 years ago and today
                InputDateWithTitle(
                    screenState.birthday,
                    DateTime.now(),
                    DateTime.now().minusYears(90),
                    onSelect = viewModel::onDateSelected
                )
            }
        }

        lazyListScope.item {
            Divider(modifier = Modifier.padding(16.dp))
        }

        lazyListScope.item {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each phone field gets its own value, region and callbacks. Mixing these pairs up
                // would send edits to the wrong field.
                PhoneField(
                    screenState.phone,
                    screenState.mainPhoneRegion,
                    onRegionClicked = viewModel::onPhoneRegionClicked,
                    onPhoneChanged = viewModel::onPhoneChanged
                )
                PhoneField(
                    screenState.additionalPhone,
                    screenState.additionalPhoneRegion,
                    onRegionClicked = viewModel::onAdditionalPhoneRegionClicked,
                    onPhoneChanged = viewModel::onAdditionalPhoneChanged
                )
            }
        }
    }
}
