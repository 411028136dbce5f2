package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import androidx.collection.SimpleArrayMap;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.zzq;
import com.google.android.gms.location.zzr;
import java.util.List;
import com.google.android.gms.tasks.TaskCompletionSource;
import unnamed.LibraryFields;
import unnamed.ServiceProxy;

/**
 * Hands the project's copy of the location client's calls (ImageReaderWrapper, CameraMetadataHolder)
 * on to play-services-location's package-private pieces: the client is always this library's zzda.
 */
public final class LocationBridge {
    private LocationBridge() {
    }

    /** The client's map of location-listener transports by listener key (zzda's private zzf). */
    public static SimpleArrayMap listenerTransports(Object client) {
        return (SimpleArrayMap) LibraryFields.get(client, "zzf");
    }

    /** Drops the transport's listener holder (zzcz.zzg). */
    public static void clearTransport(Object transport) {
        ((zzcz) transport).zzg();
    }

    /** The client's service as a raw binder proxy under its own interface descriptor. */
    public static ServiceProxy serviceProxy(Object client) throws DeadObjectException {
        zzda locationClient = (zzda) client;
        return new ServiceProxy(locationClient.getService().asBinder(), locationClient.getServiceDescriptor(), 0);
    }

    private static IBinder binderOf(Object object) {
        return object == null ? null : object instanceof IBinder ? (IBinder) object : ((IInterface) object).asBinder();
    }

    /** The client's map of location-callback transports by listener key (zzda's private zzg). */
    public static SimpleArrayMap callbackTransports(Object client) {
        return (SimpleArrayMap) LibraryFields.get(client, "zzg");
    }

    /** Points a callback transport at a new listener holder (zzcw.zzg). */
    public static Object updateTransport(Object transport, ListenerHolder holder) {
        return ((zzcw) transport).zzg(holder);
    }

    /** The callback transport's completion: its registration's zzb, zzcw's private zza (what zzcv does on ILocationCallback code 3). */
    public static void completeTransport(Object transport) {
        ((zzcs) LibraryFields.get(transport, "zza")).zzb();
    }

    /** A new callback transport over the registration (zzcw over a zzcs). */
    public static zzq newTransport(Object registration) {
        return new zzcw((zzcs) registration);
    }

    /** The one-shot registration of getCurrentLocation: its listener holder and the caller's task (zzck). */
    public static Object registration(Object client, ListenerHolder holder, TaskCompletionSource task) {
        return new zzck((zzda) client, holder, task);
    }

    /** The current-location result callback that completes task (zzcm). */
    public static IBinder currentLocationCallback(Object client, TaskCompletionSource task) {
        return new zzcm((zzda) client, task);
    }

    /** The status callback of an update request over the transport (zzcp). */
    public static IBinder requestCallback(TaskCompletionSource task, Object transport) {
        return new zzcp(task, (zzr) transport);
    }

    /** The location receiver parcel (zzdb): its type, two binders, a pending intent and a tag. */
    public static zzdb listenerRequest(int type, Object first, Object second, PendingIntent intent, String tag) {
        return new zzdb(type, binderOf(first), binderOf(second), intent, tag, null);
    }

    /** The status callback that completes task with result (zzcl). */
    public static IBinder removalCallback(Object client, Object result, TaskCompletionSource task) {
        return new zzcl((zzda) client, result, task);
    }

    /** The update callback that completes task with result (zzcn). */
    public static IBinder updateCallback(Object result, TaskCompletionSource task) {
        return new zzcn(result, task);
    }

    /** The request parcel of a location update (zzdd): the request, its clients, flags and wait limit. */
    public static zzdd requestInternal(LocationRequest request, List clients, boolean hideAppOps, boolean forceCoarse,
            boolean exemptFromThrottle, boolean bypass, long maxWaitMillis) {
        return new zzdd(request, clients, hideAppOps, forceCoarse, null, exemptFromThrottle, bypass, null, maxWaitMillis);
    }

    public static zzdf updateRequest(int type, zzdd request, Object listener, Object callback, PendingIntent intent,
            Object updateCallback, String tag) {
        return new zzdf(type, request, binderOf(listener), binderOf(callback), intent, binderOf(updateCallback), tag);
    }
}
