/*
 * One location's series of graph points; graphData starts empty rather than null.
 */
package com.cybetor.models.dashboard;

import java.util.ArrayList;
import java.util.List;

public class DashboardGraph {
    public String locationId;
    public String locationName;
    public List<DashboardGraphData> graphData = new ArrayList<>();
}
