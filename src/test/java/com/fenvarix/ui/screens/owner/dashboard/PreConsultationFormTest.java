/*
 * Opens the pre-consultation form from the launcher menu and fills its two fields. Submitting
 * through the action bar's done item sends the form id and the fields, in order, to the server,
 * clears the fields and shows a saved alert. Another test checks that no submission is sent while
 * the form has not loaded or while a field is empty. Menu items are picked through the toolbar's
 * own menu, as a tap would.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.app.Dialog;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvarix.AppTest;
import com.fenvarix.MainActivity;
import com.fenvarix.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PreConsultationFormTest extends AppTest {

    private MainActivity activity;
    private LinearLayout form;

    /**
     * Opens the form from the launcher's menu and waits for the salon's two fields.
     */
    private void openForm() throws Exception {
        activity = startApp();
        menu(R.id.section_pcf);
        // ll_parent is missing until the form's view exists, and it is filled only when the
        // salon's fields arrive, so both are checked.
        waitFor(() -> activity.findViewById(R.id.ll_parent) != null && ((LinearLayout) activity.findViewById(R.id.ll_parent)).getChildCount() == 2);
        form = activity.findViewById(R.id.ll_parent);
        assertEquals("Hair type", ((TextView) form.getChildAt(0).findViewById(R.id.tv_pcf)).getText().toString());
        assertEquals("Allergies", ((TextView) form.getChildAt(1).findViewById(R.id.tv_pcf)).getText().toString());
    }

    private EditText field(int i) {
        return form.getChildAt(i).findViewById(R.id.et_pcf);
    }

    /**
     * Picks the item from the action bar's own menu, as a user does.
     */
    private void menu(int id) throws Exception {
        // The app bar here is a Toolbar with appcompat's action_bar id, and its items are added
        // after start, hence the wait.
        Toolbar bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        waitFor(() -> bar.getMenu().findItem(id) != null);
        // performIdentifierAction runs the same handler a tap on the item runs.
        bar.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void submitsTheEnteredValuesThenClearsTheFields() throws Exception {
        openForm();
        field(0).setText("Curly");
        field(1).setText("None");
        menu(R.id.action_done);
        // The alert appears only once the server has answered the submission.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        JsonObject sent = server.formSubmissions().get(0);
        assertEquals("55", sent.get("formId").getAsString());
        // Each field is sent as its id and value, in the order the fields are shown.
        assertEquals("[{\"fieldId\":\"1\",\"value\":\"Curly\"},{\"fieldId\":\"2\",\"value\":\"None\"}]", sent.get("fields").toString());
        assertEquals("", field(0).getText().toString());
        assertEquals("", field(1).getText().toString());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Form saved", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void anEmptyFieldOrAFormNotYetCameStopsTheSubmit() throws Exception {
        // Holding the server's monitor, the form is opened and submitted before its fields can
        // arrive, which must not send anything.
        synchronized (server) {
            activity = startApp();
            menu(R.id.section_pcf);
            menu(R.id.action_done);
        }
        // openForm starts a new app, in which the form loads normally.
        openForm();
        field(0).setText("Curly");
        menu(R.id.action_done);
        assertEquals("Please Enter All Fields", ShadowToast.getTextOfLatestToast());
        // The pause gives a stray request time to reach the server before the test checks that
        // none came from either attempt.
        Thread.sleep(300);
        assertTrue(server.formSubmissions().isEmpty());
    }
}
