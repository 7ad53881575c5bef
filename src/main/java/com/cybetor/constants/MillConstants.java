/*
 * Supplies a second implementation of the IntegrationTypeConstants strings, with its own base URL,
 * web-service paths and period and tab keys for owner and staff reports. The values are instance
 * fields set when the single object is constructed. Each overridden getter returns either a field
 * or a literal, and many of the later getters carry their value only as a literal in the return
 * statement. Callers reach the object through getInstance, which builds it lazily on the first
 * call and then keeps returning it. Unlike MikalConstants, every getter here returns a non-null
 * string, although several of those strings are empty.
 */
package com.cybetor.constants;

import com.cybetor.interfaces.IntegrationTypeConstants;

public final class MillConstants implements IntegrationTypeConstants
{
    /**
     * Holds the one shared object. It stays null until getInstance first runs, and no other member
     * assigns it.
     */
    private static MillConstants instance = null;
	//Base Url
    private  final String baseUrl="https://dashboard.example/";
	//Owner Dashboard Constants
    private  final String odMethodUrl="OwnerDashboardWs/getOwnerDashboardWs/";
    /**
     * Owner dashboard keys start with a capital letter here, for example Today and Lastweek. The
     * staff dashboard keys below are mostly lowercase, so the two sets are not interchangeable.
     */
    private  final String odToday="Today";
    private  final String odLastWeek="Lastweek";
    private  final String odMonthly="Monthly";
    private  final String odLastMonth="Lastmonth";
    private  final String odLast90Days="Last90days";
    private  final String odYearly="Yearly";
    
    //Owner IGraph Constants
    private  final String oigMethodUrl="OwnerGraphsWs/getInernalGraph/";
    
    	//internal grapgh top tabs part
    private  final String oigttMonthly="Monthly";
    /**
     * This value uses a lowercase d in Last90days, while sigttLast90Days uses an uppercase D. Each
     * has its own field.
     */
    private  final String oigttLast90Days="Last90days";
    private  final String oigttYearly="Yearly";
    	//internal grapgh graph tabs part
    private  final String oiggtService="Service";
    private  final String oiggtRetail="Retail";
    private  final String oiggtTotalRevenue="Total Revenue";
    private  final String oiggtColor="% COLOR";
    private  final String oiggtRpct="RPCT";
    private  final String oiggtGiftCards="Gift Cards";
    /**
     * These owner graph keys are lowercase identifiers without spaces, unlike the display-style
     * labels just above them such as Total Revenue.
     */
    private  final String oiggtRebook="rebook";
    private  final String oiggtPercentbooked="percentbooked";
    private  final String oiggtNewcustomer="newcustomer";
    private  final String oiggtExistingcustomer="existingcustomer";
    private  final String oiggtRpst="rpst";
    private  final String oiggtRuct="ruct";
    private  final String oiggtTablewise="tablewise";
    
  //Owner Service and Returns Constants
    private  final String osrMethodUrl="";
    /**
     * The owner service-and-returns path and its range keys are empty strings, so their getters
     * return "".
     */
    private  final String osrdrDay="";				//service date range Day tab
    private  final String osrdrLastWeeks="";				//service date range last week's tab
    private  final String osrdrLastMonth="";			//service date range last month tab
    private  final String osrdrCurrentMonth="";		//service date range current month tab
    
    //Staff Dashboard Constants
    private  final String sdMethodUrl="StaffDashboardWs/getStaffDashboardWs/";
    private  final String sdToday="today";
    private  final String sdLastWeek="lastweek";
    /**
     * sdMonthly is capitalized while its neighbouring staff keys are lowercase. Each key is
     * returned exactly as written.
     */
    private  final String sdMonthly="Monthly";
    private  final String sdLastMonth="lastmonth";
    private  final String sdLast90Days="last90days";
    
    
    
    //Staff IGraph Constants
    private  final String sigMethodUrl="StaffGraphsWs/getInernalGraph/";
    
    	//internal grapgh top tabs part
    private  final String sigttMonthly="Monthly";
    private  final String sigttLast90Days="Last90Days";
    private  final String sigttYearly="Yearly";
    	//internal grapgh graph tabs part
    private  final String siggtPreBook="Prebook%";
    private  final String siggtRpct="RPCT";
    private  final String siggtColor="Color";
    private  final String siggtReBook="";
    private  final String siggtBooked="percentage_booked";
    private  final String siggtRetail="";
    private  final String siggtAvgServiceTicket="Avg Servic Tkt";
    private  final String siggtAvgRetailTicket="AVG Retail";
    private  final String siggtService="";
    private  final String siggtRpst="";
    private  final String siggtRuct="";
    private  final String siggtServiceandretail="";
    
