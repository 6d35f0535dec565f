/*
 * Adapts the view model's onDateSelected into a plain (String) -> Unit callback, forwarding each
 * date string unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

internal class DateSelectedHandler(
    private val viewModel: PersonalInfoViewModel
) : (String) -> Unit {
    override fun invoke(date: String) = viewModel.onDateSelected(date)

}
