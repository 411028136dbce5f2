/*
 * A coroutine body that writes each trip group as a JSON text file and compresses it. The work
 * runs under GeoTripManager's static lock. For each key of the trip map, it skips the key if
 * ZIP_CONTENT already has a file for the name prefix. Otherwise it writes the key's list to a new
 * temp-ping file and hands that file to the trip data exporter.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.Continuation;

public final class TripFileExporter extends SuspendLambdaBase implements BinaryOperation {
    public final HashMap tripsByType;
    public final String tripId;
    public final GeoTripManager fileWriterFactory;
    public final String tripType;

    public TripFileExporter(HashMap hashMap, String str, GeoTripManager geoTripManager, String str2, Continuation continuation) {
        super(2, continuation);
        this.tripsByType = hashMap;
        this.tripId = str;
        this.fileWriterFactory = geoTripManager;
        this.tripType = str2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // A fresh instance is created and run at once; invokeSuspend has no suspension point, so
        // this always finishes here and returns Unit.
        TripFileExporter tripFileExporter = (TripFileExporter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        tripFileExporter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GeoTripManager fileWriterFactory = this.fileWriterFactory;
        String tripType = this.tripType;
        return new TripFileExporter(this.tripsByType, this.tripId, fileWriterFactory, tripType, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure result.
            ResultKt.throwOnFailure(obj);
            Object object = GeoTripManager.lock;
            HashMap tripsByType = this.tripsByType;
            String tripId = this.tripId;
            GeoTripManager fileWriterFactory = this.fileWriterFactory;
            String tripType = this.tripType;
            // The whole loop holds the static lock, so any other code synchronizing on it waits
            // until every key is written.
            synchronized (object) {
                for (Object str2 : tripsByType.keySet()) {
                    Intrinsics.checkNotNullExpressionValue(str2, "next(...)");
                    String str3 = (String) str2;
                    // For tripId "42" and key "walk", the prefix is the EXT_DEVICE_TRIP name
                    // followed by "_42_walk", which is searched in ZIP_CONTENT.
                    String str4 = FileType.EXT_DEVICE_TRIP.toName() + "_" + tripId + "_" + str3;
                    AppServices appServices = AppServices.INSTANCE;
                    if (AppServices.getFileSystemManager().findFiles(StorageFolder.ZIP_CONTENT, str4).isEmpty()) {
                        // The "_t_" plus current-millis suffix gives each written temp file a new
                        // name, ending in ".txt".
                        String str7 = str4 + "_t_" + System.currentTimeMillis();
                        String str5 = AppServices.getFileSystemManager().getFilePath(StorageFolder.TEMP_PING, str7 + ".txt");
                        GeoTripManager.writeTripJson(fileWriterFactory, new FileWriter(str5, true), tripType, str3, tripId, (ArrayList) tripsByType.get(str3));
                        TripDataExporter tripDataExporter = AppServices.tripDataExporter;
                        // An unset exporter throws after this key's file is written, which also
                        // stops the remaining keys.
                        if (tripDataExporter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tripFileManager");
                            throw null;
                        }
                        Intrinsics.checkNotNull(str5);
                        tripDataExporter.compressFile(str5);
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Any throwable, including a checked IOException from FileWriter, propagates unchanged
            // and unwrapped.
            throw rethrow(th);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as is; the return type only
     * lets callers write "throw rethrow(th)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