    //Staff Service And Retail Report Constants
    private  final String ssrMethodUrl="ServiceAndRetailreportsWs/getServiceAndRetailreports";
    /**
     * ssrMethodUrl has no trailing slash, unlike the other paths. The range keys mix styles, from
     * plain words such as day to underscored ones such as last_month.
     */
    private  final String ssrdrDay="day";
    private  final String ssrdrLastWeeks="lastweeks";		// service date range last week's
    private  final String ssrdrLastMonth="last_month";		// service date range last month
    private  final String ssrdrCurrentMonth="current_month";	// service date range current month
    
    
    
    //Staff Constants
    
    	//Prebook tile Title Text
    	private  String staffPrebookTileTitleText="Prebook%";
    	//Retail tile Title Text
    	private  String staffRetailTileTitleText="Retail";
    	//Avg Service Ticket Title Text
    	private  String staffAvgServiceTktTileTitleText="Avg Servic Tkt";
    	
    	
    
    /**
     * Private so that objects of this class come only from getInstance.
     */
    private MillConstants()
    {
            //private constructor
    }
    
    /**
     * Each getter from here to getSiggtServiceandretail returns its matching field as stored,
     * without any computation.
     */
    @Override
	public String getBaseUrl() {
		return baseUrl;
	}

	@Override
	public String getOdMethodUrl() {
		return odMethodUrl;
	}

	@Override
	public String getOdToday() {
		return odToday;
	}

	@Override
	public String getOdLastWeek() {
		return odLastWeek;
	}

	@Override
	public String getOdMonthly() {
		return odMonthly;
	}

	@Override
	public String getOdLastMonth() {
		return odLastMonth;
	}

	@Override
	public String getOdLast90Days() {
		return odLast90Days;
	}

	@Override
	public String getOdYearly() {
		return odYearly;
	}

	@Override
	public String getOigMethodUrl() {
		return oigMethodUrl;
	}

	@Override
	public String getOigttMonthly() {
		return oigttMonthly;
	}

	@Override
	public String getOigttLast90Days() {
		return oigttLast90Days;
	}

	@Override
	public String getOigttYearly() {
		return oigttYearly;
	}

	@Override
	public String getOiggtService() {
		return oiggtService;
	}

	@Override
	public String getOiggtRetail() {
		return oiggtRetail;
	}

	@Override
	public String getOiggtTotalRevenue() {
		return oiggtTotalRevenue;
	}

	@Override
	public String getOiggtColor() {
		return oiggtColor;
	}

	@Override
	public String getOiggtRpct() {
		return oiggtRpct;
	}

	@Override
	public String getOiggtGiftCards() {
		return oiggtGiftCards;
	}

	@Override
	public String getOsrMethodUrl() {
		return osrMethodUrl;
	}

	@Override
	public String getOsrdrDay() {
		return osrdrDay;
	}

	@Override
	public String getOsrdrLastWeeks() {
		return osrdrLastWeeks;
	}

	@Override
	public String getOsrdrLastMonth() {
		return osrdrLastMonth;
	}

	@Override
	public String getOsrdrCurrentMonth() {
		return osrdrCurrentMonth;
	}

	@Override
	public String getSdMethodUrl() {
		return sdMethodUrl;
	}

	@Override
	public String getSdToday() {
		return sdToday;
	}

	@Override
	public String getSdLastWeek() {
		return sdLastWeek;
	}

	@Override
	public String getSdMonthly() {
		return sdMonthly;
	}

	@Override
	public String getSdLastMonth() {
		return sdLastMonth;
	}

	@Override
	public String getSdLast90Days() {
		return sdLast90Days;
	}

	@Override
	public String getSigMethodUrl() {
		return sigMethodUrl;
	}

	@Override
	public String getSigttMonthly() {
		return sigttMonthly;
	}

	@Override
	public String getSigttLast90Days() {
		return sigttLast90Days;
	}

	@Override
	public String getSigttYearly() {
		return sigttYearly;
	}

	@Override
	public String getSiggtPreBook() {
		return siggtPreBook;
	}

	@Override
	public String getSiggtRpct() {
		return siggtRpct;
	}

	@Override
	public String getSiggtColor() {
		return siggtColor;
	}

	@Override
	public String getSiggtReBook() {
		return siggtReBook;
	}

	@Override
	public String getSiggtBooked() {
		return siggtBooked;
	}

	@Override
	public String getSiggtRetail() {
		return siggtRetail;
	}

	@Override
	public String getSiggtAvgServiceTicket() {
		return siggtAvgServiceTicket;
	}

	@Override
	public String getSiggtAvgRetailTicket() {
		return siggtAvgRetailTicket;
	}

	@Override
	public String getSsrMethodUrl() {
		return ssrMethodUrl;
	}

	@Override
	public String getSsrdrDay() {
		return ssrdrDay;
	}

	@Override
	public String getSsrdrLastWeeks() {
		return ssrdrLastWeeks;
	}

