/*
 * Immutable appointment row holding service, employee name and date, all strings set at
 * construction and read back through getters, with no parsing or formatting done on them.
 */
package com.cybetor.models.appointments.locations.response;

public class Appointment {
    private String service;
    private String iempname;
    private String appointmentdate;

    public Appointment(String service, String iempname, String appointmentdate) {
        this.service = service;
        this.iempname = iempname;
        this.appointmentdate = appointmentdate;
    }

    public String getService() {
        return service;
    }

    public String getIempname() {
        return iempname;
    }

    public String getAppointmentdate() {
        return appointmentdate;
    }
}
