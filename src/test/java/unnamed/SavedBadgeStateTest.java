package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SavedBadgeStateTest {

    @Test
    public void offsetsSurviveParcel() {
        SavedBadgeState state = new SavedBadgeState();
        state.horizontalOffset = 7;
        state.verticalOffset = 12;
        state.paddingTop = 3;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SavedBadgeState restored = SavedBadgeState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(7, restored.horizontalOffset);
        assertEquals(12, restored.verticalOffset);
        assertEquals(Integer.valueOf(3), restored.paddingTop);
        assertEquals(255, restored.maxAlpha);
    }
}
