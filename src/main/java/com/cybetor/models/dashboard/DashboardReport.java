/*
 * Dashboard summary made of total revenue text, text items by key, integer progress values by key,
 * and leaders. The collections start empty, and the getters return the held maps and list
 * themselves, so changes a caller makes show up in this object.
 */
package com.cybetor.models.dashboard;

import com.cybetor.pojos.Leader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DashboardReport {
    private String totalRevenue;
    private Map<String, String> items = new HashMap<>();
    private Map<String, Integer> progress = new HashMap<>();
    private List<Leader> leaders = new ArrayList<>();

    public String getTotalRevenue() {
        return totalRevenue;
    }

    public Map<String, String> getItems() {
        return items;
    }

    public Map<String, Integer> getProgress() {
        return progress;
    }

    public List<Leader> getLeaders() {
        return leaders;
    }
}
