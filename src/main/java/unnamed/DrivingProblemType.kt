package unnamed

/**
 * The driving problem a tip or a score message is about; value is its key in the tips vocabulary, in
 * the vocabulary's index order (accel 0 ... phone_call 5, anything else no_problem).
 */
enum class DrivingProblemType(val value: String) {
    ACCEL("accel"),
    BRAKE("brake"),
    CORNER("corner"),
    HIGH_SPEED("high_speed"),
    PHONE_USE("phone_use"),
    PHONE_CALL("phone_call"),
    NO_PROBLEM("no_problem");

    companion object {
        /** The problem a low score at this score index points to. */
        @JvmStatic
        fun fromScoreIndex(type: DrivingEventType): DrivingProblemType = when (type) {
            DrivingEventType.acceleration -> ACCEL
            DrivingEventType.braking -> BRAKE
            DrivingEventType.cornering -> CORNER
            DrivingEventType.speeding -> HIGH_SPEED
            DrivingEventType.distracted -> PHONE_USE
            else -> NO_PROBLEM
        }
    }
}
