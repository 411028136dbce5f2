/*
 * Gson-mapped localization settings: a default locale and the supported locales, both empty by
 * default.
 */
package com.privilia.localization

import com.google.gson.annotations.SerializedName

data class LocalizationData(
    @SerializedName("default_locale")
    val defaultLocale: String = "",

    @SerializedName("supported_locales")
    val supportedLocalesList: List<String> = emptyList())
