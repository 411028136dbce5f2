/*
 * Gson model of an in-app message; each property maps one JSON key and is nullable, so an absent
 * key leaves that property null.
 */
package com.privilia.newarch.data.executable

import com.google.gson.annotations.SerializedName

class InAppMessageModel(
    @field:SerializedName("url") val url: String?,
    @field:SerializedName("body") val body: String?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("pos_btn") val posButton: String?,
    @field:SerializedName("neg_btn") val negButton: String?,
    @field:SerializedName("alert_body") val alertBody: String?,
    @field:SerializedName("alert_title") val alertTitle: String?,
)
