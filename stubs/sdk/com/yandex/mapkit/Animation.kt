// Stand-in for the map SDK's camera animation and screen point values (com.yandex.mapkit.Animation,
// ScreenPoint). The stand-in map moves at once, so the animation is only carried along.
package com.yandex.mapkit

class Animation(val type: Type, val duration: Float) {
    enum class Type { SMOOTH }
}

data class ScreenPoint(val x: Float, val y: Float)
