package com.cybetor.models.requests;

import java.util.HashMap;

/**
 * Who a report is asked for: salon, staff member (may be empty) and graph type (may be null).
 */
public class BaseRequest {

    private final String salonId;
    private final String staffId;
    private final String graphType;

    public BaseRequest(String salonId, String staffId) {
        this(salonId, staffId, null);
    }

    public BaseRequest(String salonId, String staffId, String graphType) {
        this.salonId = salonId;
        this.staffId = staffId;
        this.graphType = graphType;
    }

    public HashMap<String, String> toParams(String timeType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("salon_id", salonId);
        if (staffId != null && !staffId.isEmpty()) params.put("staff_id", staffId);
        if (graphType != null) params.put("graph_type", graphType);
        params.put("time_type", timeType);
        return params;
    }
}
