package com.norrenex.blackjackoddscalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.text.DecimalFormat;

/**
 * Shows the chance of winning and each card group's share of the cards left. Starting values come
 * from the intent extras "probability", "totalCards", "small_cards", "medium_cards" and
 * "high_cards". Each of the three card buttons records one drawn card. Reshuffle and the error
 * dialog restore those starting values.
 */
public class Probability extends Activity {

	/**
	 * Up to three decimals with no trailing zeros, e.g. 38.4615 shows as "38.462" and 50.0 as
	 * "50".
	 */
	DecimalFormat df = new DecimalFormat("#.###");

	// general game info
	int totalCards = 0;
	/**
	 * Running count: plus one for each 2-6, minus one for each 10, J, Q, K or A, and unchanged for
	 * 7-9. It is zero again after each reset.
	 */
	int proCounter = 0;

	// overall probability
	double probability = 0;

	// number of cards of each group
	int small_cards = 0;
	int medium_cards = 0;
	int high_cards = 0;

	// percent (probability) of each group of cards
	double small_cards_probability = 0;
	double medium_cards_probability = 0;
	double high_cards_probability = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// DECLARE BUTTONS AND TEXT VIEWS

		AdView addio = (AdView) findViewById(R.id.addio);
		AdRequest request = new AdRequest();
		addio.loadAd(request);
		
		
		Button small_cards_button = (Button) findViewById(R.id.small_cards_button);
		Button medium_cards_button = (Button) findViewById(R.id.medium_cards_button);
		Button high_cards_button = (Button) findViewById(R.id.high_cards_button);

		TextView probabilityView = (TextView) findViewById(R.id.total_probability);
		TextView low_cards_probability_view = (TextView) findViewById(R.id.low_cards_probability);
		TextView medium_cards_probability_view = (TextView) findViewById(R.id.medium_cards_probability);
		TextView high_cards_probability_view = (TextView) findViewById(R.id.big_cards_probability);

		Button reshuffled_button = (Button) findViewById(R.id.reshuffled_button);
		Button basic_strategy_button = (Button) findViewById(R.id.basic_strategy_button);
		Button help_button = (Button) findViewById(R.id.help_button);

		// CALCULATE PROBABILITIES AND DISPLAY THEM
		Bundle bundle = getIntent().getExtras();
		// getExtras returns null when the intent carries no extras, so this screen must be started
		// with them. A missing key reads as 0.
		probability = bundle.getDouble("probability");

		totalCards = bundle.getInt("totalCards");

		small_cards = bundle.getInt("small_cards");
		medium_cards = bundle.getInt("medium_cards");
		high_cards = bundle.getInt("high_cards");

		// display the probability of winning
		probabilityView.setText("Probability of winning: " + "\n" + df.format(probability) + "%");

		// calculate small cards probabilities and display them
		small_cards_probability = (double) small_cards / (double) totalCards;
		// Converts the share to a percent, e.g. 20 small cards of 52 gives 0.3846, shown as
		// "38.462". A zero totalCards gives NaN or Infinity here rather than an exception.
		small_cards_probability = small_cards_probability * 100;

		low_cards_probability_view.setText("Probability to get cards 2,3,4,5 or 6: " + "\n"
				+ df.format(small_cards_probability) + "%");

		// calculate medium cards probabilities and display them
		medium_cards_probability = (double) medium_cards / (double) totalCards;
		medium_cards_probability = medium_cards_probability * 100;

		medium_cards_probability_view.setText("Probability to get cards 7,8 or 9: " + "\n"
				+ df.format(medium_cards_probability) + "%");

		// calculate high cards probabilities and display them
		high_cards_probability = (double) high_cards / (double) totalCards;
		high_cards_probability = high_cards_probability * 100;

		high_cards_probability_view.setText("Probability to get cards 10,J,Q,K or A: " + "\n"
				+ df.format(high_cards_probability) + "%");

