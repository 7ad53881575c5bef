/*
 * One score card: a title, a location id, its Metric figures and its Leader entries, all fixed at
 * construction.
 */
package com.fenvarix.pojos;

import com.cybetor.pojos.Leader;

import java.util.ArrayList;

public class ScoreCardVo {
    private final String title;
    private final String locationId;
    private final ArrayList<Metric> metrics;
    private final ArrayList<Leader> leaders;

    public ScoreCardVo(String title, String locationId, ArrayList<Metric> metrics, ArrayList<Leader> leaders) {
        this.title = title;
        this.locationId = locationId;
        // Both lists are stored as given and the getters return those same lists, so edits through
        // them change this card.
        this.metrics = metrics;
        this.leaders = leaders;
    }

    public String getTitle() {
        return title;
    }

    public String getLocationId() {
        return locationId;
    }

    public ArrayList<Metric> getMetrics() {
        return metrics;
    }

    public ArrayList<Leader> getLeaders() {
        return leaders;
    }
}
