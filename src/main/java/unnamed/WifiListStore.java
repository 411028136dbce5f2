/*
 * Reads two JSON values from the storage manager and turns them into objects. isWifiSaved parses
 * the saved network list and reports whether a given network is in it. loadLocalization parses
 * stored localization data. Both fall back to an empty or default object when the stored value is
 * missing or cannot be parsed, so a parse error never reaches the caller.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.privilia.core.data.device.wifi.WifiInfo;
import com.privilia.core.data.device.wifi.WifiList;
import com.privilia.localization.LocalizationData;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

public final class WifiListStore {
    public final StorageManager storage;

    /**
     * Only values other than 1 run the null check; n equal to 1 stores the manager unchecked.
     */
    public WifiListStore(StorageManager storageManager, int n) {
        switch (n) {
            case 1:
                this.storage = storageManager;
                return;
            default:
                Intrinsics.checkNotNullParameter(storageManager, "storageManager");
                this.storage = storageManager;
                return;
        }
    }

    // Matches a saved network by BSSID when one is given, otherwise by SSID.
    public boolean isWifiSaved(String ssid, String bssid) {
        // The type token keeps WifiList's full type for Gson.
        Type type = new WifiListTypeToken().getType();
        WifiList wifiList;
        try {
            String data = this.storage.get("pref_wifi_d_list");
            // Blank stored data and any read or parse exception both produce an empty list, which
            // makes the result false.
            if (ViewFinder.isBlank(data)) {
                wifiList = WifiList.createEmpty();
            } else {
                wifiList = (WifiList) AppServices.getGson().fromJson(data, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            wifiList = WifiList.createEmpty();
        }
        List entries = wifiList.getWifiList();
        boolean saved = false;
        if (entries != null && !entries.isEmpty()) {
            // A non-blank bssid takes priority, and ssid is then ignored entirely; entries with a
            // blank BSSID never match.
            if (!ViewFinder.isBlank(bssid)) {
                Iterator iterator = entries.iterator();
                WifiInfo wifi;
                do {
                    if (!iterator.hasNext()) {
                        return saved;
                    }
                    wifi = (WifiInfo) iterator.next();
                } while (ViewFinder.isBlank(wifi.getBssid()) || !Intrinsics.areEqual(wifi.getBssid(), bssid));
            } else {
                // An ssid equal to the literal text "null" is treated like a missing one and
                // returns false.
                if (ViewFinder.isBlank(ssid) || Intrinsics.areEqual(ssid, "null")) {
                    return saved;
                }
                Iterator iterator = entries.iterator();
                WifiInfo wifi;
                do {
                    if (!iterator.hasNext()) {
                        return saved;
                    }
                    wifi = (WifiInfo) iterator.next();
                } while (ViewFinder.isBlank(wifi.getSsid()) || !Intrinsics.areEqual(wifi.getSsid(), ssid));
            }
            // Reached only when a loop stopped on a match, since every no-match path returns
            // early. Example: bssid "aa" against entries with BSSIDs "", "bb" and "aa" skips the
            // first two and returns true on the third.
            saved = true;
        }
        return saved;
    }

    public LocalizationData loadLocalization() {
        // Declared as Object so it can hold the Gson result, which is cast back on return.
        Object localizationData = new LocalizationData();
        try {
            // A missing key keeps the default LocalizationData(). A parse failure also falls back
            // to it, and the exception message is logged to analytics.
            String json = this.storage.getStringOrDefault("locale_data", null);
            if (json != null) {
                localizationData = new Gson().fromJson(json, new LocalizationDataTypeToken().getType());
            }
        } catch (Exception exception) {
            LocalizationData fallback = new LocalizationData();
            Analytics.getInstance().log(AnalyticsEvent2.debug, exception.getMessage());
            localizationData = fallback;
        }
        return (LocalizationData) localizationData;
    }
}
