package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.privilia.bestdriver.data.model.Discount;
import com.privilia.bestdriver.data.model.VehicleData;
import com.privilia.plan_info.PlansInfoData;
import com.privilia.repositories.campaigns_repo.CampaignStreak;
import com.privilia.utils.SurveyData;
import org.junit.Test;

/** The API models read through Gson (and its type tokens) the way the server sends them, and write back the same keys. */
public class GsonModelsTest {
    private final Gson gson = new Gson();

    @Test
    public void discountRoundTrip() {
        String text = "{\"discount\":12,\"discount_exact\":12.5,\"discount_percent\":12,\"days_with_trips\":20,\"driver_guid\":\"g1\",\"trips\":41}";
        Discount discount = gson.fromJson(text, Discount.class);
        assertEquals(12.5f, discount.getDiscountExact(), 0f);
        assertEquals("g1", discount.getDriverGuid());
        assertEquals(41, discount.getTrips2());
        assertEquals(JsonParser.parseString(text), JsonParser.parseString(gson.toJson(discount)));
    }

    @Test
    public void vehicleWithDetailsReadsApiNames() {
        VehicleData vehicle = gson.fromJson("{\"id\":\"v1\",\"vin\":\"VIN1\",\"license_plate\":\"1234ABC\",\"est_mileage\":1200,"
                + "\"details\":{\"make\":\"Seat\",\"model\":\"Ibiza\",\"year\":\"2019\"}}", VehicleData.class);
        assertEquals("v1", vehicle.getSyncId());
        assertEquals("1234ABC", vehicle.getLicensePlate());
        assertEquals(1200, vehicle.getEstMileage());
        assertEquals("Seat Ibiza", vehicle.getDetails().getMakeAndModel());
        assertEquals("2019", vehicle.getDetails().getYear());
        // written back under the API's names, and read again the same
        com.google.gson.JsonObject written = gson.toJsonTree(vehicle).getAsJsonObject();
        assertEquals("1234ABC", written.get("license_plate").getAsString());
        assertEquals("Ibiza", written.getAsJsonObject("details").get("model").getAsString());
        VehicleData back = gson.fromJson(written, VehicleData.class);
        assertEquals("VIN1", back.getVin());
        assertEquals(1200, back.getEstMileage());
        assertEquals("Seat Ibiza", back.getDetails().getMakeAndModel());
    }

    @Test
    public void campaignStreaksThroughTheirTypeToken() {
        String text = "[{\"campaign_id\":\"c3\",\"campaign_type\":\"STREAK\",\"streak_length\":7,\"current_streak\":3,"
                + "\"best_streak\":5,\"success_rate\":60,\"message\":\"Keep going\"}]";
        java.util.List<CampaignStreak> streaks = gson.fromJson(text, new CampaignStreakListTypeToken().getType());
        CampaignStreak streak = streaks.get(0);
        assertEquals("c3", streak.getCampaignId());
        assertEquals(CampaignType.STREAK, streak.getCampaignType());
        assertEquals(3, streak.getCurrentStreak());
        assertEquals(60, streak.getSuccessRate());
        assertEquals(JsonParser.parseString(text), JsonParser.parseString(gson.toJson(streaks)));
        // keys the server leaves out keep the model's defaults
        CampaignStreak bare = ((java.util.List<CampaignStreak>) gson.fromJson("[{\"campaign_id\":\"c4\"}]",
                new CampaignStreakListTypeToken().getType())).get(0);
        assertEquals(CampaignType.STREAK, bare.getCampaignType());
        assertEquals("", bare.getMessage());
    }

    @Test
    public void plansInfoThroughItsTypeToken() {
        String text = "{\"plan_payd\":{\"plan_name\":\"PAYD\",\"user_status\":\"suspended\",\"submission_type\":\"first_login\"}}";
        PlansInfoData plans = gson.fromJson(text, new PlansInfoTypeToken().getType());
        assertTrue(plans.hasPlans());
        assertEquals(com.privilia.plan_info.plans.Status.SUSPENDED, plans.getPaydPlan().getUserStatus());
        assertEquals(JsonParser.parseString(text), JsonParser.parseString(gson.toJson(plans)));
        PlansInfoData none = gson.fromJson("{\"plan_payd\":null}", new PlansInfoTypeToken().getType());
        assertFalse(none.hasPlans());
    }

    @Test
    public void surveyRoundTrip() {
        String text = "{\"id\":\"s1\",\"title\":\"How was it?\",\"min_delay_minutes\":30,\"max_num_displays\":2}";
        SurveyData survey = gson.fromJson(text, SurveyData.class);
        assertEquals("s1", survey.id);
        assertEquals("How was it?", survey.titleText);
        assertNull(gson.fromJson("{}", SurveyData.class).id);
        assertEquals(JsonParser.parseString(text), JsonParser.parseString(gson.toJson(survey)));
    }

    @Test
    public void crashDataKeptThroughItsTypeToken() {
        CrashData2 crash = new CrashData2("c1", 40.4, -3.7, 1700000000000L);
        crash.address = "Gran Via 1";
        CrashData2 back = gson.fromJson(gson.toJson(crash), new CrashDataTypeToken().getType());
        assertEquals(crash, back);
        assertEquals("Gran Via 1", back.address);
        assertNull(back.notificationShowTime);
    }
}
