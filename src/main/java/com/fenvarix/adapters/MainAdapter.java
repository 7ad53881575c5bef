/*
 * Shows a list grouped into sections, each with a header holding the section name and item rows
 * drawn as past services, past retail sales or appointments depending on that name. The
 * SectionedRecyclerViewAdapter base asks getSectionCount and getItemCount for sizes, calls
 * onCreateViewHolder with a view type that picks the layout, then calls the header, footer or item
 * bind method. Every holder keeps a reference to this adapter so that tapping a header can toggle
 * whether its section is expanded. The section list is held by reference, so the adapter reads
 * whatever the caller's list holds at bind time.
 */
package com.fenvarix.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.cybetor.models.appointments.locations.response.Appointment;
import com.cybetor.models.appointments.locations.response.PreviousRetail;
import com.cybetor.models.appointments.locations.response.PreviousService;
import com.cybetor.utils.Utils;
import com.fenvarix.R;
import com.fenvarix.pojos.Section;

import java.util.ArrayList;

@SuppressLint("DefaultLocale")
public class MainAdapter extends SectionedRecyclerViewAdapter<MainAdapter.MainVH> {

  /**
   * Shared with the caller, not copied; each section's items must be instances of the model class
   * that its name selects in onBindViewHolder, or the cast there throws ClassCastException.
   */
  private final ArrayList<Section> sections;

  public MainAdapter(ArrayList<Section> sections) {
    this.sections = sections;
  }

  @Override
  public int getSectionCount() {
    return sections.size();
  }

  @Override
  public int getItemCount(int section) {
    return sections.get(section).getSectionItems().size();
  }

  @Override
  public void onBindHeaderViewHolder(MainVH holder, int section, boolean expanded) {
    holder.name.setText(sections.get(section).getSectionName());
  }

  @Override
  public void onBindFooterViewHolder(MainVH holder, int section) {
    // The text is built from the zero-based section index, so section 2 shows "Section footer 2".
    holder.name.setText(String.format("Section footer %d", section));
  }

  @Override
  public void onBindViewHolder(MainVH holder, int section, int relativePosition, int absolutePosition) {
    // The item type is chosen by exact string match on the section name, trailing colon included;
    // a name matching none of the three labels binds nothing, so a reused holder keeps the text it
    // last showed.
    switch (sections.get(section).getSectionName()) {
      case "Previous Service(s):":
        PreviousService previousService = (PreviousService) sections.get(section).getSectionItems().get(relativePosition);
        Utils.log(this,"+previousService : "+previousService.toString());
        holder.name.setText("Service Name: " + previousService.getCservicedescription());
        holder.provider.setText("Service Provider: " + previousService.getName());
        holder.date.setText("Service Date: " + previousService.getTdatetime());
        // The price arrives as text: parseFloat throws NumberFormatException on non-numeric input,
        // and "%.2f" rounds to two places, so "12.5" shows as "$12.50"; String.format uses the
        // default locale here, so the decimal separator follows the device.
        holder.price.setText("Service Price: $"+String.format("%.2f",Float.parseFloat(previousService.getNprice())));
        holder.price.setVisibility(View.VISIBLE);
        break;

      case "Previous Retail(s):":
        PreviousRetail previousRetail = (PreviousRetail) sections.get(section).getSectionItems().get(relativePosition);
        holder.name.setText("Retail Name: " + previousRetail.getCproductdescription());
        holder.provider.setText("Retail Provider: " + previousRetail.getName());
        holder.date.setText("Retail Date: " + previousRetail.getTdatetime());
        holder.price.setText("Retail Price: $"+String.format("%.2f",Float.parseFloat(previousRetail.getNprice())));
        holder.price.setVisibility(View.VISIBLE);
        break;

      case "Appointment(s):":
        Appointment appointment = (Appointment) sections.get(section).getSectionItems().get(relativePosition);
        holder.name.setText("Service Name: " + appointment.getService());
        holder.provider.setText("Service Provider: " + appointment.getIempname());
        holder.date.setText("Service Date: " + appointment.getAppointmentdate());
        // Appointments carry no price, so the row hides it and GONE also frees its space; holders
        // are reused across sections, which is why the other two cases set it back to VISIBLE.
        holder.price.setVisibility(View.GONE);
        break;
    }
  }

  @Override
  public int getItemViewType(int section, int relativePosition, int absolutePosition) {
    return super.getItemViewType(section, relativePosition, absolutePosition);
  }

  @Override
  public MainVH onCreateViewHolder(ViewGroup parent, int viewType) {
    final int layout;
    // -2: header, -3: footer, -1: normal item
    switch (viewType) {
      case -2:
        layout = R.layout.list_item_header;
        break;
      case -3:
        layout = R.layout.list_item_footer;
        break;
      case -1:
        layout = R.layout.list_item_main;
        break;
      default:
        // Any view type other than the three listed falls through to the bold item layout.
        layout = R.layout.list_item_main_bold;
        break;
    }
    // Passing the parent with attachToRoot false gives the view the parent's layout params while
    // leaving attachment to the RecyclerView.
    final View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    return new MainVH(v, this);
  }

  static class MainVH extends SectionedViewHolder implements View.OnClickListener {

    final TextView name;
    private TextView provider;
    private TextView date;
    private TextView price;
    final ImageView caret;
    /**
     * Lets the click handler reach toggleSectionExpanded on the adapter that created this holder.
     */
    final MainAdapter adapter;
    Toast toast;

    MainVH(View itemView, MainAdapter adapter) {
      super(itemView);
      name = itemView.findViewById(R.id.name);
      provider = itemView.findViewById(R.id.provider);
      date = itemView.findViewById(R.id.date);
      price = itemView.findViewById(R.id.price);
      caret = itemView.findViewById(R.id.caret);
      this.adapter = adapter;
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
      // Only header rows react to taps; item and footer rows do nothing. The relative position
      // supplies the header's section index, which is the index toggled.
      if (!isFooter() && isHeader()) {
        adapter.toggleSectionExpanded(getRelativePosition().section());
      }
    }

  }
}
