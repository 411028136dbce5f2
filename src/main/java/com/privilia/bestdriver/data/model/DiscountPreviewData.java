/*
 * Gson-mapped preview holding per-driver state maps, a nested FutureDiscount, a celebrate flag and
 * a discount state string, which getDiscountState turns into a QualifierMode so callers never
 * handle the raw text.
 */
package com.privilia.bestdriver.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.QualifierMode;

public class DiscountPreviewData {
    @SerializedName("drivers")
    @Expose
    private ArrayList<HashMap<String, String>> driversStates = new ArrayList<>();

    @SerializedName("future_discount")
    @Expose
    private FutureDiscount featureDiscount;

    @SerializedName("celebrate")
    @Expose
    private boolean isCelerbrate;

    @SerializedName("discount_state")
    @Expose
    private String discountState;

    public ArrayList<HashMap<String, String>> getDriversStates() {
        return driversStates;
    }

    public FutureDiscount getFeatureDiscount() {
        return featureDiscount;
    }

    public boolean isCelebrate() {
        return isCelerbrate;
    }

    /**
     * Maps the raw string to a QualifierMode, starting from UNQUALIFIED so that null,
     * "unqualified" or any unrecognized text all yield UNQUALIFIED; the switch is case-sensitive,
     * so "stabilized" gives STABILIZED but "Stabilized" keeps the default.
     */
    public QualifierMode getDiscountState(){
        QualifierMode state = QualifierMode.UNQUALIFIED;

        if (discountState != null) {
            switch (discountState) {
                case "unqualified":
                    state = QualifierMode.UNQUALIFIED;
                    break;

                case "qualified":
                    state = QualifierMode.QUALIFIED;
                    break;

                case "stabilized":
                    state = QualifierMode.STABILIZED;
                    break;

                default:
            }
        }

        return state;
    }
}
