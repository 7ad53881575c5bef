/*
 * Package-private pair of a year figure and a month figure, fixed at construction.
 */
package com.fenvarix.pojos;

class CalculatedData {
    private final double yearVal;
    private final double monthVal;

    CalculatedData(double yearVal, double monthVal) {
        this.yearVal = yearVal;
        this.monthVal = monthVal;
    }

    double getYearVal() {
        return yearVal;
    }

    double getMonthVal() {
        return monthVal;
    }
}
