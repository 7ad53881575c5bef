package com.cybetor.constants;

import com.cybetor.ui.managers.UserManager;

public class Constants {

    /**
     * Salons whose owner dashboard has its own set of tabs, by salon id.
     */
    public enum Salons {
        MATTHEW_MICHAELS_EXPERIENCE("1201"),
        TRU_SALON("1202"),
        ROOTS_SALON("1203");

        private final String salonId;

        Salons(String salonId) {
            this.salonId = salonId;
        }

        public boolean isMatchesLoggedInSalon() {
            return salonId.equals(UserManager.getMySalon().getSalonId().trim());
        }
    }
}
