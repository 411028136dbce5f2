package unnamed

import androidx.camera.core.impl.utils.ExifData

/**
 * The camera code writes Exif values as setAttribute(tag, value, attributes) on the builder's own
 * attribute list; CameraX keeps that list package-private and sets it through the public
 * two-argument setAttribute, which these forward to.
 */
val ExifData.Builder.attributes: ExifData.Builder
    get() = this

fun ExifData.Builder.setAttribute(tag: String, value: String?, attributes: ExifData.Builder): ExifData.Builder {
    return if (value == null) attributes.removeAttribute(tag) else attributes.setAttribute(tag, value)
}
