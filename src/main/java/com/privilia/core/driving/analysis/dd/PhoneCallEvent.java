/*
 * Holds one reconstructed phone call for serialization: its type, start time, duration and the
 * accessory codes seen during it. Duration stays 0 until setDuration is called.
 */
package com.privilia.core.driving.analysis.dd;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeSet;

public class PhoneCallEvent {
   @SerializedName("type")
   private int type = 2;
   @SerializedName("accessoriesList")
   private final TreeSet<Integer> accessoriesList = new TreeSet();
   @SerializedName("startTime")
   private long startTime;
   @SerializedName("duration")
   private long duration;
   /**
    * Because callState is transient, Gson leaves it out of the serialized call.
    */
   public transient String callState;

   public PhoneCallEvent(long start) {
      this.startTime = start;
   }

   public final void setType(int callType) {
      this.type = callType;
   }

   public final void addAccessory(int accessory) {
      this.accessoriesList.add(accessory);
   }

   public final int[] getAccessories() {
      // The array is sized from the set and filled in iteration order, so the result is sorted and
      // has no duplicates.
      int[] accessories = new int[this.accessoriesList.size()];
      int index = 0;

      int accessory;
      for(Iterator iterator = this.accessoriesList.iterator(); iterator.hasNext(); ++index) {
         accessory = (Integer)iterator.next();
         accessories[index] = accessory;
      }

      return accessories;
   }

   public final long getStartTime() {
      return this.startTime;
   }

   public final void setDuration(long callDuration) {
      this.duration = callDuration;
   }

   public final long getDuration() {
      return this.duration;
   }

   public final int getType() {
      return this.type;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PhoneCallEvent: ");
      builder.append(" type=");
      builder.append(this.type);
      builder.append(" accessoriesList=");
      builder.append(Arrays.toString(this.getAccessories()));
      builder.append(" startTime=");
      builder.append(this.startTime);
      builder.append(" duration=");
      builder.append(this.duration);
      return builder.toString();
   }
}
