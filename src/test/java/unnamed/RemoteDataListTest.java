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
    public void driversListDecodesAndEncodesBack() {
        KSerializer serializer = RemoteDataList.Companion.serializer(DriverDataSerializer.INSTANCE);
        String text = "{\"data\":[{\"first_name\":\"Ann\",\"is_primary\":true,\"driver_guid\":\"g1\"},{\"first_name\":\"Bo\",\"driver_guid\":\"g2\"}]}";
        RemoteDataList drivers = (RemoteDataList) json.decodeFromString(serializer, text);
        assertEquals(2, drivers.list.size());
        assertEquals("g1", ((DriverData) drivers.list.get(0)).getDriverGuid());
        assertTrue(((DriverData) drivers.list.get(0)).isPrimary());
        assertEquals("Bo", ((DriverData) drivers.list.get(1)).getFirstName());
        assertEquals(text, json.encodeToString(serializer, drivers));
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
