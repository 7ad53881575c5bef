/*
 * One report section: its SRHeader and its rows. The row list is kept as passed, so changes the
 * caller makes to it show here.
 */
package com.fenvarix.pojos;

import java.util.ArrayList;

public class SRSectionItem {
    private final SRHeader srHeader;
    private final ArrayList<SRDataItem> srDataItems;

    public SRSectionItem(SRHeader srHeader, ArrayList<SRDataItem> srDataItems) {
        this.srHeader = srHeader;
        this.srDataItems = srDataItems;
    }

    public SRHeader getSrHeader() {
        return srHeader;
    }

    public ArrayList<SRDataItem> getSrDataItems() {
        return srDataItems;
    }
}
