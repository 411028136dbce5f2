package unnamed

import androidx.core.content.ContextCompat
import com.targatelematics.targadrive.R
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import unnamed.RemoteAppConfig.Toggle

/**
 * The trip map's blocks of the app config (RemoteAppConfig's events and speedColors; AppComponent.configuration() is
 * that config): which driving events the map marks, and the colour and threshold of each speed level. JSON keys are
 * the property names. A section or value absent from the JSON keeps its default here: every event off, every
 * threshold 0, and each level's colour from the project's colour resources (reasonable green, warning yellow,
 * excessive red, the score colours).
 */
object TripMapConfig {
    /** The driving events the map marks (TripDetailMapFragment.isMarkerTypeEnabled). */
    @Serializable
    class Events(
        @JvmField val acceleration: Toggle = Toggle(),
        @JvmField val braking: Toggle = Toggle(),
        @JvmField val cornering: Toggle = Toggle(),
        @JvmField val speeding: Toggle = Toggle(),
        @JvmField val phoneUse: Toggle = Toggle(),
    )

    /**
     * One speed level: the threshold the map's theme takes (value) and its colour, "#AARRGGBB" or "#RRGGBB" in hex.
     * Without hex, the level's colour resource is used.
     */
    @Serializable
    class SpeedColor(@JvmField val value: Int = 0, @JvmField val hex: String? = null) {
        @Transient
        @JvmField
        var defaultColorRes: Int = 0

        fun color(): Int {
            val given = hex
            if (given != null) {
                return android.graphics.Color.parseColor(given)
            }
            return ContextCompat.getColor(AppContainer.getInstance().context, defaultColorRes)
        }
    }

    @Serializable
    class SpeedColors(
        @JvmField val reasonable: SpeedColor = SpeedColor(),
        @JvmField val warning: SpeedColor = SpeedColor(),
        @JvmField val excessive: SpeedColor = SpeedColor(),
    ) {
        init {
            reasonable.defaultColorRes = R.color.scoreColorGreen
            warning.defaultColorRes = R.color.scoreColorYellow
            excessive.defaultColorRes = R.color.scoreColorRed
        }

        fun get(level: SpeedLevel): SpeedColor = when (level) {
            SpeedLevel.REASONABLE_SPEED -> reasonable
            SpeedLevel.WARNING_SPEED -> warning
            SpeedLevel.EXCESSIVE_SPEED -> excessive
        }
    }
}
