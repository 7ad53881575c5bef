/*
 * Goal with a display text, a raw value text and a service-and-retail flag, made Parcelable so it
 * can be passed between screens in a Bundle or Intent.
 */
package com.cybetor.models.reports;

import android.os.Parcel;
import android.os.Parcelable;

public class Goal implements Parcelable {
    public String displayValue;
    public String actualValue;
    public boolean isServiceAndRetails;

    public Goal(String displayValue, String actualValue, boolean isServiceAndRetails) {
        this.displayValue = displayValue;
        this.actualValue = actualValue;
        this.isServiceAndRetails = isServiceAndRetails;
    }

    public static final Creator<Goal> CREATOR = new Creator<Goal>() {
        @Override
        public Goal createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the two strings and the flag are read in
            // the order writeToParcel wrote them.
            return new Goal(in.readString(), in.readString(), in.readInt() != 0);
        }

        @Override
        public Goal[] newArray(int size) {
            return new Goal[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayValue);
        dest.writeString(actualValue);
        // The flag goes out as an int, 1 for true and 0 for false, and createFromParcel treats any
        // nonzero value as true.
        dest.writeInt(isServiceAndRetails ? 1 : 0);
    }
}