		// small card button
		small_cards_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// declare counter text views
				TextView probabilityView = (TextView) findViewById(R.id.total_probability);
				TextView low_cards_probability_view = (TextView) findViewById(R.id.low_cards_probability);
				TextView medium_cards_probability_view = (TextView) findViewById(R.id.medium_cards_probability);
				TextView high_cards_probability_view = (TextView) findViewById(R.id.big_cards_probability);

				// calculate probability
				totalCards = totalCards - 1;
				// The count and total change before the group check below. If the check fails, the
				// dialog's handler overwrites them anyway.
				proCounter = proCounter + 1;

				// Dividing by 52.00 keeps this in floating point and gives the decks remaining.
				// The change then equals proCounter / (4 * decks). Example: 103 cards and a count
				// of 3 give 1.9808 decks and a change of 0.3786.
				double remainTrapoules = totalCards / 52.00;
				double piliko = 2 * remainTrapoules;
				// After the last card piliko is 0, so the change becomes infinite or NaN.
				double probabilityChange = (proCounter / piliko) * 0.50;

				// get the basic probability
				Bundle bundle = getIntent().getExtras();
				// The base value is re-read on every click, so the change replaces the last one
				// instead of adding to it. The shown value is always base plus the adjustment for
				// the current count.
				probability = bundle.getDouble("probability");

				// add the counter calculate probability
				probability = probability + probabilityChange;

				// remove the drawn card
				small_cards = small_cards - 1;
				
				// check for counter problems
				if (0 > small_cards) {

					// A negative count means more cards of this group were entered than the shoe
					// held.
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Probability.this);

					// set title
					alertDialogBuilder.setTitle("Problem with counting..");

