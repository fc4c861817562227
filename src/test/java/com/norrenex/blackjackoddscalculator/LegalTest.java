/*
 * Drives the legal notice screen through the app's launch intent and checks its two-step consent.
 * Ticking the first box reveals the button and the second box, and unticking hides both again. The
 * button starts Rules, and only when the second box was also ticked does a later launch finish at
 * once and go straight to Rules. Each launch builds a fresh Legal, so only what the second box
 * stored carries over.
 */
package com.norrenex.blackjackoddscalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does: the legal notice comes first. */
@RunWith(RobolectricTestRunner.class)
public class LegalTest {

	private Legal launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.norrenex.blackjackoddscalculator");
		// Fails early if the manifest stops naming Legal as the launcher activity, before any
		// screen is built.
		assertEquals(Legal.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(Legal.class, launch).setup().get();
	}

	/**
	 * Reads the newest intent the activity started; each call takes that intent off the recorded
	 * list.
	 */
	private String nextStarted(Legal legal) {
		return shadowOf(legal).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void tickingTheNoticeShowsTheButtonAndTheSecondBox() {
		Legal legal = launch();
		CheckBox checkBox = (CheckBox) legal.findViewById(R.id.checkBox);
		View button = legal.findViewById(R.id.Legal_notice_button);
		View checkBox2 = legal.findViewById(R.id.checkBox2);
		assertEquals(View.INVISIBLE, button.getVisibility());
		assertEquals(View.INVISIBLE, checkBox2.getVisibility());

		checkBox.setChecked(true);
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(View.VISIBLE, checkBox2.getVisibility());

		checkBox.setChecked(false);
		assertEquals(View.INVISIBLE, button.getVisibility());
		assertEquals(View.INVISIBLE, checkBox2.getVisibility());
	}

	@Test
	public void theButtonOpensRulesAndTheSecondBoxSkipsTheNoticeNextTime() {
		Legal legal = launch();
		((CheckBox) legal.findViewById(R.id.checkBox)).setChecked(true);
		legal.findViewById(R.id.Legal_notice_button).performClick();
		assertEquals(Rules.class.getName(), nextStarted(legal));

		legal = launch();
		// The first pass ticked only the first box, so this launch must still show the notice.
		assertFalse(legal.isFinishing());
		((CheckBox) legal.findViewById(R.id.checkBox)).setChecked(true);
		((CheckBox) legal.findViewById(R.id.checkBox2)).setChecked(true);
		legal.findViewById(R.id.Legal_notice_button).performClick();
		assertEquals(Rules.class.getName(), nextStarted(legal));

		legal = launch();
		// Both boxes were ticked on the second pass, so Legal finishes during setup and starts
		// Rules itself.
		assertTrue(legal.isFinishing());
		assertEquals(Rules.class.getName(), nextStarted(legal));
	}
}
