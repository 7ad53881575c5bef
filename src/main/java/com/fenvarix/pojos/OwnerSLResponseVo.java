/*
 * Wraps the list of level rows; the list starts empty rather than null.
 */
package com.fenvarix.pojos;

import java.util.ArrayList;
import java.util.List;

public class OwnerSLResponseVo {
    private List<OSLDataItem> data = new ArrayList<>();

    public List<OSLDataItem> getData() {
        return data;
    }
}
