/*
 * One level's row of figures: level name, referrals, repeats, prebook, chemicals, additional,
 * service sales, retailGuest and commission, all as text. There are no setters or constructor
 * arguments, so until the fields are filled by other means every getter returns null.
 */
package com.fenvarix.pojos;

public class OSLDataItem {
    private String levelName;
    private String referrals;
    private String repeats;
    private String prebook;
    private String chemicals;
    private String additional;
    private String serviceSales;
    private String retailGuest;
    private String commission;

    public String getLevelName() {
        return levelName;
    }

    public String getReferrals() {
        return referrals;
    }

    public String getRepeats() {
        return repeats;
    }

    public String getPrebook() {
        return prebook;
    }

    public String getChemicals() {
        return chemicals;
    }

    public String getAdditional() {
        return additional;
    }

    public String getServiceSales() {
        return serviceSales;
    }

    public String getRetailGuest() {
        return retailGuest;
    }

    public String getCommission() {
        return commission;
    }
}
