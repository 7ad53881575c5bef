/*
 * An immutable pair of a form field id and a value; it has no getters.
 */
package com.cybetor.pojos;

public class FieldsList {
    private final String fieldId;
    private final String value;

    public FieldsList(String fieldId, String value) {
        this.fieldId = fieldId;
        this.value = value;
    }
}
