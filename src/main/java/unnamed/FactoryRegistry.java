package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.BackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.security.GeneralSecurityException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One class serving several roles chosen by kind. Kind 13 finds the transport backends declared in
 * the manifest (datatransport's backend registry); kinds 6, 16 and 17 hold the two objects and the
 * flag their users pass (a prompt's callback and view model, a trip player's target, a record
 * parser and its key).
 */
public final class FactoryRegistry implements DialogActions {
    private static final String BACKEND_KEY_PREFIX = "backend:";

    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Context context;
    public Map backendProviders;

    public FactoryRegistry(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.context = null;
    }

    public FactoryRegistry(int kind, Context context) {
        this.kind = kind;
        this.first = null;
        this.second = null;
        this.flag = false;
        this.context = context;
    }

    /**
     * Kind 13: the factory of the named backend, built afresh on each call, or null when no backend
     * of that name is declared or its class cannot be built.
     */
    public CctBackendFactory getFactory(String name) {
        String className = (String) getBackendProviders().get(name);
        if (className == null) {
            return null;
        }
        try {
            return (CctBackendFactory) Class.forName(className).asSubclass(BackendFactory.class).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
            return null;
        }
    }

    /**
     * The manifest's backend declarations are read once. Each is a meta-data entry of the discovery
     * service, "backend:" + factory class name, whose value lists the backend names it serves,
     * comma separated.
     */
    public Map getBackendProviders() {
        if (this.backendProviders == null) {
            this.backendProviders = discover(this.context);
        }
        return this.backendProviders;
    }

    public static Map discover(Context context) {
        Bundle metadata = getMetadata(context);
        if (metadata == null) {
            Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
            return Collections.emptyMap();
        }
        HashMap backendNames = new HashMap();
        for (String key : metadata.keySet()) {
            Object rawValue = metadata.get(key);
            if (rawValue instanceof String && key.startsWith(BACKEND_KEY_PREFIX)) {
                for (String name : ((String) rawValue).split(",", -1)) {
                    String backendName = name.trim();
                    if (!backendName.isEmpty()) {
                        backendNames.put(backendName, key.substring(BACKEND_KEY_PREFIX.length()));
                    }
                }
            }
        }
        return backendNames;
    }

    public static Bundle getMetadata(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            if (manager == null) {
                Log.w("BackendRegistry", "Context has no PackageManager.");
                return null;
            }
            ServiceInfo serviceInfo = manager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
            return serviceInfo == null ? null : serviceInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("BackendRegistry", "Application info not found.");
            return null;
        }
    }

    /**
     * Tink's serialization of one keyset entry, which its key parsers read (ProtoKeySerialization).
     */
    public static ProtoKeySerialization createSerialization(String typeUrl, ByteString value, KeyData.KeyMaterialType keyMaterialType, OutputPrefixType outputPrefixType, Integer idRequirement) throws GeneralSecurityException {
        return ProtoKeySerialization.create(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement);
    }

    /** Kind 6 (the main screen's autolaunch/autostart prompt, PromptViewModel.factoryDialog): the dialog's action taken completes the prompt's event (first). */
    @Override
    public void onDismiss() {
        if (kind == 6) {
            ((Callback2) first).onComplete();
        }
    }

    /** Kind 6: a decline cancels the prompt's event. */
    @Override
    public void onCancel() {
        if (kind == 6) {
            ((Callback2) first).onCancelled();
        }
    }

    /** Kind 6: backing out cancels the prompt's event. */
    @Override
    public void onBack() {
        if (kind == 6) {
            ((Callback2) first).onCancelled();
        }
    }

    /** Drops the backends read from the manifest; the next lookup reads them again. */
    public void clear() {
        this.backendProviders = null;
    }
}
