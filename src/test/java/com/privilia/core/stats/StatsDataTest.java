package com.privilia.core.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stats the stats update reads from the API: old and new score keys, and the score colours. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatsDataTest {
    @Test
    public void oldScoreKeyIsUsedAndColoursFallBackToTheScore() {
        StatsData data = StatsData.fromJson2("{\"trips\":7,\"modification_date\":5,\"score\":["
                + "{\"title\":\"speed\",\"me\":72,\"me_color\":\"red\"},"
                + "{\"title\":\"phone\",\"me\":50,\"me_color\":\"#112233\"},"
                + "{\"title\":\"brake\",\"me\":90}]}");
        assertEquals(7, data.tripsCount);
        assertEquals(3, data.scores.size());
        // a malformed server colour falls back to the score band (65..80 is yellow)
        assertEquals(Color.parseColor("#FED931"), data.scores.get(0).getColor());
        assertEquals(Color.parseColor("#112233"), data.scores.get(1).getColor());
        assertEquals(Color.parseColor("#37DB90"), data.scores.get(2).getColor());
        assertNull(StatsData.fromJson2("{not json"));
        assertNull(StatsData.fromJson2(""));
    }

    @Test
    public void aServerColourOfSevenDigitsFallsBackToTheScore() {
        StatsData data = StatsData.fromJson2("{\"scores\":[{\"title\":\"speed\",\"me\":72,\"me_color\":\"#1122334\"}]}");
        assertEquals(Color.parseColor("#FED931"), data.scores.get(0).getColor());
    }
}
