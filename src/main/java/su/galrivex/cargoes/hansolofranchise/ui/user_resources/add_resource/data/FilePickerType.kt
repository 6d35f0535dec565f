/*
 * Tells the OpenFilePicker event which of two pickers to open.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data

enum class FilePickerType {
    First,
    Second,
}
