package com.norrenex.blackjackoddscalculator;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
