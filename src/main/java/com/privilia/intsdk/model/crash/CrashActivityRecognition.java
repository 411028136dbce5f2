/*
 * Wraps activity recognition events for a crash report under the JSON key "android". The list is
 * set whole through setAndroidActivity.
 */
package com.privilia.intsdk.model.crash;

import com.privilia.core.driving.detection.activity.ActivityRecognitionDataCollector.ActivityEvent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public class CrashActivityRecognition
{

    @SerializedName("android")
    @Expose
    private List<ActivityEvent> androidActivity;

    public CrashActivityRecognition()
    {
    }

    /**
     * The int argument is ignored.
     */
    public CrashActivityRecognition(int i)
    {
    }

    /**
     * Accepts a raw LinkedList and assigns it without checking element types. The caller's list is
     * kept by reference, so later changes to it show up when the object is serialized.
     */
    public final void setAndroidActivity(LinkedList linkedList)
    {
        this.androidActivity = linkedList;
    }
}
