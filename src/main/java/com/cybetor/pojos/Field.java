/*
 * A form field's id and display label, exposed through getters only and never changed by this
 * class.
 */
package com.cybetor.pojos;

public class Field {
    private String formSalonFieldId;
    private String formSalonFieldLabel;

    public String getFormSalonFieldId() {
        return formSalonFieldId;
    }

    public String getFormSalonFieldLabel() {
        return formSalonFieldLabel;
    }
}