	@Override
	public String getSsrdrLastMonth() {
		return ssrdrLastMonth;
	}

	@Override
	public String getSsrdrCurrentMonth() {
		return ssrdrCurrentMonth;
	}

	/**
	 * The rebook through tablewise getters return the lowercase keys declared above.
	 */
	@Override
	public String getOiggtRebook() {
		return oiggtRebook;
	}

	@Override
	public String getOiggtPercentbooked() {
		return oiggtPercentbooked;
	}

	@Override
	public String getOiggtNewcustomer() {
		return oiggtNewcustomer;
	}

	@Override
	public String getOiggtExistingcustomer() {
		return oiggtExistingcustomer;
	}

	@Override
	public String getOiggtRpst() {
		return oiggtRpst;
	}

	@Override
	public String getOiggtRuct() {
		return oiggtRuct;
	}

	@Override
	public String getOiggtTablewise() {
		return oiggtTablewise;
	}

	@Override
	public String getSiggtService() {
		return siggtService;
	}

	@Override
	public String getSiggtRpst() {
		return siggtRpst;
	}

	@Override
	public String getSiggtRuct() {
		return siggtRuct;
	}

	@Override
	public String getSiggtServiceandretail() {
		return siggtServiceandretail;
	}

	/**
	 * From here on, most getters return a literal instead of a field. To change one of these
	 * values, edit the return statement itself.
	 */
	@Override
	public String getSdYearly() {
		return "yearly";
	}

	/**
	 * Scorecard period keys are capitalized, as in Today and Thisweek. They are distinct from the
	 * dashboard keys, for example Thisweek here against Lastweek for the dashboard.
	 */
	@Override
	public String getOscToday() {
		return "Today";
	}

	@Override
	public String getOscThisWeek() {
		return "Thisweek";
	}

	@Override
	public String getOscLast90Days() {
		return "Last90days";
	}

	@Override
	public String getOscMonth() {
		return "Month";
	}

	@Override
	public String getOscYear() {
		return "Year";
	}

	/**
	 * The owner and staff scorecard paths differ only by the Owner segment in the service name,
	 * and both end with a slash.
	 */
	@Override
	public String getOwnerScigMethodUrl() {
		return "ScoreCardInternalGrpahsOwnerWs/getScoreCardInternalGrpahs/";
	}

	@Override
	public String getStaffScigMethodUrl() {
		return "ScoreCardInternalGrpahsWs/getScoreCardInternalGrpahs/";
	}

	@Override
	public String getOwnerSRMethodUrl() {
		return "OwnerSummitReportsWs/getOwnerSummitReportsWs/";
	}

	@Override
	public String getStaffSRMethodUrl() {
		return "StaffSummitReportsWs/getStaffSummitReportsWs/";
	}

	/**
	 * The owner and staff 180-day keys differ in case, Last180days against last180days. This
	 * follows the capitalized owner and lowercase staff pattern used above.
	 */
	@Override
	public String getOdLast180Days() {
		return "Last180days";
	}

	@Override
	public String getSdLast180Days() {
		return "last180days";
	}


	@Override
	public String getOwnerSLMethodUrl() {
		return "SummitLevelsWs/getSummitLevelWs/";
	}

	@Override
	public String getStaffSLMethodUrl() {
		return "SummitLevelsStaffWs/getSummitLevelStaffWs/";
	}

	/**
	 * The summit services and retail paths all share the SummitServicesWs prefix and differ only
	 * in the trailing method segment.
	 */
	@Override
	public String getStaffSummitServicesMethodUrl() {
		return "SummitServicesWs/getSummitServices/";
	}

	@Override
	public String getOwnerSummitServicesMethodUrl() {
		return "SummitServicesWs/getSummitOwnerServices/";
	}

	@Override
	public String getOwnerSummitRetailSalesMethodUrl() {
		return "SummitServicesWs/getSummitOwnerRetail/";
	}

	@Override
	public String getStaffSummitRetailSalesMethodUrl() {
		return "SummitServicesWs/getSummitRetailSales/";
	}

	/**
	 * These tile titles come from fields that are not declared final. No code in this class
	 * reassigns them.
	 */
	@Override
	public String getStaffPrebookTileTitleText() {
		return staffPrebookTileTitleText;
	}

	@Override
	public String getStaffRetailTileTitleText() {
		return staffRetailTileTitleText;
	}

	@Override
	public String getStaffAvgServiceTktTileTitleText() {
		return staffAvgServiceTktTileTitleText;
	}

	/**
	 * On the first call, instance is null, so a new object is created, stored and returned. Every
	 * later call returns that stored object.
	 */
	public static MillConstants getInstance()
    {
            if(instance == null)
            {
                    instance = new MillConstants();
            }       
                    return instance;
    }
    
    
    
}
