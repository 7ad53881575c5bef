/*
 * Robolectric tests of the notes screen opened from the launcher menu. Client notes are listed
 * first, and a segment switch shows personal notes. AddNote creates a note or edits the tapped
 * one. Saving finishes AddNote, and the test delivers its result to NotesList by hand; the list
 * then reloads behind a progress dialog, so each step waits for that dialog before it reads rows.
 * The server's saved notes are read back to check that an edit keeps a note's ids.
 */
package com.fenvarix.notes;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvarix.AppTest;
import com.fenvarix.R;
import com.fenvarix.ServerMethod;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class NotesListTest extends AppTest {

    private NotesList openNotes() throws Exception {
        Activity launcher = startApp();
        shadowOf(launcher).clickMenuItem(R.id.section_notes);
        // next returns the notes activity started from the launcher, and waiting for the load
        // means callers see a filled list.
        NotesList notes = next(launcher, NotesList.class);
        waitForLoad();
        return notes;
    }

    /** The list loads in an AsyncTask, on a real thread, behind its progress dialog. */
    private static void waitForLoad() throws Exception {
        // The condition holds once the latest dialog is no progress dialog or is no longer
        // showing, so it holds before any dialog appears as well.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Saves the opened editor and hands its result back to the list, which reloads. */
    private void save(NotesList notes, AddNote addNote) throws Exception {
        saveButton(addNote).performClick();
        waitFor(addNote::isFinishing);
        // The editor's result is not handed back on its own here; passing its start intent lets
        // the notes activity match the result to its request, and it then reloads.
        shadowOf(notes).receiveResult(addNote.getIntent(), shadowOf(addNote).getResultCode(), null);
        waitForLoad();
    }

    private static View saveButton(AddNote addNote) {
        // The action bar's custom view is what acts as the save button.
        return addNote.getSupportActionBar().getCustomView();
    }

    private View row(NotesList notes, int i) {
        ListView list = notes.findViewById(R.id.notelistview);
        // getView with no view to reuse builds a fresh row each call, so a row can be read whether
        // or not the ListView laid it out.
        return list.getAdapter().getView(i, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsClientAndPersonalNotesAndAddsOne() throws Exception {
        NotesList notes = openNotes();
        assertEquals("Notes", notes.getTitle().toString());
        assertEquals(1, notes.adapter_noteList.size());
        View row = row(notes, 0);
        assertEquals("Color formula", text(row, R.id.note_title));
        // The date is spread over three views, day name, day of month and month, so they are
        // joined before the compare.
        assertEquals("Tue 1 Dec", text(row, R.id.textViewNoteDayName) + " " + text(row, R.id.note_date) + " " + text(row, R.id.textViewNoteMonth));
        assertEquals("Main Street Salon", text(row, R.id.textViewLocation));

        notes.findViewById(R.id.seg_personal).performClick();
        assertEquals("Order supplies", text(row(notes, 0), R.id.note_title));
        assertEquals(View.VISIBLE, notes.addBtn.getVisibility());
        assertEquals("+ Add", notes.addBtn.getText().toString());
        notes.addBtn.performClick();
        AddNote addNote = next(notes, AddNote.class);
        // An editor opened from the personal segment hides the client name view.
        assertEquals(View.GONE, addNote.findViewById(R.id.tv_client_name).getVisibility());
        addNote.etTitle.setText("Call supplier");
        addNote.etDesc.setText("Before Friday");
        save(notes, addNote);
        assertEquals(2, notes.adapter_noteList.size());
        // The new note lands after the existing personal note, at index 1.
        assertEquals("Before Friday", text(row(notes, 1), R.id.note_desc));
    }

    @Test
    public void anEditedNoteKeepsItsIdsAndAnEmptyTitleIsRefused() throws Exception {
        NotesList notes = openNotes();
        ListView list = notes.findViewById(R.id.notelistview);
        list.performItemClick(row(notes, 0), 0, 0);
        AddNote addNote = next(notes, AddNote.class);
        assertEquals("Ann Lee", ((TextView) addNote.findViewById(R.id.tv_client_name)).getText().toString());
        assertEquals("6N + 20 vol, 35 min", addNote.etDesc.getText().toString());

        // A title of one space counts as empty: the save is refused with a toast and the editor
        // stays open.
        addNote.etTitle.setText(" ");
        saveButton(addNote).performClick();
        assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast());
        assertFalse(addNote.isFinishing());

        addNote.etTitle.setText("Color formula 2");
        save(notes, addNote);
        assertEquals(1, notes.adapter_noteList.size());
        assertEquals("Color formula 2", text(row(notes, 0), R.id.note_title));
        // The staff note list is fetched straight from the server, outside the app, to see what
        // the edit stored.
        JSONArray saved = new JSONObject(ServerMethod.getSourceCode(server.url() + "notes/staff_note_list/?staff_id=7")).getJSONArray("Note");
        assertEquals(2, saved.length());
        JSONObject note = saved.getJSONObject(0);
        // The edited note still carries the same note, client and location ids it had before the
        // save.
        assertEquals("1 C-9 5001", note.getString("note_id") + " " + note.getString("client_id") + " " + note.getString("slc_id"));
    }

    @Test
    public void aStaffMemberWithoutNotesGetsTheAlert() throws Exception {
        // Signing in with a different session gives a staff member who has no notes, so the load
        // ends in the alert and an empty list.
        signIn("stubs/session-staff.json");
        NotesList notes = openNotes();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("No notes found", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, notes.adapter_noteList.size());
    }
}
