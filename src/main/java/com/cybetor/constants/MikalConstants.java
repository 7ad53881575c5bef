/*
 * Supplies the fixed strings for one integration behind the IntegrationTypeConstants interface: a
 * base URL, relative web-service paths, and the period and tab keys that go with each owner and
 * staff report. The values sit in instance fields that are set when the single object is built,
 * and each overridden getter returns either one field or a literal. Callers get the object through
 * getInstance, which creates it on the first call and returns that same object afterwards. Because
 * the getters are typed by the interface, code that uses the interface can receive this class or
 * another implementation unchanged. Many keys here are empty strings, and a block of getters near
 * the end returns null.
 */
package com.cybetor.constants;

import com.cybetor.interfaces.IntegrationTypeConstants;

public final class MikalConstants implements IntegrationTypeConstants
{
    /**
     * Holds the one shared object. It stays null until the first getInstance call, and getInstance
     * is the only member that writes it.
     */
    private static MikalConstants instance = null;
	//Base Url
    private  final String baseUrl="http://203.0.113.10/~reports/";
	//Owner Dashboard Constants
    private  final String odMethodUrl="MikalOwnerDashboardWs/getOwnerDashboardWs/";
    /**
     * Owner dashboard period keys are all lowercase words in this class, and their getters return
     * them as stored.
     */
    private  final String odToday="today";
    private  final String odLastWeek="lastweek";
    private  final String odMonthly="monthly";
    private  final String odLastMonth="lastmonth";
    private  final String odLast90Days="last90days";
    private  final String odYearly="yearly";
    
    //Owner IGraph Constants
    private  final String oigMethodUrl="MikalOwnerGraphsWs/getInernalGraph/";
    
    	//internal grapgh top tabs part
    private  final String oigttMonthly="Monthly";
    /**
     * This value is spelled Last90days with a lowercase d, while sigttLast90Days further down uses
     * an uppercase D. They are separate fields, so editing one leaves the other unchanged.
     */
    private  final String oigttLast90Days="Last90days";
    private  final String oigttYearly="Yearly";
    	//internal grapgh graph tabs part
    private  final String oiggtService="Service";
    /**
     * Graph tab labels can contain spaces and symbols such as % and are returned verbatim, with no
     * trimming or encoding in this class.
     */
    private  final String oiggtRetail="Retail";
    private  final String oiggtTotalRevenue="Total Revenue";
    private  final String oiggtColor="% COLOR";
    private  final String oiggtRpct="RPCT";
    private  final String oiggtGiftCards="Gift Cards";
    /**
     * From here to oiggtTablewise every owner graph tab key is an empty string, so the matching
     * getters return "" rather than null.
     */
    private  final String oiggtRebook="";
    private  final String oiggtPercentbooked="";
    private  final String oiggtNewcustomer="";
    private  final String oiggtExistingcustomer="";
    private  final String oiggtRpst="";
    private  final String oiggtRuct="";
    private  final String oiggtTablewise="";
    
  //Owner Service and Returns Constants
    private  final String osrMethodUrl="";
    /**
     * The owner service-and-returns path and its range keys are all empty strings in this class.
     */
    private  final String osrdrDay="";				//service date range Day tab
    private  final String osrdrLastWeeks="";				//service date range last week's tab
    private  final String osrdrLastMonth="";			//service date range last month tab
    private  final String osrdrCurrentMonth="";		//service date range current month tab
    
    //Staff Dashboard Constants
    private  final String sdMethodUrl="StaffDashboardWs/getStaffDashboardWs/";
    /**
     * Staff dashboard keys reuse the same lowercase words as the owner dashboard keys above. They
     * are still kept as separate fields.
     */
    private  final String sdToday="today";
    private  final String sdLastWeek="lastweek";
    private  final String sdMonthly="monthly";
    private  final String sdLastMonth="lastmonth";
    private  final String sdLast90Days="last90days";
    
    
    
    //Staff IGraph Constants
    private  final String sigMethodUrl="StaffGraphsWs/getInernalGraph/";
    
