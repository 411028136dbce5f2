package unnamed;

import com.google.android.gms.internal.measurement.zzap;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The callbacks of TaggedHolder's roles that none of its other interfaces declares (it named this one ChangeListener,
 * the name the Lifecycle copy's observer callbacks already hold): the hosting activity's finish (both names), the
 * sensors_info block that ReportBuilder writes, the script define request and the insets of kind 21.
 */
public interface HolderCallbacks extends ConfigSource {
    void finishHostActivity();

    void finish();

    void writeSensorData(JsonWriter jsonWriter) throws IOException;

    CarAnimationHeaderBinding newDisplayRequest(zzap jsonValue);

    @Override
    default CarAnimationHeaderBinding setTransform(zzap definition) {
        return newDisplayRequest(definition);
    }

    WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat);
}
