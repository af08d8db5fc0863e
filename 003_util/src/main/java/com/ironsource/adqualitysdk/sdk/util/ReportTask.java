/*
 * Builds a campaign for one key of a ComponentRegisterTask unless the sender's stop flag is set.
 * Before building, it logs a message that ends with the key. If building throws, it marks the key
 * FETCHED in the registry when one exists, records the error text under the parent's name and
 * reports the throwable. decryptPair turns a text into message strings pair by pair, using a
 * static table laid out as a grid whose width is held in shift.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class ReportTask extends BaseTask {
    private ComponentRegisterTask parent;
    private String key;

    ReportTask(ComponentRegisterTask parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    @Override
    public final void execute() {

        // The stop flag is checked first; when it is set, nothing is logged or built.
        switch (AdQualityEventSender.getStopFlag(parent.owner).get() ? 1 : 0) {
            case 1:
                return;
            case 0:
            default:
        }

        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The length and key arguments of each decryptPair call are computed from platform calls
        // at run time.
        Logger.log(decryptPair(16 + (ViewConfiguration.getPressedStateDuration() >> 16), "",
                        (byte) (117 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))).intern(),
                new StringBuilder().append(decryptPair(23 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "",
                        (byte) (112 - Color.argb(0, 0, 0, 0))).intern()).append(key).toString());


        try {
            // Any Throwable is caught here, Errors included, so a failed build never escapes
            // execute.
            AdQualityEventSender.buildCampaign(parent.owner, parent.context, parent.name, key, parent.adapterInfo, parent.next);
        } catch (Throwable e) {
            ComponentRegistry registry;
            if ((registry = AdQualityEventSender.getRegistry(parent.owner)) != null) {
                // The FETCHED update is posted only when a registry exists; the error is recorded
                // either way.
                TaskExecutor.post(new CacheUpdateTask(registry, key, CacheStatus.State.FETCHED));
            }

            // Errors are keyed by the parent's name, so a later failure for the same parent
            // overwrites the text.
            AdQualityEventSender.getErrors(parent.owner).put(parent.name, Logger.describe(e).toString());
            Logger.report(decryptPair(16 - View.getDefaultSize(0, 0), "",
                            (byte) (70 + AndroidCharacter.getMirror('0'))).intern(),
                    new StringBuilder().append(decryptPair(26 + TextUtils.indexOf("", '0'), "",
                            (byte) (81 - ExpandableListView.getPackedPositionChild(0L))).intern()).append(key).toString(),
                    e, true, true, true);

        }
    }

    private static char[] table = new char[] {};

    /**
     * Grid width: a char value c sits at row c/shift and column c%shift; with 4, the value 9 is
     * row 2, column 1.
     */
    private static char shift = 4;

    /**
     * Produces length chars from text: pairs are mapped through the grid, and an odd last char is
     * only lowered by key. Text must hold at least length chars. The static CipherKeys fields
     * carry the loop state, so the work holds CipherKeys.lock.
     */
    private static String decryptPair(int length, String text, byte key) {
        if (text.isEmpty()) return "";
        char[] chars = text != null ? text.toCharArray() : null;


        synchronized (CipherKeys.lock) {
            int OFFSET = shift;


            char[] TABLE = table;

            char[] cipherChars = chars;

            int pairLength = length;
            char[] output = new char[pairLength];


            // An odd trailing char has no pair and is only shifted by the key.
            if (pairLength % 2 != 0) {
                pairLength--;
                // For example, with key 3 the char 'd' becomes 'a'.
                output[pairLength] = (char) (cipherChars[pairLength] - key);
            }


            if (pairLength > 1) {
                CipherKeys.pos = 0;
                while (CipherKeys.pos < pairLength) {
                    CipherKeys.charA = cipherChars[CipherKeys.pos];     // first char of the pair
                    CipherKeys.charB = cipherChars[CipherKeys.pos + 1]; // second char of the pair

                    if (CipherKeys.charA == CipherKeys.charB) {
                        // The pair is the same char twice: both are only shifted by the key.
                        output[CipherKeys.pos] = (char) (CipherKeys.charA - key);
                        output[CipherKeys.pos + 1] = (char) (CipherKeys.charB - key);
                    } else {
                        // Determine the row/col for both input symbols
                        CipherKeys.rowA = CipherKeys.charA / OFFSET;
                        CipherKeys.colA = CipherKeys.charA % OFFSET;
                        CipherKeys.rowB = CipherKeys.charB / OFFSET;
                        CipherKeys.colB = CipherKeys.charB % OFFSET;

                        // Column case example, width 4: values 1 and 9 share column 1 at rows 0
                        // and 2; the rows become 3 and 1, giving cells 13 and 5.
                        if (CipherKeys.colA == CipherKeys.colB) {
                            // Symbols share a column: take the symbols one row up.

                            CipherKeys.rowA = (CipherKeys.rowA + OFFSET - 1) % OFFSET;
                            CipherKeys.rowB = (CipherKeys.rowB + OFFSET - 1) % OFFSET;

                            int cellA = (CipherKeys.rowA * OFFSET) + CipherKeys.colA;
                            int cellB = (CipherKeys.rowB * OFFSET) + CipherKeys.colB;

                            output[CipherKeys.pos] = TABLE[cellA];
                            output[CipherKeys.pos + 1] = TABLE[cellB];
                        } else if (CipherKeys.rowA == CipherKeys.rowB) {
                            // Symbols appear on the same row. Replace with
                            // the symbols to their "left".

                            CipherKeys.colA = (CipherKeys.colA + OFFSET - 1) % OFFSET;
                            CipherKeys.colB = (CipherKeys.colB + OFFSET - 1) % OFFSET;

                            int cellA = (CipherKeys.rowA * OFFSET) + CipherKeys.colA;
                            int cellB = (CipherKeys.rowB * OFFSET) + CipherKeys.colB;

                            output[CipherKeys.pos] = TABLE[cellA];
                            output[CipherKeys.pos + 1] = TABLE[cellB];
                        }

                        else {
                            // Symbols anchor a rectangle: swap the columns of its corners.
                            int cellA = (CipherKeys.rowA * OFFSET) + CipherKeys.colB;
                            int cellB = (CipherKeys.rowB * OFFSET) + CipherKeys.colA;

                            output[CipherKeys.pos] = TABLE[cellA];
                            output[CipherKeys.pos + 1] = TABLE[cellB];
                        }
                    }

                    // Skip to the next pair of chars in the input
                    CipherKeys.pos += 2;
                }
            }
            return new String(output);
        }
    }
}
