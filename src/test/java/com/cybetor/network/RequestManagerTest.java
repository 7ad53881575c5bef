/*
 * Checks that a failed request shows an alert titled Error with a message and never calls back,
 * once for a server error answer and once with no server listening.
 */
package com.cybetor.network;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.fenvarix.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class RequestManagerTest extends AppTest {

    /**
     * Asks url for something and returns the alert's message; the callback must not run.
     */
    private String alertFor(String url) throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The callback fails the test if the request ever reports success.
        new RequestManager(activity).getWSData(url, Collections.singletonMap("salon_id", "101"), s -> fail("called back with " + s));
        // The alert appears only after the request finishes, so the test polls until it exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Error", ((TextView) alert.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void anErrorAnswerShowsTheServersMessage() throws Exception {
        assertEquals("No data for Unknown/", alertFor(server.url() + "Unknown/"));
    }

    @Test
    public void noServerShowsAnAlertInsteadOfCrashing() throws Exception {
        int port;
        // Binding port 0 takes a free port, and closing the socket frees it again, so the request
        // finds nothing listening there.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        assertEquals("Please try again later", alertFor("http://127.0.0.1:" + port + "/"));
    }
}
