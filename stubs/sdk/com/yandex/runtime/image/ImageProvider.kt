// Stand-in for the map SDK's image source (com.yandex.runtime.image.ImageProvider): a subclass
// supplies the bitmap; fromBitmap wraps a ready one.
package com.yandex.runtime.image

import android.graphics.Bitmap

abstract class ImageProvider {
    abstract val image: Bitmap

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap): ImageProvider = object : ImageProvider() {
            override val image: Bitmap = bitmap
        }
    }
}
