package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One class for several roles chosen by kind. Written so far: the host app's version as AppBootstrap
 * records it (haver / habld), kind 3, the crash kit's party store that ServiceLocator keeps in
 * altInstance for its event recorder: the other people of each accident report (other drivers and
 * witnesses; the user's own party is the report's details), and a trip address formatted for display.
 * Kind 17 is OdometerSyncWorker's task, handed on to OdometerSync. The phone-data map its users name is shown by
 * no user and is not written.
 */
public final class AddressUtils implements WorkerTask {
    public static AddressUtils altInstance;

    public final int kind;

    public AddressUtils(int kind) {
        this.kind = kind;
    }

    /** Kind 17: OdometerSyncWorker's task, the odometer upload that OdometerSync runs. */
    @Override
    public void start(Context context, androidx.work.Data input, PermissionHelper callback) {
        if (kind == 17) {
            new OdometerSync().start(context, input, callback);
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return (int) PackageInfoCompat.getLongVersionCode(packageInfo(context));
    }

    /** The address as shown for a trip, empty when there is none. */
    public static String formatAddress(com.privilia.intsdk.model.data.BaseAddress address) {
        return address == null || address.addressLine == null ? "" : address.addressLine;
    }

    public static String toAddressString(com.privilia.intsdk.model.data.BaseAddress address) {
        return formatAddress(address);
    }

    /** Where kind 3 keeps the parties of all accident reports, as one JSON list. */
    public static final String PARTIES_KEY = "p_acc_pt__j";

    /** Kind 3: a new party of the accident, not yet stored. */
    public AccidentItem createParty(String accidentKey, Involvement involvement) {
        return new AccidentItem(UUID.randomUUID().toString(), accidentKey, involvement);
    }

    /** Kind 3: the stored parties of the accident, in the order they were first saved. */
    public List findByAccident(String accidentKey) {
        ArrayList result = new ArrayList();
        for (AccidentItem item : loadParties()) {
            if (accidentKey.equals(item.accidentKey)) {
                result.add(item);
            }
        }
        return result;
    }

    /** Kind 3: the accident's first stored party with that involvement, or null. */
    public AccidentItem getParticipant(String accidentKey, Involvement involvement) {
        for (AccidentItem item : loadParties()) {
            if (accidentKey.equals(item.accidentKey) && item.involvement == involvement) {
                return item;
            }
        }
        return null;
    }

    /** Kind 3: stores the party, replacing the stored one with the same id. */
    public void saveParty(AccidentItem party) {
        List<AccidentItem> parties = loadParties();
        int index = 0;
        while (index < parties.size() && !parties.get(index).id.equals(party.id)) {
            index++;
        }
        if (index < parties.size()) {
            parties.set(index, party);
        } else {
            parties.add(party);
        }
        storeParties(parties);
    }

    /** Kind 3: removes the stored party with that id, if any. */
    public void removeParty(String id) {
        List<AccidentItem> parties = loadParties();
        for (int i = 0; i < parties.size(); i++) {
            if (parties.get(i).id.equals(id)) {
                parties.remove(i);
                storeParties(parties);
                return;
            }
        }
    }

    private static List<AccidentItem> loadParties() {
        AppContainer container = AppContainer.getInstance();
        String json = ((StorageManager) container.storage).getString(PARTIES_KEY);
        List<AccidentItem> parties = json == null ? null
                : container.gson.fromJson(json, new TypeToken<ArrayList<AccidentItem>>() { }.getType());
        return parties != null ? parties : new ArrayList<>();
    }

    private static void storeParties(List<AccidentItem> parties) {
        AppContainer container = AppContainer.getInstance();
        ((StorageManager) container.storage).putString(PARTIES_KEY, container.gson.toJson(parties), false);
    }

    /** The crash report's address text: the reverse-geocoded address as formatAddress gives it. */
    public static String format(com.privilia.intsdk.model.data.BaseAddress address) {
        return formatAddress(address);
    }

    /**
     * The phone data the reports carry under phone_data: the OS (the trail reader matches "os") with its version and
     * API level, the maker and model, and the app's version.
     */
    public static java.util.HashMap<String, Object> getPhoneData() {
        java.util.HashMap<String, Object> data = new java.util.HashMap<>();
        data.put("os", "android");
        data.put("os_ver", android.os.Build.VERSION.RELEASE);
        data.put("api_level", android.os.Build.VERSION.SDK_INT);
        data.put("manufacturer", android.os.Build.MANUFACTURER);
        data.put("model", android.os.Build.MODEL);
        data.put("app_ver", getVersionName(AppContainer.getInstance().context));
        return data;
    }

    /**
     * The device header (DeviceJson.writeHeader) under the names the trip dump file (MultiTaskRunnable kind 15) and
     * the activation body (ConnectionNotifier.requestActivation) call it by.
     */
    public static void writeMetadata(com.google.gson.stream.JsonWriter writer) throws java.io.IOException {
        DeviceJson.writeHeader(writer);
    }

    public static void writeAddressInfo(com.google.gson.stream.JsonWriter writer) throws java.io.IOException {
        DeviceJson.writeHeader(writer);
    }

    /** getPhoneData under the name the send-feedback action uses. */
    public static java.util.HashMap<String, Object> collectPhoneData() {
        return getPhoneData();
    }
}
