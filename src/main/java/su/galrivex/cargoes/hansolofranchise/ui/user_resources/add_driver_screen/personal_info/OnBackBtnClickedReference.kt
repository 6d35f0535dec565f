/*
 * Callback object that passes a back-button click straight to the view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

class OnBackBtnClickedReference(private val viewModel: PersonalInfoViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBackBtnClicked()
    }
}
