/*
 * Builds one report row from a JSON object keyed by English month names. For each month present,
 * it reads the number stored under a given key, keeps raw and formatted per-month values, and
 * totals them. The constructor turns the total and the average per present month into display
 * strings. It rounds or uses two decimals, optionally uses currency or a percent suffix, and shows
 * "-" when hidden. The shorter constructors pass false for every flag and a null goal.
 */
package com.fenvarix.pojos;

import android.text.TextUtils;

import com.cybetor.utils.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class SRDataItem implements Serializable{

    String title;
    String yearData;
    String monthData;

    /**
     * This order drives iteration, so both maps hold months in calendar order. The names must
     * match the JSON keys exactly.
     */
    final String[] monthLabels = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Filled during construction by getYearMonthData, only for months present in the JSON.
     */
    final LinkedHashMap<String, Double> monthDataHm = new LinkedHashMap<>();
    final LinkedHashMap<String, String> monthDataStringHm = new LinkedHashMap<>();
    private final String goal;
    private final boolean showDollor;
    private final boolean showPercentage;
    private final boolean showTwoDecimals;
    private final boolean hideYearData;
    private final boolean hideMonthData;
    private boolean monthItemClickable;

    public String getGoal() {
        return goal;
    }

    public boolean isShowDollor() {
        return showDollor;
    }

    public boolean isShowPercentage() {
        return showPercentage;
    }

    public boolean isShowTwoDecimals() {
        return showTwoDecimals;
    }

    public boolean isHideYearData() {
        return hideYearData;
    }

    public SRDataItem(String title, JsonObject dataJsonObj, String key){
        this(title, dataJsonObj, key, false,false, false, false, false, null, false);
    }

    public SRDataItem(String title, JsonObject dataJsonObj, String key, boolean showDollor, boolean showPercentage, boolean showTwoDecimals, boolean hideYearData){
        this(title, dataJsonObj, key, showDollor, showPercentage, showTwoDecimals, hideYearData, false, null, false);
    }

    public SRDataItem(String title, JsonObject dataJsonObj, String key, boolean showDollor, boolean showPercentage, boolean showTwoDecimals, boolean hideYearData, boolean hideMonthData, String goal, boolean monthItemClickable){
        // With a goal, the title gets a second line: "Sales" with goal "500" becomes "Sales\nGoal
        // : 500".
        this.title = goal != null ? title+"\nGoal : "+goal : title;
        this.goal = goal;
        this.showDollor = showDollor;
        this.showPercentage = showPercentage;
        this.showTwoDecimals = showTwoDecimals;
        this.hideYearData = hideYearData;
        this.hideMonthData = hideMonthData;
        this.monthItemClickable = monthItemClickable;
        // This must run after the flags are assigned, because addToMonthDataStringHm reads
        // showTwoDecimals, showDollor and showPercentage while filling the maps.
        CalculatedData clData = getYearMonthData(dataJsonObj, key);
        double yearVal = clData.getYearVal();
        double monthVal = clData.getMonthVal();
        // For example, a sum of 1234.5 over 3 months gives "1234.50" and "411.50" with two
        // decimals. Otherwise it gives "1235" and "412", since Math.round rounds halves up.
        if(showTwoDecimals){
            yearData = String.format("%.2f", yearVal);
            monthData = String.format("%.2f", monthVal);
        }else{
            yearVal = Math.round(yearVal);
            monthVal = Math.round(monthVal);
            yearData = ""+Math.round(yearVal);
            monthData = ""+Math.round(monthVal);
        }
        // Currency formatting replaces the plain string. Without two decimals it is given the
        // already rounded values.
        if(showDollor){
            yearData = Utils.formatWithCurrency(yearVal,true,showTwoDecimals);
            monthData = Utils.formatWithCurrency(monthVal,true,showTwoDecimals);
        }
        // The suffix is appended after any currency formatting, so both flags together give a
        // currency string ending in "%".
        if(showPercentage){
            yearData += "%";
            monthData += "%";
        }
        // Hiding applies last and overrides every other format.
        if(hideYearData){
            yearData = "-";
        }
        if(hideMonthData){
            monthData = "-";
        }
    }

    public String getTitle(){
        return title;
    }

    public String getYearData(){
        return yearData;
    }

    public String getMonthData(){
        return monthData;
    }

    public String[] getMonthLabels() {
        return monthLabels;
    }

    public LinkedHashMap<String, Double> getMonthDataHm() {
        return monthDataHm;
    }

    public LinkedHashMap<String, String> getMonthDataStringHm() {
        return monthDataStringHm;
    }

    /**
     * Months missing from the JSON are skipped entirely. A present month with no value for the
     * key, or an empty value, counts as 0. For example, January "10", March "" and nothing else
     * gives sum 10 over 2 months, average 5. A non-numeric value makes Double.parseDouble throw
     * out of the constructor.
     */
    private CalculatedData getYearMonthData(JsonObject dataJsonObj, String jsonKey) {
        double yearSum = 0;
        double monthAvg = 0;
        int numberOfMonths = 0;
        for (int i=0; i<monthLabels.length; i++) {
            if(dataJsonObj.has(monthLabels[i])){
                Utils.log(this,"jsonKey : "+jsonKey);
                JsonElement jsonElement = dataJsonObj.getAsJsonObject(monthLabels[i]).get(jsonKey);
                String asString;
                if(jsonElement != null){
                    asString = jsonElement.getAsString();
                }else {
                    asString = "0";
                }
                if (TextUtils.isEmpty(asString)){
                    asString = "0";
                }
                double aDouble = Double.parseDouble(asString);
                Utils.log(this,"aDouble : "+aDouble);
                monthDataHm.put(monthLabels[i], aDouble);
                addToMonthDataStringHm(monthLabels[i], aDouble);
                yearSum += aDouble;
                numberOfMonths++;
            }
        }
        Utils.log(this,"yearSum : "+yearSum);
        Utils.log(this,"numberOfMonths : "+numberOfMonths);
        // With no months present, the average stays 0 instead of dividing by zero.
        if (numberOfMonths!= 0) {
            monthAvg = yearSum / numberOfMonths;
        }
        return new CalculatedData(yearSum,monthAvg);
    }

    /**
     * Applies the same decimal, currency and percent rules as the constructor to a single month.
     * The hide flags are not applied here, so per-month strings are always filled.
     */
    private void addToMonthDataStringHm(String monthLabel, double aDouble) {
        String monthVal;
        if(showTwoDecimals){
            monthVal = String.format("%.2f", aDouble);
        }else{
            monthVal = ""+Math.round(aDouble);
        }
        if(showDollor){
            monthVal = Utils.formatWithCurrency(aDouble, true, showTwoDecimals);
        }
        if(showPercentage){
            monthVal += "%";
        }
        monthDataStringHm.put(monthLabel, monthVal);
    }

    public boolean isMonthItemClickable() {
        return monthItemClickable;
    }
}
