/*
 * Applies the current SDK configuration to an AdQualityEventSender, starts its components, and
 * then asks SdkConfig for a configuration refresh. The start is given a completion task that
 * reloads the sender only when it still has pending work. When the refresh result arrives, the
 * callback applies the configuration again, writes a log line and finishes the sender. The nested
 * decodeString helper builds the log strings from a static char table under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.util.Map;

final class ConfigSyncTask extends BaseTask {
    final AdQualityEventSender owner;
    private Context context;
    private Map map;

    ConfigSyncTask(AdQualityEventSender owner, Context context, Map map) {
        this.owner = owner;
        this.context = context;
        this.map = map;
    }

    @Override
    public final void execute() {
        // The configuration is applied before startComponents so that the components start with
        // the settings SdkConfig holds now.
        AdQualityEventSender.applyConfig(owner, SdkConfig.getInstance().getConfig());
        // The completion task reloads only when hasPending reports outstanding work; otherwise it
        // does nothing.
        AdQualityEventSender.startComponents(owner, context, map, new BaseTask() {
            @Override
            public final void execute() {
                if (AdQualityEventSender.hasPending(owner)) {
                    AdQualityEventSender.reload(owner);
                }
            }
        });
        // The result callback applies the configuration a second time, so one refreshed by this
        // request replaces the one applied above.
        SdkConfig.getInstance().requestConfig(new ResultCallback() {
            private ConfigSyncTask outer;
            private static char[] table = new char[] {};

            {
                this.outer = ConfigSyncTask.this;
            }

            @Override
            public final void onResult() throws UnsupportedEncodingException {
                AdQualityEventSender.applyConfig(outer.owner, SdkConfig.getInstance().getConfig());
                Logger.log(decodeString("", new int[0], false).intern(),
                        decodeString("", new int[0], true).intern());
                // finish runs last, after the refreshed configuration is applied and the log line
                // is written.
                AdQualityEventSender.finish(outer.owner);
            }

            // Copies len chars from the static table starting at params[0]. When text is given, it
            // rebuilds each char from its doubled table value, a flag byte and the previous output
            // char. It then rotates left by params[3], reverses when asked, and subtracts
            // params[2] from every char. All steps share DecodeState.index, so the whole body
            // holds DecodeState.lock.
            private static String decodeString(String text, int[] params, boolean reverse) throws UnsupportedEncodingException {
                // Empty text returns before params is read, so params may be any length in that
                // case.
                if ("".equals(text)) return "";

                byte[] bytes = text != null ? text.getBytes("") : null;

                synchronized (DecodeState.lock) {
                    int b = params[0];
                    int len = params[1];
                    int s = params[2];
                    int rotation = params[3];

                    char[] tab = table;
                    char[] buf = new char[len];
                    // params[0] plus params[1] must stay within the table, or arraycopy throws.
                    System.arraycopy(tab, b, buf, 0, len);

                    if (bytes != null) {
                        char[] out = new char[len];
                        char prev = 0;
                        DecodeState.index = 0;

                        while (DecodeState.index < len) {

                            // Each output char feeds the next one as prev; for example a table
                            // value 5 with flag 1 and prev 3 gives (5*2)+1-3 = 8, and with any
                            // other flag it gives 10-3 = 7.
                            if (bytes[DecodeState.index] == 1) {

                                out[DecodeState.index] = (char) (((buf[DecodeState.index] << 1) + 1) - prev);
                            } else {

                                out[DecodeState.index] = (char) ((buf[DecodeState.index] << 1) - prev);
                            }
                            prev = out[DecodeState.index];
                            DecodeState.index += 1;
                        }
                        buf = out;
                    }


                    // Left rotation by rotation places; for example len 4, rotation 1 turns "abcd"
                    // into "bcda".
                    if (rotation > 0) {
                        int mod = len;
                        char[] a = new char[mod];
                        System.arraycopy(buf, 0, a, 0, mod);
                        System.arraycopy(a, 0, buf, mod - rotation, rotation);
                        System.arraycopy(a, rotation, buf, 0, mod - rotation);
                    }


                    if (reverse) {
                        int mod = len;
                        char[] a = new char[mod];
                        DecodeState.index = 0;

                        while (DecodeState.index < mod) {
                            a[DecodeState.index] = buf[mod - DecodeState.index - 1];
                            DecodeState.index += 1;
                        }
                        buf = a;
                    }

                    // Each char is lowered by params[2]; for example 'd' minus 3 gives 'a'.
                    if (s > 0) {
                        // subtraction loop
                        DecodeState.index = 0;
                        int mod = len;

                        while (DecodeState.index < mod) {
                            buf[DecodeState.index] = (char) (buf[DecodeState.index] - params[2]);
                            DecodeState.index += 1;
                        }
                    }

                    return new String(buf);
                }
            }
        });
    }
}
