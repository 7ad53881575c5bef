/*
 * The parsed answer of RequestManager.getDashboardGraphReport, a list of DashboardGraph entries.
 */
package com.cybetor.models.dashboard;

import java.util.ArrayList;
import java.util.List;

public class DashboardGraphReport {
    public List<DashboardGraph> values = new ArrayList<>();
}
