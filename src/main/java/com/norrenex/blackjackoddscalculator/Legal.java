/*
 * Shows a legal notice that leads to the Rules screen and can skip itself on later launches. On
 * start it reads a saved flag and, if set, closes itself and opens Rules. Ticking the first box
 * shows the continue button and a second box. Pressing the button saves the flag when that second
 * box is ticked, then opens Rules.
 */
package com.norrenex.blackjackoddscalculator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Legal extends Activity{
	
	boolean notagain = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		SharedPreferences sp1 = getPreferences(MODE_PRIVATE);
		// getPreferences is private to this activity, and the flag defaults to false when absent.
		notagain = sp1.getBoolean("notagain", false);
		
		if (notagain){
			finish();
			Intent intent = new Intent(this, Rules.class);
			startActivity(intent);
		}
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.legal);

		CheckBox checkBox = (CheckBox) findViewById(R.id.checkBox);
		Button legal_notice_button = (Button) findViewById(R.id.Legal_notice_button);

		checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				Button legal_notice_button = (Button) findViewById(R.id.Legal_notice_button);
				CheckBox checkBox2 = (CheckBox) findViewById(R.id.checkBox2);
				
				if (isChecked) {
					legal_notice_button.setVisibility(View.VISIBLE);
					checkBox2.setVisibility(View.VISIBLE);
				} else {
					// INVISIBLE hides the views but keeps their layout space.
					legal_notice_button.setVisibility(View.INVISIBLE);
					checkBox2.setVisibility(View.INVISIBLE);
				}
			}
		});

		legal_notice_button.setOnClickListener(new View.OnClickListener() {
			CheckBox checkBox2 = (CheckBox) findViewById(R.id.checkBox2);
			SharedPreferences sp = getPreferences(MODE_PRIVATE);
			
			public void onClick(View v) {

				// commit writes synchronously, so the next launch sees the saved flag.
				if (checkBox2.isChecked()){
					SharedPreferences.Editor ed = sp.edit();
					ed.putBoolean("notagain", true);
					ed.commit();
				}

				// Rules opens whether or not the flag was saved.
				Intent intent = new Intent(Legal.this, Rules.class);
				startActivity(intent);
			}
		});
	}


}