					// set dialog message
					alertDialogBuilder.setMessage("You made a mistake with counting and you have to wait until next shuffling..").setPositiveButton("O.K",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {

									// declare counter text views
									TextView probabilityView = (TextView) findViewById(R.id.total_probability);
									TextView low_cards_probability_view = (TextView) findViewById(R.id.low_cards_probability);
									TextView medium_cards_probability_view = (TextView) findViewById(R.id.medium_cards_probability);
									TextView high_cards_probability_view = (TextView) findViewById(R.id.big_cards_probability);

									// reset the probability parts

									// get basic probability
									Bundle bundle = getIntent().getExtras();
									// Same reset as the reshuffle button: every counter goes back
									// to the extras and the count to zero.
									probability = bundle.getDouble("probability");

									totalCards = bundle.getInt("totalCards");
									small_cards = bundle.getInt("small_cards");
									medium_cards = bundle.getInt("medium_cards");
									high_cards = bundle.getInt("high_cards");

									// and reset the pro counter
									proCounter = 0;

									// display the probability of winning
									probabilityView.setText("Probability of winning: " + "\n" + df.format(probability) + "%");

									// calculate small cards probabilities and
									// display them
									small_cards_probability = (double) small_cards / (double) totalCards;
									small_cards_probability = small_cards_probability * 100;

									low_cards_probability_view.setText("Probability to get cards 2,3,4,5 or 6: " + "\n"
											+ df.format(small_cards_probability) + "%");

									// calculate medium cards probabilities and
									// display them
									medium_cards_probability = (double) medium_cards / (double) totalCards;
									medium_cards_probability = medium_cards_probability * 100;

									medium_cards_probability_view.setText("Probability to get cards 7,8 or 9: " + "\n"
											+ df.format(medium_cards_probability) + "%");

									// calculate high cards probabilities and
									// display them
									high_cards_probability = (double) high_cards / (double) totalCards;
									high_cards_probability = high_cards_probability * 100;

									high_cards_probability_view.setText("Probability to get cards 10,J,Q,K or A: " + "\n"
											+ df.format(high_cards_probability) + "%");

									// Only this button restores the counters. Until then the group
									// count stays negative.
									dialog.cancel();
								}
							});

					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();
				} else {

					// display probability
					probabilityView.setText("Probability of winning: " + "\n" + df.format(probability) + "%");

					// calculate small cards probabilities and display them
					small_cards_probability = (double) small_cards / (double) totalCards;
					small_cards_probability = small_cards_probability * 100;

					low_cards_probability_view.setText("Probability to get cards 2,3,4,5 or 6: " + "\n"
							+ df.format(small_cards_probability) + "%");

					// calculate medium cards probabilities and display them
					medium_cards_probability = (double) medium_cards / (double) totalCards;
					medium_cards_probability = medium_cards_probability * 100;

					medium_cards_probability_view.setText("Probability to get cards 7,8 or 9: " + "\n"
							+ df.format(medium_cards_probability) + "%");

					// calculate high cards probabilities and display them
					high_cards_probability = (double) high_cards / (double) totalCards;
					high_cards_probability = high_cards_probability * 100;

					high_cards_probability_view.setText("Probability to get cards 10,J,Q,K or A: " + "\n"
							+ df.format(high_cards_probability) + "%");

				}
			}
		});

		// medium card button
		medium_cards_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// declare counter text views
				TextView probabilityView = (TextView) findViewById(R.id.total_probability);
				TextView low_cards_probability_view = (TextView) findViewById(R.id.low_cards_probability);
				TextView medium_cards_probability_view = (TextView) findViewById(R.id.medium_cards_probability);
				TextView high_cards_probability_view = (TextView) findViewById(R.id.big_cards_probability);

				// calculate probability
				totalCards = totalCards - 1;

				double remainTrapoules = totalCards / 52.00;
				double piliko = 2 * remainTrapoules;
				// A medium card leaves the count alone, but the smaller total still changes the
				// adjustment. Example: a count of 3 moves from 0.3786 at 103 cards to 0.3824 at
				// 102.
				double probabilityChange = (proCounter / piliko) * 0.50;

				// get the basic probability
				Bundle bundle = getIntent().getExtras();
				probability = bundle.getDouble("probability");

				// add the counter calculate probability
				probability = probability + probabilityChange;

				// remove the drawn card
				medium_cards = medium_cards - 1;

				// check for counter problems
				if (0 > medium_cards) {

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Probability.this);

					// set title
					alertDialogBuilder.setTitle("Problem with counting..");

					// set dialog message
					alertDialogBuilder.setMessage("You made a mistake with counting and you have to wait until next shuffling..").setPositiveButton("O.K",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {

									// declare counter text views
									TextView probabilityView = (TextView) findViewById(R.id.total_probability);
									TextView low_cards_probability_view = (TextView) findViewById(R.id.low_cards_probability);
									TextView medium_cards_probability_view = (TextView) findViewById(R.id.medium_cards_probability);
									TextView high_cards_probability_view = (TextView) findViewById(R.id.big_cards_probability);

									// reset the probability parts

									// get basic probability
									Bundle bundle = getIntent().getExtras();
									probability = bundle.getDouble("probability");

									totalCards = bundle.getInt("totalCards");
									small_cards = bundle.getInt("small_cards");
									medium_cards = bundle.getInt("medium_cards");
									high_cards = bundle.getInt("high_cards");

									// and reset the pro counter
									proCounter = 0;

									// display the probability of winning
									probabilityView.setText("Probability of winning: " + "\n" + df.format(probability) + "%");

									// calculate small cards probabilities and
									// display them
									small_cards_probability = (double) small_cards / (double) totalCards;
									small_cards_probability = small_cards_probability * 100;

									low_cards_probability_view.setText("Probability to get cards 2,3,4,5 or 6: " + "\n"
											+ df.format(small_cards_probability) + "%");

									// calculate medium cards probabilities and
									// display them
									medium_cards_probability = (double) medium_cards / (double) totalCards;
									medium_cards_probability = medium_cards_probability * 100;

									medium_cards_probability_view.setText("Probability to get cards 7,8 or 9: " + "\n"
											+ df.format(medium_cards_probability) + "%");

									// calculate high cards probabilities and
									// display them
									high_cards_probability = (double) high_cards / (double) totalCards;
									high_cards_probability = high_cards_probability * 100;

									high_cards_probability_view.setText("Probability to get cards 10,J,Q,K or A: " + "\n"
											+ df.format(high_cards_probability) + "%");

									dialog.cancel();
								}
							});

					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();
				} else {

					// display probability
					probabilityView.setText("Probability of winning: " + "\n" + df.format(probability) + "%");

					// calculate small cards probabilities and display them
					small_cards_probability = (double) small_cards / (double) totalCards;
					small_cards_probability = small_cards_probability * 100;

					low_cards_probability_view.setText("Probability to get cards 2,3,4,5 or 6: " + "\n"
							+ df.format(small_cards_probability) + "%");

					// calculate medium cards probabilities and display them
					medium_cards_probability = (double) medium_cards / (double) totalCards;
					medium_cards_probability = medium_cards_probability * 100;

					medium_cards_probability_view.setText("Probability to get cards 7,8 or 9: " + "\n"
							+ df.format(medium_cards_probability) + "%");

					// calculate high cards probabilities and display them
					high_cards_probability = (double) high_cards / (double) totalCards;
					high_cards_probability = high_cards_probability * 100;

					high_cards_probability_view.setText("Probability to get cards 10,J,Q,K or A: " + "\n"
							+ df.format(high_cards_probability) + "%");

				}
			}
		});

		// high card button
		high_cards_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// declare counter text views
				TextView probabilityView = (TextView) findViewById(R.id.total_probability);
				TextView low_cards_probability_view = (TextView) findViewById(R.id.low_cards_probability);
				TextView medium_cards_probability_view = (TextView) findViewById(R.id.medium_cards_probability);
				TextView high_cards_probability_view = (TextView) findViewById(R.id.big_cards_probability);

				// calculate probability
				totalCards = totalCards - 1;
				// High cards lower the count, so a negative count pulls the probability below its
				// base.
				proCounter = proCounter - 1;

				double remainTrapoules = totalCards / 52.00;
				double piliko = 2 * remainTrapoules;
				double probabilityChange = (proCounter / piliko) * 0.50;

				// get the basic probability
				Bundle bundle = getIntent().getExtras();
				probability = bundle.getDouble("probability");

				// add the counter calculate probability
				probability = probability + probabilityChange;

				// remove the drawn card
				high_cards = high_cards - 1;

				// check for counter problems
				if (0 > high_cards) {

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Probability.this);

					// set title
					alertDialogBuilder.setTitle("Problem with counting..");

					// set dialog message
					alertDialogBuilder.setMessage("You made a mistake with counting and you have to wait until next shuffling..").setPositiveButton("O.K",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {

									// declare counter text views
									TextView probabilityView = (TextView) findViewById(R.id.total_probability);
									TextView low_cards_probability_view = (TextView) findViewById(R.id.low_cards_probability);
									TextView medium_cards_probability_view = (TextView) findViewById(R.id.medium_cards_probability);
									TextView high_cards_probability_view = (TextView) findViewById(R.id.big_cards_probability);

									// reset the probability parts

									// get basic probability
									Bundle bundle = getIntent().getExtras();
									probability = bundle.getDouble("probability");

									totalCards = bundle.getInt("totalCards");
									small_cards = bundle.getInt("small_cards");
									medium_cards = bundle.getInt("medium_cards");
									high_cards = bundle.getInt("high_cards");

									// and reset the pro counter
									proCounter = 0;

									// display the probability of winning
									probabilityView.setText("Probability of winning: " + "\n" + df.format(probability) + "%");

									// calculate small cards probabilities and
									// display them
									small_cards_probability = (double) small_cards / (double) totalCards;
									small_cards_probability = small_cards_probability * 100;

									low_cards_probability_view.setText("Probability to get cards 2,3,4,5 or 6: " + "\n"
											+ df.format(small_cards_probability) + "%");

									// calculate medium cards probabilities and
									// display them
									medium_cards_probability = (double) medium_cards / (double) totalCards;
									medium_cards_probability = medium_cards_probability * 100;

									medium_cards_probability_view.setText("Probability to get cards 7,8 or 9: " + "\n"
											+ df.format(medium_cards_probability) + "%");

									// calculate high cards probabilities and
									// display them
									high_cards_probability = (double) high_cards / (double) totalCards;
									high_cards_probability = high_cards_probability * 100;

									high_cards_probability_view.setText("Probability to get cards 10,J,Q,K or A: " + "\n"
											+ df.format(high_cards_probability) + "%");

									dialog.cancel();
								}
							});

					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();
				} else {

					// display probability
					probabilityView.setText("Probability of winning: " + "\n" + df.format(probability) + "%");

					// calculate small cards probabilities and display them
					small_cards_probability = (double) small_cards / (double) totalCards;
					small_cards_probability = small_cards_probability * 100;

					low_cards_probability_view.setText("Probability to get cards 2,3,4,5 or 6: " + "\n"
							+ df.format(small_cards_probability) + "%");

					// calculate medium cards probabilities and display them
					medium_cards_probability = (double) medium_cards / (double) totalCards;
					medium_cards_probability = medium_cards_probability * 100;

					medium_cards_probability_view.setText("Probability to get cards 7,8 or 9: " + "\n"
							+ df.format(medium_cards_probability) + "%");

					// calculate high cards probabilities and display them
					high_cards_probability = (double) high_cards / (double) totalCards;
					high_cards_probability = high_cards_probability * 100;

					high_cards_probability_view.setText("Probability to get cards 10,J,Q,K or A: " + "\n"
							+ df.format(high_cards_probability) + "%");

				}
			}
		});

		// reshuffled button
		reshuffled_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// declare counter text views
				TextView probabilityView = (TextView) findViewById(R.id.total_probability);
				TextView low_cards_probability_view = (TextView) findViewById(R.id.low_cards_probability);
				TextView medium_cards_probability_view = (TextView) findViewById(R.id.medium_cards_probability);
				TextView high_cards_probability_view = (TextView) findViewById(R.id.big_cards_probability);

				// reset the probability parts

				// get basic probability
				Bundle bundle = getIntent().getExtras();
				// Restores the starting state from the extras, so the display matches what
				// onCreate showed.
				probability = bundle.getDouble("probability");

				totalCards = bundle.getInt("totalCards");

				small_cards = bundle.getInt("small_cards");
				medium_cards = bundle.getInt("medium_cards");
				high_cards = bundle.getInt("high_cards");

				// and reset the pro counter
				proCounter = 0;

				// display the probability of winning
				probabilityView.setText("Probability of winning: " + "\n" + df.format(probability) + "%");

				// calculate small cards probabilities and display them
				small_cards_probability = (double) small_cards / (double) totalCards;
				small_cards_probability = small_cards_probability * 100;

				low_cards_probability_view.setText("Probability to get cards 2,3,4,5 or 6: " + "\n"
						+ df.format(small_cards_probability) + "%");

				// calculate medium cards probabilities and display them
				medium_cards_probability = (double) medium_cards / (double) totalCards;
				medium_cards_probability = medium_cards_probability * 100;

				medium_cards_probability_view.setText("Probability to get cards 7,8 or 9: " + "\n"
						+ df.format(medium_cards_probability) + "%");

				// calculate high cards probabilities and display them
				high_cards_probability = (double) high_cards / (double) totalCards;
				high_cards_probability = high_cards_probability * 100;

				high_cards_probability_view.setText("Probability to get cards 10,J,Q,K or A: " + "\n"
						+ df.format(high_cards_probability) + "%");

			}
		});

		// basic strategy button
		basic_strategy_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent intent = new Intent(Probability.this, BasicStrategy.class);

				startActivity(intent);
			}
		});

		// help button
		help_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent intent = new Intent(Probability.this, Help.class);

				startActivity(intent);
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
