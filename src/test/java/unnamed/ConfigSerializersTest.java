package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

/** The hand-held generated serializers of the config models read and write the config JSON. */
public class ConfigSerializersTest {
    private final Json json = Json.Default;

    @Test
    public void baroConfigDecodesWithDefaultsAndEncodesBack() {
        BaroConfig config = (BaroConfig) json.decodeFromString(BaroConfig.Companion.serializer(),
                "{\"enabled\":true,\"sampling_freq_msec\":50}");
        assertTrue(config.enabled);
        assertEquals(50, config.samplingFreqMsec);
        // save_freq_sec is missing and takes its default
        assertEquals(60, config.saveFreqSec);
        assertEquals("{\"enabled\":true,\"sampling_freq_msec\":50}",
                json.encodeToString(BaroConfig.Companion.serializer(), config));
    }

    @Test
    public void stepConfigRoundTrip() {
        String text = "{\"min_step_count\":12,\"no_drv_speed_window_sec\":30,\"aggregation_window_sec\":5,\"bypass_orientation_change\":true}";
        StepConfig config = (StepConfig) json.decodeFromString(StepConfig.Companion.serializer(), text);
        assertEquals(12, config.stepCountThreshold);
        assertEquals(30, config.noDrivingSpeedSec);
        assertTrue(config.bypassOrientationChange);
        assertEquals(text, json.encodeToString(StepConfig.Companion.serializer(), config));
    }

    @Test
    public void wrongTypeFails() {
        assertThrows(SerializationException.class, () ->
                json.decodeFromString(BaroConfig.Companion.serializer(), "{\"enabled\":\"yes\"}"));
    }

    @Test
    public void claimsCardMissingKeysTakeDefaults() {
        ClaimsCard card = (ClaimsCard) json.decodeFromString(ClaimsCard.Companion.serializer(), "{\"enabled\":true}");
        assertTrue(card.enabled);
        assertEquals("", card.claimsPhoneNum);
        assertEquals("", card.claimsUrl);
        assertEquals("{\"enabled\":true}", json.encodeToString(ClaimsCard.Companion.serializer(), card));
    }

    @Test
    public void driverDataDecodesApiNames() {
        DriverData driver = (DriverData) json.decodeFromString(DriverDataSerializer.INSTANCE,
                "{\"first_name\":\"Ann\",\"is_primary\":true,\"email\":null,\"locale\":\"es\"}");
        assertEquals("Ann", driver.getFirstName());
        assertTrue(driver.isPrimary());
        assertFalse(driver.isActive());
        // driver_guid is missing: its default is the empty string
        assertEquals("", driver.getDriverGuid());
        assertEquals("es", driver.getDefaultLocale());
        assertEquals("{\"first_name\":\"Ann\",\"is_primary\":true,\"locale\":\"es\"}",
                json.encodeToString(DriverDataSerializer.INSTANCE, driver));
    }

    @Test
    public void businessTripsReadsItsRateMap() {
        BusinessTrips trips = (BusinessTrips) json.decodeFromString(BusinessTrips.Companion.serializer(),
                "{\"enabled\":true,\"rate_per_mile\":{\"EUR\":0.19}}");
        assertTrue(trips.enabled);
        assertEquals(0.19f, (Float) trips.ratePerMile.get("EUR"), 0f);
        assertEquals("{\"enabled\":true,\"rate_per_mile\":{\"EUR\":0.19}}",
                json.encodeToString(BusinessTrips.Companion.serializer(), trips));
        // a missing map decodes to the empty map and is not written back
        BusinessTrips off = (BusinessTrips) json.decodeFromString(BusinessTrips.Companion.serializer(), "{}");
        assertTrue(off.ratePerMile.isEmpty());
        assertEquals("{}", json.encodeToString(BusinessTrips.Companion.serializer(), off));
    }

    @Test
    public void clientLogDefaultsAndIdList() {
        ClientLog log = (ClientLog) json.decodeFromString(ClientLog.Companion.serializer(),
                "{\"filter_log_ids\":[3,7],\"log_lines_max\":200}");
        assertEquals(java.util.Arrays.asList(3, 7), log.filterLogIds);
        assertEquals(500, log.logLinesMin);
        assertEquals(200, log.logLinesMax);
        assertEquals(21600, log.logCreateTimeoutSec);
        assertEquals("{\"filter_log_ids\":[3,7],\"log_lines_max\":200}",
                json.encodeToString(ClientLog.Companion.serializer(), log));
    }

    @Test
    public void acnIsOnUnlessTurnedOff() {
        UiFeaturesAcn acn = (UiFeaturesAcn) json.decodeFromString(UiFeaturesAcnSerializer.INSTANCE, "{}");
        assertTrue(acn.enabled);
        UiFeaturesAcn off = (UiFeaturesAcn) json.decodeFromString(UiFeaturesAcnSerializer.INSTANCE,
                "{\"enabled\":false,\"notification_expiration_timeout_sec\":3600}");
        assertFalse(off.enabled);
        assertEquals(3600L, off.notificationExpirationTimeoutSec);
        assertEquals("{\"enabled\":false,\"notification_expiration_timeout_sec\":3600}",
                json.encodeToString(UiFeaturesAcnSerializer.INSTANCE, off));
    }

