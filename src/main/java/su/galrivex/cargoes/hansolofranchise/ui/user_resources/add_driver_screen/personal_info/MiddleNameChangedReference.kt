/*
 * Forwards each middle-name text change, unmodified, to the view model as a plain callback object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

class MiddleNameChangedReference(private val viewModel: PersonalInfoViewModel) : (String) -> Unit {
    override fun invoke(middleName: String) {
        viewModel.onMiddleNameChanged(middleName)
    }
}
