/*
 * A report period given by a start date and an end date, both kept as text.
 */
package com.cybetor.pojos;

public class StaffScoreCardReportsVo {
    private String startDate;
    private String endDate;
}
