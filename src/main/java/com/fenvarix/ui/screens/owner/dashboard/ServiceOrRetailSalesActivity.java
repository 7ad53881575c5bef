/*
 * Lists service or retail sales rows from a JSON response handed over in the intent, under a title
 * supplied by the caller. navigate packs the title, the response and the owner flag as extras.
 * onCreate reads them back, parses the response into the owner or the staff model, and binds the
 * matching adapter.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cybetor.ui.managers.ParseManager;
import com.cybetor.utils.Utils;
import com.fenvarix.BaseActivity;
import com.fenvarix.R;
import com.fenvarix.adapters.OwnerServiceOrRetailSalesRvAdapter;
import com.fenvarix.adapters.StaffServiceOrRetailSalesRvAdapter;
import com.fenvarix.pojos.OwnerSummitServicesVo;
import com.fenvarix.pojos.StaffSummitServicesVo;

public class ServiceOrRetailSalesActivity extends BaseActivity {


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_service_or_retailsales;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title keeps only the first line of titleText: "A\nB" becomes "A". titleText must be
        // present.
        String monthName = getIntent().getStringExtra("titleText").split("\n")[0];
        setActionBarTitleText(monthName);

        // The response arrives whole as a string extra and is parsed here; this screen makes no
        // request of its own.
        String response = getIntent().getStringExtra("response");
        Utils.log(this, "response : " + response);

        // showAsOwner decides which model the response is parsed into and which adapter shows it.
        // It must match the shape of that JSON.
        boolean showAsOwner = getIntent().getBooleanExtra("showAsOwner", false);


        // The list uses a vertical LinearLayoutManager; its adapter is chosen by showAsOwner
        // below.
        RecyclerView rvSrs = bindRecyclerView(R.id.rv_srs);
        rvSrs.setLayoutManager(new LinearLayoutManager(this));
        if (showAsOwner) {
            // Owner rows come from the parsed owner model's service sales, and the else branch
            // does the same with the staff model.
            OwnerSummitServicesVo ownerSummitServicesVo = ParseManager.parse(response, OwnerSummitServicesVo.class);
            rvSrs.setAdapter(new OwnerServiceOrRetailSalesRvAdapter(this, ownerSummitServicesVo.getOwnerServiceSales()));
        } else {
            StaffSummitServicesVo staffSummitServicesVo = ParseManager.parse(response, StaffSummitServicesVo.class);
            rvSrs.setAdapter(new StaffServiceOrRetailSalesRvAdapter(this, staffSummitServicesVo.getStaffServiceSales()));
        }

    }

    /**
     * The extra keys set here must match those read in onCreate; the caller supplies the raw JSON,
     * which travels whole inside the intent.
     */
    public static void navigate(Context context, String titleText, String response, boolean showAsOwner) {
        Intent intent = new Intent(context, ServiceOrRetailSalesActivity.class);
        intent.putExtra("titleText", titleText);
        intent.putExtra("response", response);
        intent.putExtra("showAsOwner", showAsOwner);
        context.startActivity(intent);
    }
}
