/*
 * One staff member's picture address, name and service sales, all as text, read-only and null
 * until filled.
 */
package com.fenvarix.pojos;

public class OwnerServiceSale {
    private String image;
    private String empName;
    private String serviceSales;

    public String getImage() {
        return image;
    }

    public String getEmpName() {
        return empName;
    }

    public String getServiceSales() {
        return serviceSales;
    }
}
