/*
 * Shows a staff member's notes in one list that switches between client notes and personal notes.
 * GetMyNotesList fetches the notes in the background and splits them into client_noteList and
 * personal_noteList by slc_id. adapter_noteList is pointed at one of the two lists, matching
 * isClient, and NoteAdapter always reads through that field. Tapping a row or the add button opens
 * AddNote for a result with request code 234. An OK result for that code fetches the whole list
 * again.
 */
package com.fenvarix.notes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cybetor.utils.Globals;
import com.cybetor.utils.TimeUtils;
import com.fenvarix.BaseActivity;
import com.fenvarix.R;
import com.fenvarix.ServerMethod;
import com.fenvarix.cache.ImageLoader;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class NotesList extends BaseActivity {

	Context ctx;
	ImageLoader imageLoader;
	ListView noteListView;
	/**
	 * adapter_noteList starts as its own empty list but is later pointed at client_noteList or
	 * personal_noteList itself, not a copy. Clearing or filling those lists therefore changes what
	 * the adapter shows directly.
	 */
	ArrayList<NoteObj> client_noteList, personal_noteList, adapter_noteList;
	NoteAdapter adapter;
	SegmentedGroup segmentedGroup;
	/**
	 * Selects which list is on screen and is passed to AddNote. It starts true, so the first load
	 * shows client notes unless the segment has been changed before the load finishes.
	 */
	boolean isClient = true;

	TextView addBtn;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ctx = this;

		setActionBarTitleText("Notes");
		setRightSideElement(2);
		// The right-side text view from the base activity is used as the add button.
		addBtn = getTextView();
		addBtn.setText("+ Add");

		personal_noteList = new ArrayList<NoteObj>();
		client_noteList = new ArrayList<NoteObj>();
		adapter_noteList = new ArrayList<NoteObj>();
		imageLoader = new ImageLoader(ctx);

		noteListView = findViewById(R.id.notelistview);
		adapter = new NoteAdapter(ctx);
		noteListView.setAdapter(adapter);
		segmentedGroup = findViewById(R.id.segmentedcontrol_notes);
		segmentedGroup.setTintColor(Color.BLACK, Color.WHITE);

		// Switching segments only re-points adapter_noteList and refreshes the list; it never
		// fetches again, so both lists must already be loaded.
		segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.seg_client:
						isClient = true;
						adapter_noteList = client_noteList;
						adapter.notifyDataSetChanged();
						break;

					case R.id.seg_personal:
						isClient = false;
						adapter_noteList = personal_noteList;
						adapter.notifyDataSetChanged();
						break;
				}
			}
		});

		noteListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// Position i indexes into whichever list is current at the moment of the click, so the
			// row and the note always match the visible segment. "update" tells AddNote it is
			// editing an existing note; showSelectClient and fromAppt both carry isClient.
			public void onItemClick(AdapterView<?> a, View v, int i, long id) {
				Intent p = new Intent(NotesList.this, AddNote.class);
				p.putExtra("note_title", adapter_noteList.get(i).getNote_name());
				p.putExtra("note_desc", adapter_noteList.get(i).getNote_desc());
				p.putExtra("status", "update");
				if (isClient) {
					p.putExtra("showSelectClient", true);
				} else {
					p.putExtra("showSelectClient", false);
				}
				p.putExtra("note_image", adapter_noteList.get(i).getNote_image());
				p.putExtra("fromAppt", isClient);
				p.putExtra("note_id", adapter_noteList.get(i).getNote_id());
				p.putExtra("client_name", adapter_noteList.get(i).getClient_name());
				p.putExtra("client_id", adapter_noteList.get(i).getClient_id());
				p.putExtra("slc_id", adapter_noteList.get(i).getSlc_id());

				// 234 is the same code onActivityResult checks before reloading.
				startActivityForResult(p, 234);
			}
		});

		addBtn.setOnClickListener(new View.OnClickListener() {

			// A new note is signalled by an empty status and empty fields; no note_id or
			// client_name extras are sent.
			@Override public void onClick(View v) {
				Intent p = new Intent(NotesList.this, AddNote.class);
				p.putExtra("note_title", "");
				p.putExtra("note_desc", "");
				p.putExtra("status", "");
				p.putExtra("note_image", "");
				p.putExtra("fromAppt", isClient);
				if (isClient) {
					p.putExtra("showSelectClient", true);
				} else {
					p.putExtra("showSelectClient", false);
				}

				p.putExtra("client_id", "");
				p.putExtra("slc_id", "");

				startActivityForResult(p, 234);
			}
		});

		new GetMyNotesList().execute();

	}

	@Override protected int getLayoutResource() {
		return R.layout.notelist;
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from AddNote reloads, so cancelling the editor leaves the
		// current lists untouched.
		if (resultCode == Activity.RESULT_OK && requestCode == 234) {
			new GetMyNotesList().execute();

		}
	}

	/**
	 * getCount and getView read adapter_noteList on every call, so re-pointing that field and
	 * calling notifyDataSetChanged is enough to switch what is shown.
	 */
	class NoteAdapter extends BaseAdapter {

		LayoutInflater li;

		NoteAdapter(Context c) {
			li = LayoutInflater.from(c);

		}

		public Object getItem(int index) {
			return index;
		}

		public int getCount() {
			return adapter_noteList.size();
		}

		public long getItemId(int index) {
			return index;
		}

		TextView noteTitle, noteDesc, noteclientName, textViewDayDate, textViewDayName, textViewLocation, textViewMonth;
		ImageView imageViewLocation;
		ImageView noteImage;

		@Override public View getView(int index, View convertView, ViewGroup parent) {

			convertView = li.inflate(R.layout.note_item, null);

			noteImage = convertView.findViewById(R.id.note_pic);
			noteTitle = convertView.findViewById(R.id.note_title);
			noteDesc = convertView.findViewById(R.id.note_desc);
			noteclientName = convertView.findViewById(R.id.client_name);
			textViewDayDate = convertView.findViewById(R.id.note_date);
			textViewDayName = convertView.findViewById(R.id.textViewNoteDayName);
			textViewLocation = convertView.findViewById(R.id.textViewLocation);
			textViewMonth = convertView.findViewById(R.id.textViewNoteMonth);
			imageViewLocation = convertView.findViewById(R.id.imageViewLocation);
			NoteObj note = adapter_noteList.get(index);
			// load the note picture only when one is set
			if (adapter_noteList.get(index).getNote_image().length() > 0) {
				imageLoader.DisplayImage(adapter_noteList.get(index).getNote_image(), noteImage);
			}
			noteTitle.setText(note.getNote_name());
			noteDesc.setText(adapter_noteList.get(index).getNote_desc());
			// Title and description are set before this block, so a date that fails the
			// "yyyy-MM-dd" parse or a null location only leaves the date and location views at
			// their layout defaults. An empty location hides the pin icon with INVISIBLE, which
			// keeps its space in the row.
			try {
				TimeUtils.FormattedDate formattedDate = TimeUtils.parseDate(note.getNote_date(), "yyyy-MM-dd");
				textViewDayName.setText(formattedDate.dayName);
				textViewDayDate.setText(String.valueOf(formattedDate.day));
				textViewMonth.setText(formattedDate.month);
				textViewLocation.setText(note.getLocation());
				imageViewLocation.setVisibility(note.getLocation().equals("") ? View.INVISIBLE : View.VISIBLE);
			} catch (Exception je) {
			}
			return convertView;
		}
	}

	/**
	 * Shows a progress dialog on the UI thread, downloads the note JSON off it, then parses the
	 * JSON and rebuilds both lists back on the UI thread.
	 */
	class GetMyNotesList extends AsyncTask<Void, Integer, String> {

		ProgressDialog pd;

		@Override protected void onPreExecute() {
			super.onPreExecute();
			pd = Globals.createProgressDialog(ctx);
			pd.show();

		}

		@Override protected String doInBackground(Void... params) {
			// The request URL is the note-list endpoint with the stored staff_id appended.
			String url = Globals.STAFF_NOTE_LIST + Globals.loadPreferences(ctx, "staff_id");
			String res = ServerMethod.getSourceCode(url);
			Globals.Log("note list res::::" + res);
			return res;
		}

		@Override protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pd.cancel();

			// Both lists are emptied first, so a reload replaces the notes rather than appending
			// duplicates.
			personal_noteList.clear();
			client_noteList.clear();

			// A plain substring test: any response that does not contain "Note" is treated as a
			// failed request.
			if (result.contains("Note")) {
				try {

					// Every element must have all nine string keys. A missing key throws
					// JSONException and stops the loop, but the notes parsed before it stay in the
					// lists.
					JSONArray jArray = new JSONObject(result).getJSONArray("Note");
					for (int i = 0; i < jArray.length(); i++) {

						NoteObj no = new NoteObj();
						no.setLocation(jArray.getJSONObject(i).getString("location"));
						no.setNote_id(jArray.getJSONObject(i).getString("note_id"));
						no.setNote_name(jArray.getJSONObject(i).getString("note_name"));
						no.setNote_date(jArray.getJSONObject(i).getString("date"));
						no.setNote_desc(jArray.getJSONObject(i).getString("note"));
						no.setNote_image(jArray.getJSONObject(i).getString("image"));
						no.setClient_id(jArray.getJSONObject(i).getString("client_id"));
						no.setSlc_id(jArray.getJSONObject(i).getString("slc_id"));
						no.setClient_name(jArray.getJSONObject(i).getString("client_name"));

						// An slc_id longer than two characters marks a client note. For example,
						// "123" goes to client_noteList, while "15" or "" goes to
						// personal_noteList.
						if (jArray.getJSONObject(i).getString("slc_id").length() > 2) {
							client_noteList.add(no);
						} else {
							personal_noteList.add(no);
						}
					}

				} catch (JSONException e) {

					e.printStackTrace();
					Globals.showAlert(ctx, "", "No notes found");
				}

			} else {

				Globals.showAlert(ctx, "Error", "Please try again Later");

			}
			// Re-pointing is needed after the first load, when adapter_noteList still refers to
			// its initial separate list.
			if (isClient) {
				adapter_noteList = client_noteList;
			} else {
				adapter_noteList = personal_noteList;

			}
			adapter.notifyDataSetChanged();

		}
	}
}
