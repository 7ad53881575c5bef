/*
 * Wraps one SummitLevelStaffData, read from the JSON key "data"; it starts as an empty object.
 */
package com.fenvarix.pojos;

import com.google.gson.annotations.SerializedName;

public class SummitLevelStaffResponseVo {
    @SerializedName("data")
    private SummitLevelStaffData summitLevelStaffData = new SummitLevelStaffData();

    public SummitLevelStaffData getSummitLevelStaffData() {
        return summitLevelStaffData;
    }
}
