/*
 * Dashboard tile holding title, value and graph type, made Parcelable so it can be passed in a
 * Bundle or Intent.
 */
package com.cybetor.models.dashboard.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportTile implements Parcelable {
    public String titleText;
    public String value;
    public String graphType;

    public static final Creator<ReportTile> CREATOR = new Creator<ReportTile>() {
        @Override
        public ReportTile createFromParcel(Parcel in) {
            // Reads the fields back in the order writeToParcel writes them; changing one order
            // without the other mixes up the fields.
            ReportTile tile = new ReportTile();
            tile.titleText = in.readString();
            tile.value = in.readString();
            tile.graphType = in.readString();
            return tile;
        }

        @Override
        public ReportTile[] newArray(int size) {
            return new ReportTile[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titleText);
        dest.writeString(value);
        dest.writeString(graphType);
    }
}
