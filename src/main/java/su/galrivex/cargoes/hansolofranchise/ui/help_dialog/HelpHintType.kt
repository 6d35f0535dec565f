/*
 * The two kinds of help hint; HelpHintData defaults to Global.
 */
package su.galrivex.cargoes.hansolofranchise.ui.help_dialog

enum class HelpHintType {
    Global,
    Insurance
}
