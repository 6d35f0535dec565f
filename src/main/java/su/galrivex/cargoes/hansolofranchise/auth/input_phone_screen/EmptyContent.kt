package su.galrivex.cargoes.hansolofranchise.auth.input_phone_screen

import androidx.compose.runtime.Composable

// Intentionally renders nothing.
@Composable
fun EmptyContent() {
}
