/*
 * Generic Gson wrapper for one nullable value held under the "data" key.
 */
package com.privilia.newarch

import com.google.gson.annotations.SerializedName

data class JsonDataWrapper<T>(@SerializedName("data") val content: T?)
