package com.privilia.bestdriver.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A convenience wrapper for all responses containing data.
 *
 * @param <T> The class of the contained item
 */
public class JsonDataWrapper<T> {

    /**
     * Filled from the "data" key. Null when that key is absent.
     */
    @SerializedName("data")
    public T content;



}
