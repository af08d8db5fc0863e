/*
 * Prepares the configured web script for a WebView and injects it through tasks posted via
 * ListenerRegistry. injectScript posts a ScriptInjectTask, which calls getScript. buildScript
 * fills placeholders in the static config's script with the platform id, the app key, the app id
 * or nothing depending on stripMode, and the instance token. getScript then encodes the result
 * with ByteEncoder. setConfig must run first, because buildScript reads config without a check.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View.MeasureSpec;
import android.view.ViewConfiguration;
import android.webkit.WebView;

public final class WebViewScriptInjector {

    private static SdkConfig config;
    /**
     * Mixed into every character in decodeString; the cast to char keeps only its low 16 bits.
     */
    private static long xorKey = 9129661839050511924L;
    static int sequence = 0;
    static int sequenceNext = 1;
    
    private final String token;
    /**
     * Chooses whether the app id is substituted into the script or an empty string is substituted
     * instead.
     */
    private final boolean stripMode;

    public WebViewScriptInjector(String token, boolean stripMode) {
        this.token = token;
        this.stripMode = stripMode;
    }

    public final void injectScript(WebView view) {
        try {
            ListenerRegistry.post(new ScriptInjectTask(this, view));
        } catch (Exception e) {
            LevelLogger.log(decodeString("", 167 - TextUtils.indexOf("", "", 0)).intern(), decodeString("", 229 - AndroidCharacter.getMirror('0')).intern() + e.getLocalizedMessage());
        }
    }

    /**
     * Static, so one config serves every injector, and replacing it affects only scripts built
     * afterwards.
     */
    public static void setConfig(SdkConfig config) {
        WebViewScriptInjector.config = config;
    }

    private String buildScript() {
        String script = config.getWebScript();

        // Catching Throwable keeps a partly substituted script: replacements done before the
        // failure stay, later ones are skipped, and the string is still returned.
        try {
            script = script.replace(decodeString("", 29567 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), getPlatformId());
            script = script.replace(decodeString("", 34129 + MeasureSpec.getMode(0)).intern(), config.getAppKey());
            // stripMode true takes the default branch and substitutes the app id; false takes case
            // 1 and substitutes an empty string.
            switch (stripMode ? 0 : 1) {
                case 1:
                    script = script.replace(decodeString("", 55511 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), "");
                    break;
                default:
                    script = script.replace(decodeString("", -16721705 - Color.rgb(0, 0, 0)).intern(), config.getAppId());
                    break;
            }

            script = script.replace(decodeString("", 42131 + KeyEvent.normalizeMetaState(0)).intern(), token);
        } catch (Throwable t) {
            LevelLogger.log(decodeString("", 167 - Color.blue(0)).intern(), decodeString("", 37987 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern() + t.getLocalizedMessage());
        }

        return script;
    }

    final String getScript() {
        String script = buildScript();
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        return ByteEncoder.encode(script.getBytes());
    }
    
    private static String getPlatformId() {
        // Comes from ConfigManager's current SDK config, not from the config given to setConfig.
        return ConfigManager.getInstance().getSdkConfig().getPlatformId();
    }
    
    // Decodes an obfuscated string constant by XOR with a position-dependent key
    private static String decodeString(java.lang.String originalString, int key) {
                char[] charArray = originalString != null ? originalString.toCharArray() : null;
                // Holds the lock so that the shared CharCipherStateB statics are not changed by
                // another call during the loop.
                synchronized (CharCipherStateB.lock) {
                    CharCipherStateB.multiplier = key;
                    char[] cipherArray = new char[charArray.length];
                    CharCipherStateB.index = 0;
                    while (CharCipherStateB.index < charArray.length) {
                        // Each char is XORed with index times key and with xorKey. Example: at
                        // index 2 with key 3, the char is XORed with 6 and then with the low 16
                        // bits of xorKey.
                        cipherArray[CharCipherStateB.index] = (char) (charArray[CharCipherStateB.index] ^ CharCipherStateB.index * CharCipherStateB.multiplier ^ xorKey);
                        CharCipherStateB.index++;
                    }
                    
                    return new String(cipherArray);
                }
    }
}
