/*
 * Bundles a background colour, a button colour and an icon drawable for each alert severity, so a
 * banner takes all three from one value.
 */
package ui

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

import su.galrivex.cargoes.hansolofranchise.design.R

import ui.theme.colors

enum class AlertBannerType(
	val backgroundColor: Color,
	val buttonColor: MonoButtonColor,
	@DrawableRes val iconRes: Int
) {
	Info(
		colors.semantic.blue16,
		MonoButtonColor.Blue,
		R.drawable.ic_alert_triangle_accent_blue
	),
	/**
	 * Unlike the accent-coloured icons of Info and Error, Warning uses a black icon.
	 */
	Warning(
		colors.semantic.orange16,
		MonoButtonColor.Primary,
		R.drawable.ic_alert_triangle_base_black
	),
	Error(
		colors.semantic.red16,
		MonoButtonColor.Red,
		R.drawable.ic_alert_triangle_accent_red
	)
}
