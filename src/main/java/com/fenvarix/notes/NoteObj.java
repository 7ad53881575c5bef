/*
 * Mutable bean for one note: location, id, title, date, text, image, client id, slc id and client
 * name, all kept as text with one getter and one setter each. Every value starts null and setters
 * accept any value without checks.
 */
package com.fenvarix.notes;

public class NoteObj {

    private String location, note_id, note_name, note_date, note_desc, note_image, client_id, slc_id, client_name;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getNote_id() {
        return note_id;
    }

    public void setNote_id(String note_id) {
        this.note_id = note_id;
    }

    public String getNote_name() {
        return note_name;
    }

    public void setNote_name(String note_name) {
        this.note_name = note_name;
    }

    public String getNote_date() {
        return note_date;
    }

    public void setNote_date(String note_date) {
        this.note_date = note_date;
    }

    public String getNote_desc() {
        return note_desc;
    }

    public void setNote_desc(String note_desc) {
        this.note_desc = note_desc;
    }

    public String getNote_image() {
        return note_image;
    }

    public void setNote_image(String note_image) {
        this.note_image = note_image;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getSlc_id() {
        return slc_id;
    }

    public void setSlc_id(String slc_id) {
        this.slc_id = slc_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }
}
