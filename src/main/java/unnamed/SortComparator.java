/*
 * Comparator whose ordering is chosen by kind. 19 orders trip events by timestamp, 22 and 23 order
 * odometer readings newest first, and 24 to 26 order permission entries by request code. 0 orders
 * strings by a parsed index, and every other kind ranks codec entries by codec class.
 */
package unnamed;

import android.media.MediaCodec;

import com.privilia.odometer.OdometerReadingData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator
{
    public final int kind;
    public final Object owner;

    public SortComparator(int kind, Object owner)
    {
        this.kind = kind;
        this.owner = owner;
    }

    public SortComparator(int kind)
    {
        this(kind, null);
    }

    @Override
    public final int compare(Object o1, Object o2)
    {
        if (kind == 19)
        {
            // Trip marker samples in time order.
            return ComparisonsKt.compareValues(((TripEventRecord) o1).timestamp, ((TripEventRecord) o2).timestamp);
        }
        if (kind == 22 || kind == 23)
        {
            // Odometer readings newest first (load and save): reading 0 is the current one, reading 1 the previous.
            return ComparisonsKt.compareValues(((OdometerReadingData) o2).getOdometerTs(), ((OdometerReadingData) o1).getOdometerTs());
        }
        if (kind == 24 || kind == 25 || kind == 26)
        {
            // Permission entries by their priority, the PriorityKind ordinal they were built with.
            return ComparisonsKt.compareValues(((PermissionEntity) o1).requestCode, ((PermissionEntity) o2).requestCode);
        }
        // Every remaining non-zero kind ranks by codec class: Preview is 0, MediaCodec is 2 and
        // anything else is 1, so Preview entries come first and MediaCodec entries last.
        if (kind != 0)
        {
            CodecEntry c1 = (CodecEntry) o1;
            CodecEntry c2 = (CodecEntry) o2;

            Class class1 = ((Codec) c1.codec).codecClass;
            int l = class1 == MediaCodec.class? 2 : (class1 == androidx.camera.core.Preview.class? 0 : 1);

            Class class2 = ((Codec) c2.codec).codecClass;
            int r = class2 == MediaCodec.class? 2 : (class2 == androidx.camera.core.Preview.class? 0 : 1);

            // Both ranks lie between 0 and 2, so the difference is between -2 and 2.
            return l - r;
        }
        else
        {
            String s1 = (String) o1;
            String s2 = (String) o2;

            // When either string is empty as judged by ViewFinder.isEmpty, the pair compares as
            // equal.
            if(!ViewFinder.isEmpty(s1) && !ViewFinder.isEmpty(s2))
            {
                // Integer.compare orders the parsed indices without subtracting them.
                return Integer.compare(OverlayState.parseIndex(s1) , OverlayState.parseIndex(s2));
            }
            else
                return 0;
        }
    }
}
