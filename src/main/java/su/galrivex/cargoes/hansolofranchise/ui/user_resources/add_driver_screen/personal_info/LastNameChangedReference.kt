/*
 * Forwards each last-name text change, unmodified, to the view model as a plain callback object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

class LastNameChangedReference(private val viewModel: PersonalInfoViewModel) : (String) -> Unit {
    override fun invoke(lastName: String) {
        viewModel.onLastNameChanged(lastName)
    }
}
