package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A country entry survives the parcel its list is saved in: CREATOR reads what writeToParcel wrote, in that order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelableItemTest {

    @Test
    public void creatorReadsBackWhatWasWritten() {
        ParcelableItem item = new ParcelableItem();
        item.text = "Spain";
        item.key = "34";
        item.extra = "es";
        item.selected = true;
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ParcelableItem read = ParcelableItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("Spain", read.toString());
        assertEquals("34", read.key);
        assertEquals("es", read.extra);
        assertTrue(read.selected);
        assertEquals(3, ParcelableItem.CREATOR.newArray(3).length);
    }
}
