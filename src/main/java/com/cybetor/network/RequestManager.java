/*
 * Turns report and form requests into HTTP POST calls and typed answers. The report methods build
 * a URL from Config and a form body from BaseRequest.toParams, while getFieldsData and
 * sendJsonObjectString post JSON; every path ends in send. send runs the exchange on a cached
 * thread pool, and a main-looper Handler delivers the outcome; both are static and so shared by
 * all instances, while each instance keeps its own activity for base URLs and alerts. Typed
 * answers are parsed with ParseManager inside the callback lambdas, so parsing also runs on the
 * main thread.
 */
package com.cybetor.network;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cybetor.models.dashboard.DashboardGraphReport;
import com.cybetor.models.reports.BasePreBookRpct;
import com.cybetor.models.reports.OnResponse;
import com.cybetor.models.reports.PreBookDetail;
import com.cybetor.models.reports.RpctReportDetail;
import com.cybetor.models.requests.BaseRequest;
import com.cybetor.models.requests.ServiceType;
import com.cybetor.pojos.NormalResponseVo;
import com.cybetor.pojos.PreConsultationFormRequestVo;
import com.cybetor.pojos.PreConsultationFormResponseVo;
import com.cybetor.ui.managers.ParseManager;
import com.cybetor.utils.Config;
import com.cybetor.utils.Globals;
import com.fenvarix.ServerMethod;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls the salon web services off the main thread and hands each answer to its callback on the
 * main thread. A failed call shows an alert instead, and the callback is not called.
 */
public class RequestManager {

    private static final String SCORE_CARD_METHOD_URL = "ScoreCardOwnerWs/getScoreCard/";
    /**
     * Cached pool: each concurrent call gets a thread, and idle threads are reused, so
     * simultaneous requests do not wait on each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper so callbacks and alerts run where views may be touched.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Activity activity;

    public RequestManager(Activity activity) {
        this.activity = activity;
    }

    public void getOwnerScoreCardData(String urlPrefix, BaseRequest request, String timeType, OnResponse<String> onResponse) {
        // The caller supplies the leading part of the URL, and the answer is passed on as raw
        // text.
        getWSData(urlPrefix + SCORE_CARD_METHOD_URL, request.toParams(timeType), onResponse);
    }

    public void getDashboardGraphReport(BaseRequest request, String timeType, final OnResponse<DashboardGraphReport> onResponse) {
        String url = Config.getBaseUrl(activity) + Config.getItConstants().getOigMethodUrl();
        getWSData(url, request.toParams(timeType), s -> onResponse.onResponse(ParseManager.parse(s, DashboardGraphReport.class)));
    }

    /**
     * The prebook type answers a PreBookDetail; the other types an RpctReportDetail.
     */
    public void getComparisonReports(BaseRequest request, final OnResponse<BasePreBookRpct> onResponse, @ServiceType String serviceType, String timeType) {
        // Example: serviceType "Prebook" parses to PreBookDetail, while "Rpct" or any other value,
        // null included, parses to RpctReportDetail; the callback receives the base type, so
        // callers cast.
        final Class<? extends BasePreBookRpct> type = ServiceType.PREBOOK.equals(serviceType) ? PreBookDetail.class : RpctReportDetail.class;
        String url = Config.getBaseUrl(activity) + Config.getItConstants().getSigMethodUrl();
        getWSData(url, request.toParams(timeType), s -> onResponse.onResponse(ParseManager.parse(s, type)));
    }

    public void getFieldsData(PreConsultationFormRequestVo request, final OnResponse<PreConsultationFormResponseVo> onResponse) {
        // The request object is sent as a JSON body built by Gson.
        send(Config.getFormsUrl(activity) + "get_form_fields/", new Gson().toJson(request), "application/json",
                s -> onResponse.onResponse(ParseManager.parse(s, PreConsultationFormResponseVo.class)));
    }

    public void sendJsonObjectString(String url, String jsonBody, final OnResponse<NormalResponseVo> onResponse) {
        send(url, jsonBody, "application/json", s -> onResponse.onResponse(ParseManager.parse(s, NormalResponseVo.class)));
    }

    /**
     * POSTs params as a form and hands back the answer's text.
     */
    public void getWSData(String url, Map<String, String> params, OnResponse<String> onResponse) {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Null values are left out entirely rather than sent empty. Example: {salon_id="1
                // 2", staff_id absent, time_type="Quarterly"} becomes
                // "salon_id=1+2&time_type=Quarterly", with pairs in HashMap iteration order.
                if (param.getValue() == null) continue;
                // Adds '&' only between pairs, never before the first.
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch cannot occur in practice; it
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        send(url, body.toString(), "application/x-www-form-urlencoded", onResponse);
    }

    private void send(final String url, final String body, final String contentType, final OnResponse<String> onResponse) {
        EXECUTOR.execute(() -> {
            String answer;
            boolean ok;
            try {
                HttpURLConnection connection = ServerMethod.open(url, body, contentType);
                // Only status 200 counts as success; any other code, even another 2xx, takes the
                // alert path with the body read next.
                ok = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
                answer = ServerMethod.read(connection);
            } catch (IOException e) {
                // A network failure leaves no body, so errorMessage falls back to its fixed text.
                ok = false;
                answer = null;
            }
            // Lambdas need effectively final variables, hence these copies.
            final boolean success = ok;
            final String text = answer;
            MAIN.post(() -> {
                if (success) onResponse.onResponse(text);
                else Globals.showAlert(activity, "Error", errorMessage(text));
            });
        });
    }

    private static String errorMessage(String answer) {
        try {
            // The error body is read as a NormalResponseVo; any RuntimeException while parsing it
            // or reading its message, whatever the cause, gives the fixed fallback text.
            return ParseManager.parse(answer, NormalResponseVo.class).getMessage();
        } catch (RuntimeException e) {
            return "Please try again later";
        }
    }
}
