/*
 * Gson-mapped named location with coordinates and a radius. Its identity is its name, compared
 * without regard to case.
 */
package com.privilia.core.driving.detection.freqLocation

import com.google.gson.annotations.SerializedName

class FrequentLocation {
    @SerializedName("location")
    private val location: List<Double>? = null

    @SerializedName("name")
    private val name: String? = null

    @SerializedName("radius")
    private val radius = 0

    fun getLocation(): List<Double>? {
        return location
    }

    fun getName(): String? {
        return name
    }

    fun getRadius(): Int {
        return radius
    }

    override fun equals(other: Any?): Boolean {
        // Two locations with null names are equal, while a null name and a non-null name are not.
        return other is FrequentLocation && other.name.equals(name, ignoreCase = true)
    }

    override fun hashCode(): Int {
        // Built from the name alone, ignoring case, to agree with equals.
        var result = 0
        // Each character is folded upper then lower, the same way equalsIgnoreCase compares, so
        // "Home" and "HOME" hash alike. A null name hashes to 0.
        name?.forEach { result = 31 * result + Character.toLowerCase(Character.toUpperCase(it)).code }
        return result
    }

    override fun toString(): String {
        val b = StringBuilder()
        b.append("name:").append(name)
        b.append(", l:")
        // Coordinates print only when exactly two values are present; for example, [41.3, 2.1]
        // prints "41.3;2.1".
        if (2 == location!!.size) {
            b.append(location[0]).append(";").append(location[1])
        } else b.append("none")
        b.append(", r:").append(radius)
        return b.toString()
    }
}
