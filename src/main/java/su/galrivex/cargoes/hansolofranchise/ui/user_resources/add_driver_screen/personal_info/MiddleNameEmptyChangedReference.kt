/*
 * Passes the boolean about the middle name being empty to the view model's
 * onMiddleNameIsEmptyChanged, unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

class MiddleNameEmptyChangedReference(private val viewModel: PersonalInfoViewModel) : (Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean) {
        viewModel.onMiddleNameIsEmptyChanged(isEmpty)
    }
}
