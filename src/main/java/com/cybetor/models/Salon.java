/*
 * Salon record with an id, a name and an integration type; the type decides which
 * IntegrationTypeConstants the salon's requests use.
 */
package com.cybetor.models;

import com.cybetor.constants.MikalConstants;
import com.cybetor.constants.MillConstants;
import com.cybetor.interfaces.IntegrationTypeConstants;

public class Salon {
    public String salonId;
    private String name;
    private String integrationType;
    public boolean isSelected;

    public String getSalonId() {
        return salonId;
    }

    public String getName() {
        return name;
    }

    public boolean isMillennium() {
        // The literal comes first, so a null integration type yields false rather than throwing,
        // and case is ignored, so "MILLENNIUM" also matches.
        return "millennium".equalsIgnoreCase(integrationType);
    }

    public boolean isMindbody() {
        return "mindbody".equalsIgnoreCase(integrationType);
    }

    public boolean isMikal() {
        return "mikal".equalsIgnoreCase(integrationType);
    }

    /** Mikal salons use MikalConstants; Millennium and Mindbody salons use MillConstants. */
    public IntegrationTypeConstants getIntegrationTypeConstants() {
        // Anything that is not Mikal, including a null or unknown type, falls through to
        // MillConstants.
        return isMikal() ? MikalConstants.getInstance() : MillConstants.getInstance();
    }
}
