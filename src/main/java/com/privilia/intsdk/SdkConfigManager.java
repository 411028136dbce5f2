/*
 * Process-wide holder of SDK metadata and the parsed config asset. loadSdkInfo reads the version
 * and build from the app manifest meta-data, records the package name, then loads the config under
 * the shared lock. The environment getters and isSdkMode read that config under the same lock, so
 * loadSdkInfo must have run first and produced a non-null config. loadConfig finds the asset
 * through FileUtil.findLicensePath, keeps app_type, bundle and the raw text, and parses the nested
 * "data" string with Gson. isTestMode does not use the config and reads a stored debug server type
 * instead.
 */
package com.privilia.intsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import unnamed.FileUtil;
import unnamed.AppServices;
import unnamed.ServerType;

public final class SdkConfigManager
{
    /**
     * Guards the write of config in loadSdkInfo and every read of it in the getters, so readers
     * never see it while it is being replaced.
     */
    public static final Object lock = new Object();
    public static SdkConfigManager instance;
    public String sdkVersion;
    public int sdkBuild;
    public String packageName;
    public String configFileContent;

    public String bundle;
    public int appType;
    public SDKFileConfigProvider$ConfigData config;

    /**
     * Returns the whole asset as UTF-8 text, or null when no path is found. The finally block
     * closes the stream even when reading throws.
     */
    public static String readAssetText(Context context) throws IOException
    {
        String configFileName = FileUtil.findLicensePath(context, "");
        if (!TextUtils.isEmpty(configFileName))
        {
            InputStream is = context.getAssets().open(configFileName);
            try
            {
                return TextStreamsKt.readText(new InputStreamReader(is, Charsets.UTF_8));
            }
            finally
            {
                is.close();
            }
        }
        return null;
    }

    public static SdkConfigManager getInstance()
    {
        // Creates the single instance on the first call and returns that same object on later
        // calls.
        if (instance == null)
        {
            instance = new SdkConfigManager();
        }
        return instance;
    }

    public final String getDevEnvironment()
    {
        synchronized (lock)
        {
            // With a null config, which a missing or unusable file leaves behind, this throws
            // NullPointerException.
            return config.devEnvironment;
        }
    }

    public final String getProdEnvironment()
    {
        synchronized (lock)
        {
            return config.prodEnvironment;
        }
    }

    public final String getTestEnvironment()
    {
        synchronized (lock)
        {
            return config.testEnvironment;
        }
    }

    public final void loadSdkInfo(Context context)
    {
        // The default stays only if the lookup throws before the next assignment. If metaData is
        // null, the NullPointerException is caught here. If the key is missing, Bundle.getString
        // replaces the default with null.
        sdkVersion = "unknown";
        try
        {
            ApplicationInfo appInfo = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = appInfo.metaData;
            sdkVersion = meta.getString("com.privilia.sdk.version");
            // Bundle.getInt returns 0 when the key is absent.
            sdkBuild = meta.getInt("com.privilia.sdk.build");

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The package name and config are loaded even when the metadata lookup failed.
        packageName = context.getPackageName();
        synchronized (lock)
        {
            // config becomes null whenever loadConfig returns null, which the getters then
            // dereference.
            config = loadConfig(context);
        }
    }

    /** Whether the app talks to the test server: the server type chosen in the debug settings is TEST. */
    public final boolean isTestMode()
    {
        // If the key was never stored, id 0 is the one looked up.
        return ServerType.getTypeById(AppServices.getStorageManager().getInt("prf_dbg_dmn_api_type_k", 0)) == ServerType.TEST;
    }

    public final boolean isSdkMode()
    {
        synchronized (lock)
        {
            // Throws NullPointerException if config is null.
            return SDKFileConfigProvider$ConfigData.isSdkMode(config);
        }
    }

    public final SDKFileConfigProvider$ConfigData loadConfig(final Context context)
    {
        // reads the config file from assets; returns null if it is missing or unusable
        try
        {
            String configFileName = FileUtil.findLicensePath(context, "");

            String textConfig = null;
            if (!TextUtils.isEmpty(configFileName))
            {
                InputStream is = null;

                try
                {
                    StringBuilder sb = new StringBuilder();
                    if (configFileName != null)
                    {
                        is = context.getAssets().open(configFileName);
                    }

                    InputStreamReader reader = new InputStreamReader(is);
                    BufferedReader br = new BufferedReader(reader);
                    String line;
                    while ((line = br.readLine()) != null)
                    {
                        // Lines are joined without separators, so line breaks are dropped. Valid
                        // JSON does not depend on them.
                        sb.append(line);
                    }

                    textConfig = sb.toString();
                }
                catch (Exception e)
                {
                }
                finally
                {
                    if (is != null)
                    {
                        try
                        {
                            is.close();
                        }
                        catch (IOException ignored)
                        {

                        }
                    }
                }
            }
            // Returns null in three cases: no path was found, a read error was swallowed above, or
            // the file was empty.
            if (TextUtils.isEmpty(textConfig))

            {
                return null;
            }

            // Reads the same asset a second time to keep its raw text, with line breaks. This
            // happens only for a non-empty file.
            configFileContent = readAssetText(context);
            JSONObject jsonObject = new JSONObject(textConfig);

            // optInt gives 0 and optString gives "" when the key is absent, so these fields never
            // fail the load.
            appType = jsonObject.optInt("app_type");
            bundle = jsonObject.optString("bundle");

            // A missing "data" key throws JSONException, which the catch below turns into null.
            String data = jsonObject.getString("data");

            if (TextUtils.isEmpty(data))
            {
                return null;
            }

            // Malformed JSON in data throws Gson's unchecked JsonSyntaxException, which propagates
            // past the catch below. A literal JSON null yields null.
            SDKFileConfigProvider$ConfigData configDataOverrideFromData =
                new Gson().fromJson(data, new ConfigDataTypeToken().getType());

            if (configDataOverrideFromData == null)
            {
                return null;
            }


            return configDataOverrideFromData;
        }
        catch (IOException | JSONException e)
        {
            // Errors reaching this point are a failed second read or outer JSON that is malformed
            // or has no "data".
            e.printStackTrace();
            return null;
        }
    }
}
