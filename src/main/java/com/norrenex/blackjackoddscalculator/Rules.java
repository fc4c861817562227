/*
 * Lets the user pick blackjack table rules from spinners and, when the next button is pressed,
 * turns them into a win percentage and card counts, which it passes to the Probability activity.
 * The percentage starts from a base value set by the number of decks. Fixed offsets are then added
 * or subtracted for each selected rule. The click handler writes the result into the probability
 * and card-count fields before sending them. A banner ad is requested when the screen is created.
 */
package com.norrenex.blackjackoddscalculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Rules extends Activity {

	/**
	 * Every deck branch in the click handler assigns these fields outright before any rule offset
	 * is applied, so repeated clicks never build on an earlier result.
	 */
	double probability = 0;
	/**
	 * For each 52 cards, the split is 20 small, 12 medium and 20 high, so the three counts always
	 * sum to totalCards. For example, with 2 decks: 40 + 24 + 40 = 104.
	 */
	int small_cards = 0, medium_cards = 0 , high_cards = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rules);
		// Create the adView
	      
	    AdView adViewena = (AdView)this.findViewById(R.id.adViewEna);
	       
	    // Request for Ads
	    AdRequest requestproto = new AdRequest(); 
	        
	    // Load ads into Banner
	    adViewena.loadAd(requestproto);
		
		// These final references are used only for adapter setup; the click handler looks the
		// spinners up again by id.
		final Spinner spinner_number_of_decks = (Spinner) findViewById(R.id.spinner_number_of_decks);
		final Spinner spinner_hit_split_aces = (Spinner) findViewById(R.id.spinner_hit_split_aces);
		final Spinner spinner_resplit_split_aces = (Spinner) findViewById(R.id.spinner_resplit_split_aces);
		final Spinner spinner_double_after_split = (Spinner) findViewById(R.id.spinner_double_after_split);
		final Spinner spinner_double_on = (Spinner) findViewById(R.id.spinner_double_on);
		final Spinner spinner_no_hole_card = (Spinner) findViewById(R.id.spinner_no_hole_card);
		final Spinner spinner_blackjack_pays = (Spinner) findViewById(R.id.spinner_blackjack_pays);
		final Spinner spinner_soft_17 = (Spinner) findViewById(R.id.spinner_soft_17);
		final Spinner spinner_surrender = (Spinner) findViewById(R.id.spinner_surrender);
		
		ArrayAdapter<CharSequence> number_of_decksAdapter = ArrayAdapter.createFromResource(
		        this, R.array.number_of_decks_options, android.R.layout.simple_spinner_item);
		number_of_decksAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_number_of_decks.setAdapter(number_of_decksAdapter);
		
		// One adapter is shared by the three yes/no spinners, and true_or_falseAdapter is shared
		// by the hole-card and soft 17 spinners. The rule checks below compare against the
		// literals "Yes", "No" and "True", so they fire only if the resource entries read exactly
		// that way.
		ArrayAdapter<CharSequence> yes_or_noAdapter = ArrayAdapter.createFromResource(
		        this, R.array.yes_or_no, android.R.layout.simple_spinner_item);
		yes_or_noAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_hit_split_aces.setAdapter(yes_or_noAdapter);
		spinner_resplit_split_aces.setAdapter(yes_or_noAdapter);
		spinner_double_after_split.setAdapter(yes_or_noAdapter);
		
		ArrayAdapter<CharSequence> double_onAdapter = ArrayAdapter.createFromResource(
		        this, R.array.double_on, android.R.layout.simple_spinner_item);
		double_onAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_double_on.setAdapter(double_onAdapter);
		
		ArrayAdapter<CharSequence> true_or_falseAdapter = ArrayAdapter.createFromResource(
		        this, R.array.true_or_false, android.R.layout.simple_spinner_item);
		true_or_falseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_no_hole_card.setAdapter(true_or_falseAdapter);
		
		ArrayAdapter<CharSequence> blackjack_pays_optionsAdapter = ArrayAdapter.createFromResource(
		        this, R.array.blackjack_pays_options, android.R.layout.simple_spinner_item);
		blackjack_pays_optionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_blackjack_pays.setAdapter(blackjack_pays_optionsAdapter);
		
		spinner_soft_17.setAdapter(true_or_falseAdapter);
		
		ArrayAdapter<CharSequence> surrender_optionsAdapter = ArrayAdapter.createFromResource(
		        this, R.array.surrender_options, android.R.layout.simple_spinner_item);
		surrender_optionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_surrender.setAdapter(surrender_optionsAdapter);
		
		Button next_button = (Button) findViewById(R.id.next_button);
		next_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Spinner spinner_number_of_decks = (Spinner) findViewById(R.id.spinner_number_of_decks);
				Spinner spinner_hit_split_aces = (Spinner) findViewById(R.id.spinner_hit_split_aces);
				Spinner spinner_resplit_split_aces = (Spinner) findViewById(R.id.spinner_resplit_split_aces);
				Spinner spinner_double_after_split = (Spinner) findViewById(R.id.spinner_double_after_split);
				Spinner spinner_double_on = (Spinner) findViewById(R.id.spinner_double_on);
				Spinner spinner_no_hole_card = (Spinner) findViewById(R.id.spinner_no_hole_card);
				Spinner spinner_blackjack_pays = (Spinner) findViewById(R.id.spinner_blackjack_pays);
				Spinner spinner_soft_17 = (Spinner) findViewById(R.id.spinner_soft_17);
				Spinner spinner_surrender = (Spinner) findViewById(R.id.spinner_surrender);
				
				// Each selection is read as its display text, and the later checks match on that
				// text rather than on the spinner position.
				String number_of_decks = spinner_number_of_decks.getSelectedItem().toString();
				String hit_split_aces = spinner_hit_split_aces.getSelectedItem().toString();
				String resplit_split_aces = spinner_resplit_split_aces.getSelectedItem().toString();
				String double_after_split = spinner_double_after_split.getSelectedItem().toString();
				String double_on = spinner_double_on.getSelectedItem().toString();
				String no_hole_card = spinner_no_hole_card.getSelectedItem().toString();
				String blackjack_pays = spinner_blackjack_pays.getSelectedItem().toString();
				String soft_17 = spinner_soft_17.getSelectedItem().toString();
				String surrender = spinner_surrender.getSelectedItem().toString();
				
				int totalCards;
				
				// Labels "1", "2", "4" and "6" are matched explicitly. Any other label falls
				// through to the last branch, which uses 416 cards (eight times 52).
				if (number_of_decks.equals("1")){
					probability = 49.83;
					totalCards = 52;
					small_cards = 20;
					high_cards = 20;
					medium_cards = 12;
				}else if (number_of_decks.equals("2")){
					probability = 49.54;
					totalCards = 104;
					small_cards = 40;
					high_cards = 40;
					medium_cards = 24;
				}else if (number_of_decks.equals("4")){
					probability = 49.40;
					totalCards = 208;
					small_cards = 80;
					high_cards = 80;
					medium_cards = 48;
				}else if (number_of_decks.equals("6")){
					probability = 49.36;
					totalCards = 312;
					small_cards = 120;
					high_cards = 120;
					medium_cards = 72;
				}else {
					probability = 49.35;
					totalCards = 416;
					small_cards = 160;
					high_cards = 160;
					medium_cards = 96;
				}

				// Offsets are in percentage points and add up across rules. For example, 6 decks
				// with no doubling after split and 6:5 blackjack gives 49.36 − 0.12 − 1.40 =
				// 47.84.
				if (hit_split_aces.equals("Yes")){
					probability = probability + 0.13;
				}

				if (resplit_split_aces.equals("Yes")){
					probability = probability + 0.03;
				}

				if (double_after_split.equals("No")){
					probability = probability - 0.12;
				}

				// The else-if means at most one doubling penalty applies: −0.10 for the wider
				// restriction or −0.20 for the narrower one. Any other label leaves the value
				// unchanged.
				if (double_on.equals("9 or 10 or 11 hand totals only")){
					probability = probability - 0.10;
				} else if (double_on.equals("10 or 11 hand totals only")) {
					probability = probability - 0.20;
				}

				if (no_hole_card.equals("True")){
					probability = probability - 0.11;
				}

				// Any payout label other than "1:1" or "6:5" adds no penalty.
				if (blackjack_pays.equals("1:1")){
					probability = probability - 2.30;
				}else if (blackjack_pays.equals("6:5")) {
					probability = probability - 1.40;
				}

				if (soft_17.equals("True")){
					probability = probability - 0.22;
				}

				// Late and early surrender are exclusive, adding 0.07 or 0.60. Any other label
				// adds nothing.
				if (surrender.equals("Late Surrender")){
					probability = probability + 0.07;
				} else if (surrender.equals("Early Surrender")) {
					probability = probability + 0.60;
				}
				
				
				// The five values are passed to Probability under these string keys. totalCards is
				// a local that every deck branch assigns, while the other four come from the
				// fields.
				Intent intent = new Intent(Rules.this,Probability.class);
				
				Bundle extras = new Bundle();
				extras.putDouble("probability", probability);
				extras.putInt("totalCards", totalCards);
				extras.putInt("small_cards", small_cards);
				extras.putInt("high_cards", high_cards);
				extras.putInt("medium_cards", medium_cards);
				intent.putExtras(extras);
				startActivity(intent);
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

}
