/*
 * Generic Gson wrapper that reads a JSON list held under the "data" key.
 */
package com.privilia.newarch

import com.google.gson.annotations.SerializedName

data class JsonDataListWrapper<T>(@SerializedName("data") val content: List<T>)
