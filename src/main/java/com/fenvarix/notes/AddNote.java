/*
 * Form screen for one note: the title and text fields start from the intent's extras, and Save
 * sends them with the stored staff id and the note, client and slc ids to the notes server's
 * add_note address. Extras that are absent are put in the parameters as null. A blank title stops
 * the save with a toast; otherwise the request's callback sets RESULT_OK and closes the screen.
 */
package com.fenvarix.notes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybetor.network.RequestManager;
import com.cybetor.utils.Config;
import com.cybetor.utils.Globals;
import com.cybetor.utils.Utils;
import com.fenvarix.BaseActivity;
import com.fenvarix.R;

import java.util.HashMap;

/**
 * Adds a note, or updates the one NotesList hands over ("status" "update"), and ends with
 * RESULT_OK once the server has saved it.
 */
public class AddNote extends BaseActivity {

    EditText etTitle, etDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any status other than "update", including none, is treated as adding.
        setActionBarTitleText("update".equals(getIntent().getStringExtra("status")) ? "Edit Note" : "Add Note");
        // Must come before getTextView, which is null until this call.
        setRightSideElement(RIGHT_TEXT);
        getTextView().setText("Save");
        getTextView().setOnClickListener(v -> save());

        etTitle = findViewById(R.id.et_note_title);
        etDesc = findViewById(R.id.et_note_desc);
        // Without extras the fields start empty, since setText of null shows nothing.
        etTitle.setText(getIntent().getStringExtra("note_title"));
        etDesc.setText(getIntent().getStringExtra("note_desc"));
        TextView tvClientName = findViewById(R.id.tv_client_name);
        tvClientName.setText(getIntent().getStringExtra("client_name"));
        // The client name shows only when the caller sets showSelectClient to true.
        tvClientName.setVisibility(getIntent().getBooleanExtra("showSelectClient", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.addnote;
    }

    private void save() {
        // Only the title is required, and whitespace alone counts as blank; the text may be empty.
        if (etTitle.getText().toString().trim().isEmpty()) {
            Utils.toast(this, "Please enter a title");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Empty text when no staff id is stored.
        params.put("staff_id", Globals.loadPreferences(this, "staff_id"));
        // Sent as typed, without trimming.
        params.put("note_name", etTitle.getText().toString());
        params.put("note", etDesc.getText().toString());
        params.put("status", getIntent().getStringExtra("status"));
        params.put("note_id", getIntent().getStringExtra("note_id"));
        params.put("client_id", getIntent().getStringExtra("client_id"));
        params.put("slc_id", getIntent().getStringExtra("slc_id"));
        // The address is built from the notes_url setting at the moment of saving.
        new RequestManager(this).getWSData(Config.getNotesUrl(this) + "add_note/", params, s -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
    }
}
