/*
 * Fetches summit level rows for the current salon and lists them. onCreate builds the URL from the
 * new-reports prefix and the owner SL method path, and adds salon_id to the parameters, plus
 * staff_id for users who are not owners or stylist owners. The reply goes to populateData, which
 * parses it into OwnerSLResponseVo and binds SummitLevelsRvAdapter to its data.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cybetor.network.RequestManager;
import com.cybetor.ui.managers.ParseManager;
import com.cybetor.ui.managers.UserManager;
import com.cybetor.utils.Config;
import com.cybetor.utils.Utils;
import com.fenvarix.BaseActivity;
import com.fenvarix.R;
import com.fenvarix.adapters.SummitLevelsRvAdapter;
import com.fenvarix.pojos.OwnerSLResponseVo;

import java.util.HashMap;

public class SummitLevelsActivity extends BaseActivity {

    /**
     * Bound in onCreate before the request goes out, so populateData can fill it when the reply
     * comes.
     */
    RecyclerView rvSummitLevels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTitleText(getString(R.string.summit_levels));
        rvSummitLevels = findViewById(R.id.rv_summit_levels);
        String ownerSLMethodUrl = null;
        if (UserManager.getCurrentUser().isOwnerOrStylistOwner()) {

            ownerSLMethodUrl = Config.getItConstants().getOwnerSLMethodUrl();
        } else {
            ownerSLMethodUrl = Config.getItConstants().getOwnerSLMethodUrl();
        }
        // The full URL is the new-reports prefix followed by the method path chosen above.
        String url = Config.getNewReportsPrefixUrl(this) + ownerSLMethodUrl;

        HashMap<String, String> params = new HashMap<>();
        params.put("salon_id", UserManager.getMySalon().salonId);
        // Only non-owner users add staff_id, so requests from owners carry salon_id alone.
        if (!UserManager.getCurrentUser().isOwnerOrStylistOwner())
            params.put("staff_id", UserManager.getCurrentUser().staffId);

        RequestManager requestManager = new RequestManager(this);
        requestManager.getWSData(url, params, response -> populateData(response));
    }

    private void populateData(String response) {
        Utils.log(this, "response : " + response);
        OwnerSLResponseVo ownerSLResponseVo = ParseManager.parse(response, OwnerSLResponseVo.class);
        // The layout manager and adapter are set only after the response arrives, so the list
        // stays empty until then.
        rvSummitLevels.setLayoutManager(new LinearLayoutManager(this));
        rvSummitLevels.setAdapter(new SummitLevelsRvAdapter(this, ownerSLResponseVo.getData()));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_summit_levels;
    }

    public static void navigate(Context context) {
        Intent intent = new Intent(context, SummitLevelsActivity.class);
        context.startActivity(intent);
    }
}
