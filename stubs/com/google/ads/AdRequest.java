/*
 * Stand-in for the old AdMob ad request, which no package registry serves. It carries nothing:
 * AdView's stand-in loads no ad.
 */
package com.google.ads;

public class AdRequest {
}
