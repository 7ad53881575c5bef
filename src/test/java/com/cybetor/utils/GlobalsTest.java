/*
 * Checks how owner graph types map under two salons: the signed-in one, and one whose integration
 * type is mikal.
 */
package com.cybetor.utils;

import com.cybetor.models.requests.ServiceType;
import com.fenvarix.AppTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

public class GlobalsTest extends AppTest {

    @Test
    public void ownerGraphTypesComeFromTheSignedInSalonsIntegration() {
        assertEquals("Service|Retail|Total Revenue|% COLOR|RPCT|Gift Cards|rebook|percentbooked|newcustomer|existingcustomer|Other",
                ownerGraphTypes());
        // Under this salon, the rebook, booked, new guest and repeat guest types map to empty
        // strings, while the others keep their mapping and the unknown type passes through.
        setSetting("my_salon", "{salonId:'301',integrationType:'mikal'}");
        assertEquals("Service|Retail|Total Revenue|% COLOR|RPCT|Gift Cards|||||Other", ownerGraphTypes());
    }

    private static String ownerGraphTypes() {
        // Joining with bars lets one assertion check all eleven mappings in order.
        return Arrays.stream(new String[]{ServiceType.SERVICE, ServiceType.RETAIL, ServiceType.TOTAL_REVENUE, ServiceType.COLOR,
                        ServiceType.RPCT, ServiceType.GIFT_CARDS, ServiceType.REBOOK, ServiceType.BOOKED, ServiceType.NEW_GUEST,
                        ServiceType.REPEAT_GUEST, "Other"})
                .map(Globals::getOwnerGraphType).collect(Collectors.joining("|"));
    }
}
