package com.norrenex.blackjackoddscalculator;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the basic strategy chart, a page shipped in the assets.
 */
public class BasicStrategy extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.basic);

		WebView webview = (WebView) findViewById(R.id.webview);
		webview.loadUrl("file:///android_asset/basic_strategy.html");
	}

}
