/*
 * Generic status-and-message answer; RequestManager also reads its message to fill error alerts.
 */
package com.cybetor.pojos;

public class NormalResponseVo {
    private boolean status;
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
