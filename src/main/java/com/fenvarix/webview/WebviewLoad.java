/*
 * Shows a web page inside this activity, with the address and action bar title taken from the
 * launching intent, page progress sent to the activity's progress bar, and followed links kept in
 * the same view.
 */
package com.fenvarix.webview;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvarix.BaseActivity;
import com.fenvarix.R;

public class WebviewLoad extends BaseActivity {

	WebView wv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setActionBarTitleText(getIntent().getStringExtra("title"));

		wv = findViewById(R.id.webView1);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setBuiltInZoomControls(true);

		final Activity load = this;
		wv.setWebChromeClient(new WebChromeClient() {
			// WebView reports 0 to 100, while the activity scale runs to 10000, so 50% becomes
			// 5000.
			public void onProgressChanged(WebView view, int progress) {
				// Activities and WebViews measure progress with different
				// scales.

				// The progress meter will automatically disappear when we reach
				// 100%
				load.setProgress(progress * 100);
			}
		});

		wv.setWebViewClient(new MyWebViewClient());
		wv.loadUrl(getIntent().getStringExtra("url"));

	}

	@Override
	protected int getLayoutResource() {
		return R.layout.webviewload;
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.d("Jordan", url);
			view.loadUrl(url);
			// Returning true tells WebView the link was handled here, so only the explicit load
			// above runs.
			return true;
		}
	}
}
