package com.norrenex.blackjackoddscalculator;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows how to use the calculator.
 */
public class Help extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}

}
