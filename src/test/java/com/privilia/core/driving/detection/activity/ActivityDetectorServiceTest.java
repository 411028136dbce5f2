package com.privilia.core.driving.detection.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityDetectorServiceTest {

    @Test
    public void recognitionResultIsRebroadcastUnderTheDetectorAction() {
        Intent result = new Intent("com.google.android.gms.location.ACTIVITY_RESULT").putExtra("confidence", 80);
        ActivityDetectorService service = Robolectric.buildIntentService(ActivityDetectorService.class, result).create().get();
        service.onHandleIntent(result);
        service.onHandleIntent(null);

        Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("DRV_ACTIVITY_RECOGNITION_RESULT", sent.get(0).getAction());
        assertEquals(80, sent.get(0).getIntExtra("confidence", 0));
        assertEquals(app.getPackageName(), sent.get(0).getPackage());
    }
}
