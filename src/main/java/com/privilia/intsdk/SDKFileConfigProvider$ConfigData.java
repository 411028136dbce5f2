/*
 * Gson mapping of the config file's "data" JSON: three environment strings plus an SDK mode flag.
 * Keys that are absent leave the strings null and the flag false.
 */
package com.privilia.intsdk;

import com.google.gson.annotations.SerializedName;

public class SDKFileConfigProvider$ConfigData
{
    @SerializedName("development_environment")
    String devEnvironment;

    @SerializedName("environment")
    String prodEnvironment;

    @SerializedName("test_environment")
    String testEnvironment;
    
    @SerializedName("sdk_mode")
    private boolean sdkMode;

    /**
     * Reads the flag directly, so a null configData throws NullPointerException.
     */
    public static boolean isSdkMode(SDKFileConfigProvider$ConfigData configData)
    {
        return configData.sdkMode;
    }
}
