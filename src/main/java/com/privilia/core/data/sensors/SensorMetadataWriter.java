/*
 * Prepares the sensor-metadata output for one trip. The constructor tags a new SensorsMetadata
 * with the trip id and points the exporter's fileName at the SENSORS_METADATA name joined to the
 * trip id. It then opens a PrintWriter on that name plus ".txt" in the TEMP_CONTENT folder. The
 * started flag begins false, and the Gson instance is kept for serializing.
 */
package com.privilia.core.data.sensors;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.FileType;
import unnamed.MessageFormatter;
import unnamed.StorageFolder;
import unnamed.TripDataExporter;

/**
 * Informatie suplimentara pentru fiecare senzor din telefonul curent.
 */
public final class SensorMetadataWriter {
    public final SensorsMetadata metadata;
    public final AtomicBoolean started;
    public final Gson gson;
    public final PrintWriter writer;

    public SensorMetadataWriter(final String tripId,
                                final TripDataExporter fileManager) throws FileNotFoundException {
        // A null id or exporter fails here, before any state or file is touched.
        Intrinsics.checkNotNullParameter(tripId, "tripId");
        Intrinsics.checkNotNullParameter(fileManager, "fileManager");
        metadata = new SensorsMetadata();
        started = new AtomicBoolean(false);
        gson = new Gson();
        this.metadata.setTripId(tripId);
        // Assigns fileName on the exporter that was passed in, so the caller's exporter is changed
        // as a side effect. For example, trip "abc" gives the type name followed by "_abc".
        fileManager.fileName = MessageFormatter.concat(FileType.SENSORS_METADATA.toName(), "_", tripId);
        // Opening the stream creates or truncates the file. If the path cannot be opened,
        // FileNotFoundException leaves the constructor and no writer exists.
        writer = new PrintWriter(
                new FileOutputStream(TripDataExporter.buildPath(StorageFolder.TEMP_CONTENT, (String) fileManager.fileName + ".txt")));
    }
}
