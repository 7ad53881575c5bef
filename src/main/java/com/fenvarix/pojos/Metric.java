/*
 * One score card figure: a type code, an icon resource id, the shown value and title, and a key,
 * all set once.
 */
package com.fenvarix.pojos;

public class Metric {
    private final int type;
    private final int iconRes;
    /**
     * Kept as display text, not a number.
     */
    private final String value;
    private final String title;
    private final String key;

    public Metric(int type, int iconRes, String value, String title, String key) {
        this.type = type;
        this.iconRes = iconRes;
        this.value = value;
        this.title = title;
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }
}
