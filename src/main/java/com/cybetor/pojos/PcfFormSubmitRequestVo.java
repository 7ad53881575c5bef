/*
 * Holds one form submission for sending: the filled fields, the form's status, and the form, form
 * account, salon and client ids, each fixed in the constructor.
 */
package com.cybetor.pojos;

import java.util.List;

public class PcfFormSubmitRequestVo {
    private final List<FieldsList> fields;
    private final String formStatus;
    private final String formId;
    private final String formAccountId;
    private final String salonId;
    private final String clientId;

    public PcfFormSubmitRequestVo(List<FieldsList> fields, String formStatus, String formId, String formAccountId, String salonId, String clientId) {
        // Stores the caller's list itself, not a copy, so later changes to that list show here.
        this.fields = fields;
        this.formStatus = formStatus;
        this.formId = formId;
        this.formAccountId = formAccountId;
        this.salonId = salonId;
        this.clientId = clientId;
    }
}
