/*
 * Holds read-only Gson models for activity recognition data. An event has a timestamp and an
 * optional list of detected items, and each item has a confidence and an activity type name.
 */
package com.privilia.core.driving.detection.activity

import com.google.gson.annotations.SerializedName

object ActivityRecognitionDataCollector {
    class ActivityEvent {
        @SerializedName("detected_activities")
        private val detectedActivityItemList: List<DetectedConfidenceItem>? = null

        @SerializedName("timestamp")
        private var timestamp: Long = 0

        /**
         * Returns null when the JSON has no detected_activities field.
         */
        fun getDetectedActivityItemList(): List<DetectedConfidenceItem>? {
            return detectedActivityItemList
        }

        fun getTimestamp(): Long {
            return timestamp
        }
    }

    class DetectedConfidenceItem {
        @SerializedName("confidence")
        private val confidence = 0

        @SerializedName("activity_type")
        private val type: String? = null
        fun getConfidence(): Int {
            return confidence
        }

        fun getType(): String? {
            return type
        }
    }
}
