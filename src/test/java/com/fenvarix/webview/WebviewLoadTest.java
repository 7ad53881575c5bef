/*
 * Builds WebviewLoad with a title and a URL on the test server, then checks that it shows the
 * title and loads the URL with JavaScript and built-in zoom turned on. It also checks that its
 * WebViewClient takes over a followed link and loads it in the same WebView.
 */
package com.fenvarix.webview;

import android.content.Intent;
import android.webkit.WebView;

import com.fenvarix.AppTest;
import com.fenvarix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebviewLoadTest extends AppTest {

    @Test
    public void showsThePageUnderItsTitleAndKeepsLinksInside() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewLoad.class)
                .putExtra("title", "Salon Policies").putExtra("url", server.url() + "pages/policies");
        WebviewLoad activity = Robolectric.buildActivity(WebviewLoad.class, intent).setup().get();
        assertEquals("Salon Policies", activity.getTitle().toString());
        WebView webView = activity.findViewById(R.id.webView1);
        ShadowWebView page = shadowOf(webView);
        assertEquals(server.url() + "pages/policies", page.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled() && webView.getSettings().getBuiltInZoomControls());

        // True here means the client handled the URL itself, and the last loaded URL shows that
        // the link was loaded in this view.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, server.url() + "pages/prices"));
        assertEquals(server.url() + "pages/prices", page.getLastLoadedUrl());
    }
}
