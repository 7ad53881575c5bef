/*
 * One service sold: client name, description, date, price and quantity, all as text and null until
 * filled; price and quantity need parsing before any arithmetic.
 */
package com.fenvarix.pojos;

public class StaffServiceSale {
    private String clientName;
    private String description;
    private String serviceDate;
    private String price;
    private String quantity;

    public String getClientName() {
        return clientName;
    }

    public String getDescription() {
        return description;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }
}
