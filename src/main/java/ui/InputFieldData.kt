/*
 * Bundles one text field's text, labels, error, enabled state and input limits as immutable data,
 * defaulting to a single-line text field.
 */
package ui

import androidx.compose.ui.text.input.KeyboardType

data class InputFieldData(
    val title: String? = null,
    val value: String? = null,
    val hint: String? = null,
    val description: String? = null,
    val error: String? = null,
    val enabled: Boolean = true,
    val singleLine: Boolean = true,
    val maxLength: Int = 128,
    val minLines: Int = 1,
    val type: KeyboardType = KeyboardType.Text
)
