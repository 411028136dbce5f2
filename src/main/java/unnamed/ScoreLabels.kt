package unnamed

import com.targatelematics.targadrive.R

/**
 * The score pages' header texts by score type: title, explanation, the car animation that plays
 * for the score (CarAnimationView types: 1 plain drive, 2 speeding up, 3 braking dip, 4 fast run,
 * 5 turn, 6 day and night, 7 rolling counter, 8 phone) and the score's tag, as the statistics name
 * it (the page-appeared event is named after it).
 */
object ScoreLabels {
    @JvmField
    val labels: Map<ScoreComponentType, ScoreValues> = mapOf(
        ScoreComponentType.SCORE_COMPONENT_TYPE_DRIVING to
            ScoreValues(R.string.score_label_driving_title, R.string.score_label_driving_text, 1, "driving"),
        ScoreComponentType.SCORE_COMPONENT_TYPE_ACCELERATION to
            ScoreValues(R.string.score_label_acceleration_title, R.string.score_label_acceleration_text, 2, "acceleration"),
        ScoreComponentType.SCORE_COMPONENT_TYPE_BRAKING to
            ScoreValues(R.string.score_label_braking_title, R.string.score_label_braking_text, 3, "brake"),
        ScoreComponentType.SCORE_COMPONENT_TYPE_HIGH_SPEED to
            ScoreValues(R.string.score_label_speeding_title, R.string.score_label_speeding_text, 4, "speeding"),
        ScoreComponentType.SCORE_COMPONENT_TYPE_CORNERING to
            ScoreValues(R.string.score_label_cornering_title, R.string.score_label_cornering_text, 5, "corner"),
        ScoreComponentType.SCORE_COMPONENT_TYPE_TIME_OF_DAY to
            ScoreValues(R.string.score_label_time_of_day_title, R.string.score_label_time_of_day_text, 6, "time_of_day"),
        ScoreComponentType.SCORE_COMPONENT_TYPE_MILEAGE to
            ScoreValues(R.string.score_label_mileage_title, R.string.score_label_mileage_text, 7, "mileage"),
        ScoreComponentType.SCORE_COMPONENT_TYPE_DISTRACTED_DRIVING to
            ScoreValues(R.string.score_label_distracted_title, R.string.score_label_distracted_text, 8, "distracted"),
        ScoreComponentType.SCORE_COMPONENT_TYPE_LOW_SPEED to
            ScoreValues(R.string.score_label_low_speed_title, R.string.score_label_low_speed_text, 1, "low_speed"),
    )
}
