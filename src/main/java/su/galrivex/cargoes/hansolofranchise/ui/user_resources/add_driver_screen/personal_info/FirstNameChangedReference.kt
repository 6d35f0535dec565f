/*
 * Forwards each first-name text change, unmodified, to the view model as a plain callback object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

class FirstNameChangedReference(private val viewModel: PersonalInfoViewModel) : (String) -> Unit {
    override fun invoke(firstName: String) {
        viewModel.onFirstNameChanged(firstName)
    }
}
