/*
 * Shows a pre-consultation form whose fields come from the server, then sends the typed answers
 * back. onViewCreated requests the field list, stores the form id as the tag of llParent, and adds
 * one inflated label-and-EditText row per field, with the field id as the EditText's tag. The done
 * menu item calls submitFormData, which reads those rows back by position, refuses to send if any
 * answer is empty, and posts the answers as JSON to the forms URL. A successful reply clears every
 * field, and the server's message is shown either way.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetor.base.BaseFragment;
import com.cybetor.models.reports.OnResponse;
import com.cybetor.network.RequestManager;
import com.cybetor.pojos.Field;
import com.cybetor.pojos.FieldsList;
import com.cybetor.pojos.NormalResponseVo;
import com.cybetor.pojos.PcfFormSubmitRequestVo;
import com.cybetor.pojos.PreConsultationFormRequestVo;
import com.cybetor.pojos.PreConsultationFormResponseVo;
import com.cybetor.ui.managers.UserManager;
import com.cybetor.utils.Config;
import com.cybetor.utils.Globals;
import com.cybetor.utils.Utils;
import com.google.gson.Gson;
import com.fenvarix.R;

import java.util.ArrayList;
import java.util.List;

public class PreConsultationFormFragment extends BaseFragment {

    /**
     * Holds one inflated row per form field, in the order the server gave them; its tag holds the
     * form id once the fields have arrived.
     */
    private LinearLayout llParent;

    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_pre_consultation_form;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.pre_consultation_form);
        setHasOptionsMenu(true);

        llParent = bindLinear(view, R.id.ll_parent);
        RequestManager requestManager = new RequestManager(getActivity());
        // The request names the user's salon and the pre_consultation_form type; the same third
        // value is sent again on submit.
        requestManager.getFieldsData(new PreConsultationFormRequestVo(UserManager.getMySalon().salonId, "pre_consultation_form", "9397"), new OnResponse<PreConsultationFormResponseVo>() {
            @Override
            public void onResponse(PreConsultationFormResponseVo preConsultationFormResponseVo) {
                // An answer that comes after the screen was left has nothing to show it in.
                if (!isAdded()) return;
                String formId = preConsultationFormResponseVo.getFormId();
                // The form id is kept on the view so that submitFormData can read it, and a
                // non-null tag is how that method knows the fields have loaded.
                llParent.setTag(formId);
                List<Field> fields = preConsultationFormResponseVo.getFields();
                for (Field field : fields) {
                    // Inflating with attachToRoot false returns the row itself, which is then
                    // added below, so each row is added exactly once.
                    View etPcfField = getActivity().getLayoutInflater().inflate(R.layout.pcf_et_field, llParent, false);
                    TextView tvPcf = etPcfField.findViewById(R.id.tv_pcf);
                    tvPcf.setText(field.getFormSalonFieldLabel());
                    EditText etPcf = etPcfField.findViewById(R.id.et_pcf);
                    // The field id travels on the EditText tag and becomes the key of that answer
                    // on submit.
                    etPcf.setTag(field.getFormSalonFieldId());
                    llParent.addView(etPcfField);
                }
            }
        });

    }

    public static PreConsultationFormFragment newInstance() {
        return new PreConsultationFormFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_pcf, menu);

        menu.findItem(R.id.action_notifications).setVisible(false);
        menu.findItem(R.id.action_reload).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the done item is handled here; every item still goes on to the base class.
        switch (item.getItemId()) {
            case R.id.action_done:
                Utils.log(this, "Done Clicked.");
                submitFormData();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void submitFormData() {
        // Until the fields have come there is no form id and nothing to send.
        if (llParent.getTag() == null) return;
        List<FieldsList> fieldsListArrayList = new ArrayList<FieldsList>();
        Utils.log(this, "llParent.getChildCount() : " + llParent.getChildCount());
        // Reads the rows by position: each child of llParent must be a LinearLayout whose second
        // child (index 1) is the EditText, as pcf_et_field lays it out. Changing that layout's
        // child order breaks these casts.
        for (int i = 0; i < llParent.getChildCount(); i++) {
            LinearLayout llChildAt = (LinearLayout) llParent.getChildAt(i);

            EditText editText = (EditText) llChildAt.getChildAt(1);

            // One empty field stops the whole submit with a toast and nothing is sent, so with
            // three fields and the second one empty, no request goes out.
            if (TextUtils.isEmpty(editText.getText())) {
                Utils.toast(getContext(), "Please Enter All Fields");
                return;
            }

            // Pairs each field id, read from the tag, with the text typed into that field.
            fieldsListArrayList.add(new FieldsList(editText.getTag().toString(), editText.getText().toString()));
        }
        // The form id is read back from the llParent tag; the other fixed values are passed as
        // they are.
        PcfFormSubmitRequestVo pcfFormSubmitRequestVo = new PcfFormSubmitRequestVo(fieldsListArrayList, "1", llParent.getTag().toString(), "9397", UserManager.getMySalon().salonId, "");
        Utils.log(this, "pcfFormSubmitRequestVo : " + pcfFormSubmitRequestVo);
        Gson gson = new Gson();
        // Gson serializes the request object's fields into the JSON body.
        String jsonString = gson.toJson(pcfFormSubmitRequestVo);
        Utils.log(this, "jsonString : " + jsonString);
        RequestManager requestManager = new RequestManager(getActivity());
        // The endpoint is the forms base URL with save_form_fields_data/ appended.
        requestManager.sendJsonObjectString(Config.getFormsUrl(getContext()) + "save_form_fields_data/", jsonString, new OnResponse<NormalResponseVo>() {
            @Override
            public void onResponse(NormalResponseVo normalResponseVo) {
                if (!isAdded()) return;
                // Fields are cleared only when the status is true, so a failed save keeps the
                // typed answers for another try.
                if (normalResponseVo.getStatus()) {
                    for (int i = 0; i < llParent.getChildCount(); i++) {
                        LinearLayout llChildAt = (LinearLayout) llParent.getChildAt(i);

                        EditText editText = (EditText) llChildAt.getChildAt(1);
                        editText.getText().clear();
                    }
                }
                // The alert is titled with the activity title and shows the server's message on
                // success and failure alike.
                Globals.showAlert(getContext(), (String) getActivity().getTitle(), normalResponseVo.getMessage());
            }
        });
    }
}
