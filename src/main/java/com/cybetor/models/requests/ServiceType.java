package com.cybetor.models.requests;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a String that names what a report measures; Globals maps it to each integration's graph
 * type.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface ServiceType {
    String SERVICE = "Service";
    String RETAIL = "Retail";
    String TOTAL_REVENUE = "Total Revenue";
    String GIFT_CARDS = "Gift Cards";
    String NEW_GUEST = "New Guest";
    String REPEAT_GUEST = "Repeat Guest";
    String RPCT = "Rpct";
    String BOOKED = "Booked";
    String REBOOK = "Rebook";
    String COLOR = "Color";
    String PREBOOK = "Prebook";
    String AVG_SERVICE_TICKET = "Avg Service Ticket";
    String AVG_RETAIL_TICKET = "Avg Retail Ticket";
}