    @Test
    public void uiFeaturesReadTheirBlocksAndLeaveDefaultBlocksOut() {
        kotlinx.serialization.KSerializer serializer = UiFeatures.Companion.serializer();
        String text = "{\"rate_app\":{\"enabled\":true,\"first_promt_interval_sec\":86400},\"acn\":{\"enabled\":false},"
                + "\"inapp_update\":{\"immediate_enabled\":true},\"driving_tips\":{\"enabled\":true,\"analyze_trips_count\":5}}";
        UiFeatures features = (UiFeatures) json.decodeFromString(serializer, text);
        assertTrue(features.rateApp.enabled);
        assertEquals(86400L, features.rateApp.firstPromptIntervalSec);
        assertFalse(features.acn.enabled);
        assertTrue(features.inappUpdate.immediateEnabled);
        assertEquals(5, features.drivingTips.analyzeTripsCount);
        // blocks the server leaves out are the blocks' defaults, and are not written back
        assertEquals(new ConnectionsConfig(), features.connections);
        assertEquals(110000, features.odometerReading.dailyDistance);
        assertEquals(text, json.encodeToString(serializer, features));
    }

    @Test
    public void otherConfigNestsAppsInfo() {
        OtherConfig other = (OtherConfig) json.decodeFromString(OtherConfigSerializer.INSTANCE,
                "{\"apps_info\":{\"enabled\":true,\"freq_sec\":3600}}");
        assertTrue(other.appsInfo.enabled);
        assertEquals(3600, other.appsInfo.freqSec);
        assertEquals("{\"apps_info\":{\"enabled\":true,\"freq_sec\":3600}}",
                json.encodeToString(OtherConfigSerializer.INSTANCE, other));
        // a missing block takes the default block, which is not written back
        OtherConfig none = (OtherConfig) json.decodeFromString(OtherConfigSerializer.INSTANCE, "{}");
        assertFalse(none.appsInfo.enabled);
        assertEquals("{}", json.encodeToString(OtherConfigSerializer.INSTANCE, none));
    }
    @Test
    public void configEnvelopeReadsInfoAndConfig() {
        // the app's Json: the server may add info keys the model doesn't hold
        Json appJson = JsonConfig.json;
        kotlinx.serialization.KSerializer serializer = ConfigResponse.Companion.serializer(ConfigInfoSerializer.INSTANCE);
        ConfigResponse response = (ConfigResponse) appJson.decodeFromString(serializer,
                "{\"info\":{\"config_ver\":7,\"service_name\":\"app\",\"changed\":true},"
                        + "\"data\":{\"config_ver\":7,\"service_name\":\"core\"}}");
        assertEquals(7, response.header.configVersion);
        assertEquals("app", response.header.serviceName);
        assertEquals(7, ((ConfigInfo) response.config).configVersion);
        assertEquals("{\"info\":{\"config_ver\":7,\"service_name\":\"app\"},\"data\":{\"config_ver\":7,\"service_name\":\"core\"}}",
                appJson.encodeToString(serializer, response));
        // the info block is required
        assertThrows(SerializationException.class, () ->
                appJson.decodeFromString(serializer, "{\"data\":{\"config_ver\":7}}"));
    }
    @Test
    public void odometerReadingBlockKeepsItsDailyDistanceDefault() {
        String text = "{\"enabled\":true,\"notification_interval_end_offset_sec\":3600}";
        OdometerReading odometer = (OdometerReading) json.decodeFromString(OdometerReadingSerializer.INSTANCE, text);
        assertTrue(odometer.enabled);
        assertEquals(110000, odometer.dailyDistance);
        assertEquals(0, odometer.startOffset);
        assertEquals(3600, odometer.endOffset);
        assertEquals(text, json.encodeToString(OdometerReadingSerializer.INSTANCE, odometer));
    }
    @Test
    public void remoteDriverDataReadsTheApiDriver() {
        String text = "{\"first_name\":\"Ann\",\"is_active\":true,\"driver_guid\":\"g-1\",\"locale\":\"es\"}";
        RemoteDriverData driver = (RemoteDriverData) json.decodeFromString(RemoteDriverDataSerializer.INSTANCE, text);
        assertEquals("Ann", driver.firstName);
        assertTrue(driver.isActive);
        assertFalse(driver.isPrimary);
        assertEquals("g-1", driver.driverGuid);
        assertEquals(null, driver.email);
        assertEquals(text, json.encodeToString(RemoteDriverDataSerializer.INSTANCE, driver));
    }
}
