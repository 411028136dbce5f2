package com.privilia.bestdriver.app.conf;

import com.google.gson.annotations.SerializedName;

/**
 * A JSON string in place of this object is read as null.
 */
public class ContactUsButtonConfig {

    @SerializedName("content")
    private String content;

}