    	//internal grapgh top tabs part
    private  final String sigttMonthly="Monthly";
    private  final String sigttLast90Days="Last90Days";
    private  final String sigttYearly="Yearly";
    	//internal grapgh graph tabs part
    private  final String siggtPreBook="";
    private  final String siggtRpct="RPCT";
    private  final String siggtColor="Color";
    private  final String siggtReBook="Rebook%";
    private  final String siggtBooked="";
    private  final String siggtRetail="% Buying Retail";
    private  final String siggtAvgServiceTicket="Avg Servic Tkt";
    private  final String siggtAvgRetailTicket="AVG Retail";
    private  final String siggtService="";
    private  final String siggtRpst="";
    private  final String siggtRuct="RUCT";
    private  final String siggtServiceandretail="";
    
    //Staff Service And Retail Report Constants
    private  final String ssrMethodUrl="StaffServiceAndRetailreportsWs/getServiceAndRetailreports";
    /**
     * Unlike the other method paths in this class, ssrMethodUrl has no trailing slash. Its range
     * keys are plain lowercase words without separators.
     */
    private  final String ssrdrDay="today";
    private  final String ssrdrLastWeeks="lastweek";		// service date range last week's
    private  final String ssrdrLastMonth="lastmonth";		// service date range last month
    private  final String ssrdrCurrentMonth="currentmonth";	// service date range current month
    
    
    
    //Staff Constants
    
    	//Prebook tile Title Text
    	private  String staffPrebookTileTitleText="Prebook%";
    	//Avg Service Ticket Title Text
    	private  String staffAvgServiceTktTileTitleText="Avg Servic Tkt";
    	
    	
    
    /**
     * Private so that getInstance is the only way to obtain an instance from outside the class.
     */
    private MikalConstants()
    {
            //private constructor
    }
    
    /**
     * Each overridden getter from here returns its matching field exactly as stored. None of them
     * computes, copies or caches a value.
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
	 * The getters for oiggtRebook through oiggtTablewise all return the empty strings set above.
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
	 * Returns an empty literal instead of a field, because this class declares no sdYearly field.
	 */
	@Override
	public String getSdYearly() {
		return "";
	}

	/**
	 * This getter and every getter through getStaffSummitRetailSalesMethodUrl return null rather
	 * than an empty string. A caller that calls a method on the result without a null check gets a
	 * NullPointerException.
	 */
	@Override
	public String getOscToday() {
		return null;
	}

	@Override
	public String getOscThisWeek() {
		return null;
	}

	@Override
	public String getOscLast90Days() {
		return null;
	}

	@Override
	public String getOscMonth() {
		return null;
	}

	@Override
	public String getOscYear() {
		return null;
	}

	@Override
	public String getOwnerScigMethodUrl() {
		return null;
	}

	@Override
	public String getStaffScigMethodUrl() {
		return null;
	}

	@Override
	public String getOwnerSRMethodUrl() {
		return null;
	}

	@Override
	public String getStaffSRMethodUrl() {
		return null;
	}

	@Override
	public String getOdLast180Days() {
		return null;
	}

	@Override
	public String getSdLast180Days() {
		return null;
	}

	@Override
	public String getOwnerSLMethodUrl() {
		return null;
	}

	@Override
	public String getStaffSLMethodUrl() {
		return null;
	}

	@Override
	public String getStaffSummitServicesMethodUrl() {
		return null;
	}

	@Override
	public String getOwnerSummitServicesMethodUrl() {
		return null;
	}

	@Override
	public String getOwnerSummitRetailSalesMethodUrl() {
		return null;
	}

	@Override
	public String getStaffSummitRetailSalesMethodUrl() {
		return null;
	}

	/**
	 * Returns a field that is not declared final. No code in this class reassigns it, so it keeps
	 * its declared text.
	 */
	@Override
	public String getStaffPrebookTileTitleText() {
		return staffPrebookTileTitleText;
	}

	/**
	 * Returns a literal rather than a field. The text equals the oiggtRetail value.
	 */
	@Override
	public String getStaffRetailTileTitleText() {
		return "Retail";
	}

	@Override
	public String getStaffAvgServiceTktTileTitleText() {
		return staffAvgServiceTktTileTitleText;
	}

	/**
	 * On the first call, instance is null, so a new object is stored and returned. Later calls
	 * skip the branch and return that stored object.
	 */
	public static MikalConstants getInstance()
    {
            if(instance == null)
            {
                    instance = new MikalConstants();
            }       
                    return instance;
    }
    
    
    
}
