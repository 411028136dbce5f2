package unnamed;

import static org.junit.Assert.assertEquals;

import kotlinx.serialization.json.Json;
import org.junit.Test;

/** The request params of the config are read and written under user_request_timeout_sec. */
public class RequestParamsSerializerTest {
    private final Json json = Json.Default;

    @Test
    public void timeoutIsReadAndWrittenBack() {
        String text = "{\"user_request_timeout_sec\":30}";
        RequestParams params = (RequestParams) json.decodeFromString(RequestParams.Companion.serializer(), text);
        assertEquals(30, params.userRequestTimeout);
        assertEquals(text, json.encodeToString(RequestParams.Companion.serializer(), params));
    }

    @Test
    public void missingTimeoutIsZeroAndLeftOut() {
        RequestParams params = (RequestParams) json.decodeFromString(RequestParams.Companion.serializer(), "{}");
        assertEquals(0, params.userRequestTimeout);
        assertEquals("{}", json.encodeToString(RequestParams.Companion.serializer(), params));
    }
}
