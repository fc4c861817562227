/*
 * Opens the counting screen with a one-deck shoe and checks the four figures it shows as cards are
 * entered. Each button press removes a card from its group. That moves the running count, and with
 * it the total chance, and changes each group's share of the cards left. Reshuffling, or
 * confirming the error dialog after an impossible count, restores the starting figures. The last
 * test follows the strategy and help buttons into their screens.
 */
package com.norrenex.blackjackoddscalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ProbabilityTest {

	/**
	 * FIGURES and START pair by index: the total chance, then the low, medium and high share.
	 */
	private static final int[] FIGURES = { R.id.total_probability, R.id.low_cards_probability,
			R.id.medium_cards_probability, R.id.big_cards_probability };

	/**
	 * Starting shares are each group over 52 cards, 20/52 = 38.462% and 12/52 = 23.077%; the total
	 * is the chance passed in.
	 */
	private static final String[] START = { "49.83%", "38.462%", "23.077%", "38.462%" };

	/** Opens the counting screen for one deck, as Rules does. */
	private Probability open() {
		Intent intent = new Intent().putExtra("probability", 49.83).putExtra("totalCards", 52)
				.putExtra("small_cards", 20).putExtra("medium_cards", 12).putExtra("high_cards", 20);
		return Robolectric.buildActivity(Probability.class, intent).setup().get();
	}

	private void assertFigures(Probability probability, String... figures) {
		for (int i = 0; i < FIGURES.length; i++) {
			String shown = ((TextView) probability.findViewById(FIGURES[i])).getText().toString();
			// The figure must follow a line break at the end of the text, so any label above it in
			// the same view is not compared.
			assertTrue(shown + " ends in " + figures[i], shown.endsWith("\n" + figures[i]));
		}
	}

	@Test
	public void eachCardMovesTheCountAndTheShares() {
		Probability probability = open();
		assertFigures(probability, START);

		probability.findViewById(R.id.small_cards_button).performClick(); // count 1, 51 cards left
		// After one small card 51 remain: 19/51 = 37.255%, 12/51 = 23.529%, 20/51 = 39.216%.
		assertFigures(probability, "50.085%", "37.255%", "23.529%", "39.216%");
		probability.findViewById(R.id.medium_cards_button).performClick(); // count stays 1, 50 left
		assertFigures(probability, "50.09%", "38%", "22%", "40%");
		probability.findViewById(R.id.high_cards_button).performClick(); // count 0, 49 left
		// A high card cancels the small one, so the total returns to 49.83% while the shares are
		// taken over 49 cards, e.g. 19/49 = 38.776%.
		assertFigures(probability, "49.83%", "38.776%", "22.449%", "38.776%");

		probability.findViewById(R.id.reshuffled_button).performClick();
		assertFigures(probability, START);
	}

	@Test
	public void tooManyCardsOfAGroupShowTheMistakeAndOkPutsBackTheStart() {
		int[] buttons = { R.id.small_cards_button, R.id.medium_cards_button, R.id.high_cards_button };
		// One more than the deck holds in each group: 20 small, 12 medium and 20 high.
		int[] oneTooMany = { 21, 13, 21 };
		for (int b = 0; b < buttons.length; b++) {
			Probability probability = open();
			for (int i = 0; i < oneTooMany[b]; i++) {
				probability.findViewById(buttons[b]).performClick();
			}
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals("Problem with counting..", shadowOf(dialog).getTitle().toString());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Runs work the click posted to the main looper, so the reset is in place before the
			// figures are read.
			shadowOf(Looper.getMainLooper()).idle();
			assertFigures(probability, START);
			// Clears the recorded dialog so the next group's check cannot pick up this one.
			ShadowDialog.reset();
		}
	}

	@Test
	public void basicStrategyAndHelpOpenTheirScreens() throws Exception {
		Probability probability = open();
		RoboMenu menu = new RoboMenu();
		probability.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(R.id.action_settings));

		probability.findViewById(R.id.basic_strategy_button).performClick();
		BasicStrategy basic = Robolectric.buildActivity(BasicStrategy.class,
				shadowOf(probability).getNextStartedActivity()).setup().get();
		String url = shadowOf((WebView) basic.findViewById(R.id.webview)).getLastLoadedUrl();
		assertEquals("file:///android_asset/basic_strategy.html", url);
		try (InputStream page = basic.getAssets().open("basic_strategy.html")) {
			assertTrue(new String(page.readAllBytes(), "UTF-8").contains("<h2>Pairs</h2>"));
		}

		probability.findViewById(R.id.help_button).performClick();
		Help help = Robolectric.buildActivity(Help.class, shadowOf(probability).getNextStartedActivity()).setup().get();
		assertEquals(help.getString(R.string.help_string),
				((TextView) help.findViewById(R.id.instructions_text)).getText().toString());
	}
}
