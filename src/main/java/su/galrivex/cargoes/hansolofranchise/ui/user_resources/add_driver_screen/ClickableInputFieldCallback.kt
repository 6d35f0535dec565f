package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen

// Text change handler that ignores the entered value.
internal object ClickableInputFieldCallback: (String) -> Unit by {}
