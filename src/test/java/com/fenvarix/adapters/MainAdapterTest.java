/*
 * Puts MainAdapter over three sections in a real RecyclerView inside a Robolectric activity, lays
 * the list out by hand and reads each row back as text. The tests check the header and item order,
 * the price formatting and the hidden price on appointments. They also check that clicking a
 * header folds its items and that a second click unfolds them.
 */
package com.fenvarix.adapters;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cybetor.models.appointments.locations.response.Appointment;
import com.cybetor.models.appointments.locations.response.PreviousRetail;
import com.cybetor.models.appointments.locations.response.PreviousService;
import com.fenvarix.R;
import com.fenvarix.pojos.Section;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainAdapterTest {

    /**
     * Set by the test before rows() is called; rows() measures and reads this list.
     */
    private RecyclerView list;

    /** Each shown row's name and price, "|" when the price is hidden. */
    private String rows() {
        // An exact 480 by 2000 measure and layout makes the list bind its rows now, and 2000 is
        // tall enough for all six rows to be children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(((TextView) row.findViewById(R.id.name)).getText());
            TextView price = row.findViewById(R.id.price);
            // Header rows have no price view and add only their name; appointment rows have one
            // but hidden, so they add " |".
            if (price != null) rows.append(price.getVisibility() == View.VISIBLE ? " " + price.getText() : " |");
            rows.append('\n');
        }
        return rows.toString();
    }

    @Test
    public void showsEachSectionUnderItsHeaderAndFoldsIt() {
        ArrayList<Section> sections = new ArrayList<>();
        // The price strings "12.5" and "8" are expected back as "$12.50" and "$8.00", with a
        // dollar sign and two decimals.
        sections.add(new Section("Previous Service(s):", Arrays.<Object>asList(new PreviousService("Cut", "Mia", "2026-11-02", "12.5"))));
        sections.add(new Section("Previous Retail(s):", Arrays.<Object>asList(new PreviousRetail("Shampoo", "Mia", "2026-11-02", "8"))));
        sections.add(new Section("Appointment(s):", Arrays.<Object>asList(new Appointment("Color", "Sam", "2026-12-20"))));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new MainAdapter(sections));
        activity.setContentView(list);

        String all = "Previous Service(s):\nService Name: Cut Service Price: $12.50\n"
                + "Previous Retail(s):\nRetail Name: Shampoo Retail Price: $8.00\n"
                + "Appointment(s):\nService Name: Color |\n";
        assertEquals(all, rows());
        // The children run header, item, header, item, header, item, so child 5 is the appointment
        // row.
        TextView provider = list.getChildAt(5).findViewById(R.id.provider);
        assertEquals("Service Provider: Sam", provider.getText().toString());

        // Child 2 is the retail header: one click drops its item, leaving five rows, and a second
        // click brings it back.
        list.getChildAt(2).performClick();
        assertEquals("Previous Service(s):\nService Name: Cut Service Price: $12.50\n"
                + "Previous Retail(s):\nAppointment(s):\nService Name: Color |\n", rows());
        list.getChildAt(2).performClick();
        assertEquals(all, rows());
    }
}
