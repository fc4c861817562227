/*
 * Builds the rules screen, sets every spinner, presses Next and checks the extras handed to
 * Probability. The deck spinner sets the card totals, 52 per deck split 20 small, 12 medium and 20
 * high. Together with the rule spinners it also sets the starting chance of winning, 49.83% for
 * one deck with no rule moved. Each case departs from NO_CHANGE in one spinner only, so each shift
 * is measured on its own.
 */
package com.norrenex.blackjackoddscalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * This order fixes which index of a choices array drives which spinner; NO_CHANGE and the
	 * shift table rely on it.
	 */
	private static final int[] SPINNERS = { R.id.spinner_number_of_decks, R.id.spinner_hit_split_aces,
			R.id.spinner_resplit_split_aces, R.id.spinner_double_after_split, R.id.spinner_double_on,
			R.id.spinner_no_hole_card, R.id.spinner_blackjack_pays, R.id.spinner_soft_17, R.id.spinner_surrender };

	/** One deck and every rule at the choice that leaves the chance of winning unchanged. */
	private static final int[] NO_CHANGE = { 0, 1, 1, 0, 0, 1, 0, 1, 0 };

	/** Picks the choice at each position of every spinner, presses Next and returns the intent it starts. */
	private Intent next(int... choices) {
		Rules rules = Robolectric.buildActivity(Rules.class).setup().get();
		for (int i = 0; i < SPINNERS.length; i++) {
			((Spinner) rules.findViewById(SPINNERS[i])).setSelection(choices[i]);
		}
		rules.findViewById(R.id.next_button).performClick();
		return shadowOf(rules).getNextStartedActivity();
	}

	private void assertCards(Bundle extras, int total, int small, int medium, int high) {
		assertEquals(total, extras.getInt("totalCards"));
		assertEquals(small, extras.getInt("small_cards"));
		assertEquals(medium, extras.getInt("medium_cards"));
		assertEquals(high, extras.getInt("high_cards"));
	}

	@Test
	public void nextStartsProbabilityWithTheChanceAndTheCards() {
		int[] choices = NO_CHANGE.clone();
		// Choice 1 of the payout spinner takes 1.40 off: 49.83 - 1.40 = 48.43.
		choices[6] = 1; // 6:5
		Intent intent = next(choices);
		assertEquals(Probability.class.getName(), intent.getComponent().getClassName());
		assertEquals(48.43, intent.getExtras().getDouble("probability"), 1e-9);
		assertCards(intent.getExtras(), 52, 20, 12, 20);
	}

	@Test
	public void eachDeckCountHasItsChanceAndCards() {
		int[] decks = { 2, 4, 6, 8 };
		double[] chances = { 49.54, 49.40, 49.36, 49.35 };
		for (int i = 0; i < decks.length; i++) {
			int[] choices = NO_CHANGE.clone();
			// Choice 0 is one deck, so choice i + 1 picks decks[i]; six decks, for example, give
			// 312 cards with 120 small, 72 medium and 120 high.
			choices[0] = i + 1;
			Bundle extras = next(choices).getExtras();
			assertEquals(chances[i], extras.getDouble("probability"), 1e-9);
			assertCards(extras, 52 * decks[i], 20 * decks[i], 12 * decks[i], 20 * decks[i]);
		}
	}

	@Test
	public void eachRuleShiftsTheChance() {
		// { spinner, choice, shift }
		double[][] shifts = { { 1, 0, 0.13 }, { 2, 0, 0.03 }, { 3, 1, -0.12 }, { 4, 1, -0.10 }, { 4, 2, -0.20 },
				{ 5, 0, -0.11 }, { 6, 2, -2.30 }, { 7, 0, -0.22 }, { 8, 1, 0.07 }, { 8, 2, 0.60 } };
		assertEquals(49.83, next(NO_CHANGE).getExtras().getDouble("probability"), 1e-9);
		for (double[] shift : shifts) {
			int[] choices = NO_CHANGE.clone();
			// Each row gives spinner, choice and shift; e.g. { 6, 2, -2.30 } moves the payout
			// spinner to its third choice and expects 49.83 - 2.30 = 47.53.
			choices[(int) shift[0]] = (int) shift[1];
			assertEquals(49.83 + shift[2], next(choices).getExtras().getDouble("probability"), 1e-9);
		}
	}

	@Test
	public void theOptionsMenuInflates() {
		RoboMenu menu = new RoboMenu();
		Robolectric.buildActivity(Rules.class).setup().get().onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(R.id.action_settings));
	}
}
