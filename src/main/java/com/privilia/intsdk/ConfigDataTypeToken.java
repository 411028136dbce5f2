/*
 * Gson type token that lets loadConfig turn the "data" string into
 * SDKFileConfigProvider$ConfigData.
 */
package com.privilia.intsdk;

import com.google.gson.reflect.TypeToken;

class ConfigDataTypeToken extends TypeToken<SDKFileConfigProvider$ConfigData>
{
    public ConfigDataTypeToken()
    {
    }
}
