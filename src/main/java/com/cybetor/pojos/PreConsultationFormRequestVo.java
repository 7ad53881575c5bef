/*
 * Asks for a salon's pre-consultation form of one type under one form account; the three values
 * are set once and never change.
 */
package com.cybetor.pojos;

public class PreConsultationFormRequestVo {
    private final String salonId;
    private final String formType;
    private final String formAccountId;

    public PreConsultationFormRequestVo(String salonId, String formType, String formAccountId) {
        this.salonId = salonId;
        this.formType = formType;
        this.formAccountId = formAccountId;
    }
}
