/*
 * Defines six named button color variants as enum constants.
 */
package ui

enum class MonoButtonColor {
    Primary,
    Secondary,
    Ghost,
    Blue,
    Red,
    Sber
}
