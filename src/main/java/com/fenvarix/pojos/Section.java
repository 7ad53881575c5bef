/*
 * A named group of items of any type, set once; readers must check each item's type before using
 * it.
 */
package com.fenvarix.pojos;

import java.util.List;

public class Section {
    private final String sectionName;
    private final List<Object> sectionItems;

    public Section(String sectionName, List<Object> sectionItems) {
        this.sectionName = sectionName;
        this.sectionItems = sectionItems;
    }

    public String getSectionName() {
        return sectionName;
    }

    public List<Object> getSectionItems() {
        return sectionItems;
    }
}
