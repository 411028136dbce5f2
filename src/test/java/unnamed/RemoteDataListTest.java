package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import org.junit.Test;

/** The API's list envelope {"data": [...]} through its generic serializer. */
public class RemoteDataListTest {
    private final Json json = Json.Default;

    @Test
    public void driversListDecodesAndEncodesBackAndIsStoredByThePluginSerializer() {
        KSerializer serializer = RemoteDataList.Companion.serializer(DriverDataSerializer.INSTANCE);
        String text = "{\"data\":[{\"first_name\":\"Ann\",\"last_name\":\"Lee\",\"cell_number\":\"+34600\",\"color\":\"#f00\","
                + "\"is_primary\":true,\"is_active\":true,\"driver_guid\":\"g1\",\"email\":\"a@b.c\",\"avatar_url\":\"https://a/1.png\","
                + "\"measuring_system\":\"metric\",\"locale\":\"es\"},{\"first_name\":\"Bo\",\"driver_guid\":\"g2\"}]}";
        RemoteDataList drivers = (RemoteDataList) json.decodeFromString(serializer, text);
        assertEquals(2, drivers.list.size());
        assertEquals("g1", ((DriverData) drivers.list.get(0)).getDriverGuid());
        assertTrue(((DriverData) drivers.list.get(0)).isPrimary());
        assertEquals("metric", ((DriverData) drivers.list.get(0)).getMeasuringSystem());
        assertEquals("Bo", ((DriverData) drivers.list.get(1)).getFirstName());
        assertEquals(text, json.encodeToString(serializer, drivers));
        // The drivers' sync (EnrollmentDriversService) reads the reply, and the drivers repository stores the list, with
        // DriverData's plugin-made serializer: the API's names, all eleven properties.
        KSerializer plugin = RemoteDataList.Companion.serializer(DriverData.Companion.serializer());
        assertEquals(drivers, JsonConfig.json.decodeFromString(plugin, text));
        assertEquals(text, JsonConfig.json.encodeToString(plugin, drivers));
    }

    @Test
    public void missingDataFails() {
        KSerializer serializer = RemoteDataList.Companion.serializer(DriverDataSerializer.INSTANCE);
        MissingFieldException e = assertThrows(MissingFieldException.class, () -> json.decodeFromString(serializer, "{}"));
        assertEquals(java.util.Collections.singletonList("data"), e.getMissingFields());
    }

    @Test
    public void libraryLookupFindsTheCompanion() {
        // What a converter does with a declared return type such as RemoteDataList<DriverData>.
        KSerializer serializer = SerializersKt.serializer(new TypeToken<RemoteDataList<DriverData>>() { }.getType());
        assertTrue(serializer instanceof WrappedSerializer);
    }
}
