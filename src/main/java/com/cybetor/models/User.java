/*
 * Role checks for a user, each comparing userType case-insensitively against a fixed name.
 */
package com.cybetor.models;

public class User {
    public String staffId;
    public String userType;
    /** An owner who also works as a stylist. */
    public boolean ownerEmployee;

    private boolean is(String type) {
        // The call is made on type, so a null userType gives false instead of throwing.
        return type.equalsIgnoreCase(userType);
    }

    public boolean isManager() {
        return is("manager");
    }

    public boolean isEmployee() {
        return is("employee");
    }

    public boolean isFrontDesk() {
        return is("front_desk");
    }

    public boolean isStylistOwner() {
        return is("owner") && ownerEmployee;
    }

    public boolean isOwnerOrStylistOwner() {
        // True for every owner, with or without ownerEmployee; the next method adds managers.
        return is("owner");
    }

    public boolean isOwnerOrManagerOrStylistOwner() {
        return is("owner") || is("manager");
    }
}
