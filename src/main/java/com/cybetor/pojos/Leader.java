/*
 * One leaderboard line: a title, a person's name and a value, all kept as text and read through
 * getters only.
 */
package com.cybetor.pojos;

public class Leader {
    private String title;
    private String name;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
