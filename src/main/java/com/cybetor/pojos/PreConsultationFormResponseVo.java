/*
 * A fetched form: its id and its list of fields, read through getters only.
 */
package com.cybetor.pojos;

import java.util.ArrayList;
import java.util.List;

public class PreConsultationFormResponseVo {
    private String formId;
    /**
     * Starts as an empty list, not null, until something sets it.
     */
    private List<Field> fields = new ArrayList<>();

    public String getFormId() {
        return formId;
    }

    public List<Field> getFields() {
        return fields;
    }
}
