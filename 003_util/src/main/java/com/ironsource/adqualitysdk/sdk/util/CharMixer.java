package com.ironsource.adqualitysdk.sdk.util;

/** State shared by the string-decode helpers. */
final class CharMixer {
    static final Object lock = new Object();
    static char ParabolicEvaluator3;
    static int splitterEnd;
}
