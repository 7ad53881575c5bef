/*
 * Single-result callback; RequestManager always invokes it on the main thread.
 */
package com.cybetor.models.reports;

public interface OnResponse<T> {
    void onResponse(T response);
}
