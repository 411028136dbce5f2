package com.valrazo.infrastructure.utilities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProcessUtils$AppInfoLocal {

    /**
     * The serialized names fix the JSON keys, so the fields may be renamed.
     */
    @SerializedName("pkg")
    public String packageName;

    @SerializedName("label")
    public String label;

    @SerializedName("permissions")
    public List<String> permissions;
}
