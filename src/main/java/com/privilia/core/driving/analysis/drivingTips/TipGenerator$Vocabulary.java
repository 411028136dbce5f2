/*
 * Holds the tip catalogue that Gson reads from a JSON "tips" object, which maps category keys to
 * lists of Tip, and picks one tip at random from the category chosen by a number.
 */
package com.privilia.core.driving.analysis.drivingTips;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class TipGenerator$Vocabulary {
    @SerializedName("tips")
    private HashMap<String, ArrayList<Tip>> tips;

    public final Tip pickRandomTip(final int n) {
        final Random random = new Random();
        String key;
        // The mapping is 0 accel, 1 brake, 2 corner, 3 high_speed, 4 phone_use and 5 phone_call;
        // any other value, for example 7 or -1, falls to the default and gives "no_problem".
        switch (n) {
            default: {
                key = "no_problem";
                break;
            }
            case 5: {
                key = "phone_call";
                break;
            }
            case 4: {
                key = "phone_use";
                break;
            }
            case 3: {
                key = "high_speed";
                break;
            }
            case 2: {
                key = "corner";
                break;
            }
            case 1: {
                key = "brake";
                break;
            }
            case 0: {
                key = "accel";
                break;
            }
        }
        // The chosen key must be present with a non-empty list, because nextInt(size) needs a
        // positive bound; the pick is uniform over that list's entries.
        final ArrayList<Tip> list = tips.get(key);
        return list.get(random.nextInt(list.size()));
    }
}
