/*
 * Stand-in for the old AdMob banner view, which no package registry serves. An ad service is not
 * rebuilt here: this view inflates from a layout by its class name, takes no space and shows no ad.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Asks for no ad: the stand-in has no network and nothing to show. */
	public void loadAd(AdRequest request) {
	}
}
