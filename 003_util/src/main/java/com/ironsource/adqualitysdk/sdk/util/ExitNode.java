/*
 * Represents a statement whose evaluation produces a Value with a null payload and a break mark,
 * which WhileNode.evaluate reads through isBreak to leave its loop. toString returns a string
 * constant decoded by decryptString. decryptString decodes pairs of chars through 16 rounds using
 * four static char keys, under CharCipherState.lock. The static counters slotA and slotB are
 * shared by every instance and are updated on each call.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.widget.ExpandableListView;

public final class ExitNode extends Statement {
  /**
   * The four keys feed decryptString's rounds: C and D adjust the second char of each pair, and A
   * and B adjust the first.
   */
  private static char cipherKeyC = '\u8a86';
  private static char cipherKeyB = '\u46e4';
  private static char cipherKeyD = '\ue08d';
  private static char cipherKeyA = '\ube80';
  /**
   * Each method derives one counter from the other plus a fixed amount, reduced modulo 128. The
   * parity of that sum selects which branch of the following switch runs.
   */
  private static int slotA = 0;
  private static int slotB = 1;
  @Override
  public final Value evaluate(Request request, BridgeContext context) {
    int check = 2 % 2;
    // The payload stays null, so only the break mark carries meaning to the enclosing loop.
    Value value = new Value(null);
    value.markBreak();
    int next = slotB + 49;
    slotA = next % 128;
    switch (next % 2 != 0 ? 0 : 1) {
      case 0: {
        try {
          ((ExitNode) null).superHashCode();
          return value;
        } catch (Throwable e) {
          throw e;
        }
      }
      default: {
        return value;
      }
    }
  }
  @Override
  public final String toString() {
    int check = 2 % 2;
    int next = slotA + 93;
    slotB = next % 128;
    String s;
    switch (next % 2 == 0 ? 24 : 66) {
      case 24: {
        long packedPosition = ExpandableListView.getPackedPositionForChild(1, 0);
        s = decryptString("",
          115 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern();
        break;
      }
      default: {
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        s = decryptString("",
          7 + (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern();
        break;
      }
    }
    int next2 = slotA + 77;
    slotB = next2 % 128;
    if (next2 % 2 == 0) {}
    return s;
  }
  // Decodes an obfuscated string constant, two chars per block over 16 rounds.
  private static String decryptString(String encryptedText, int length) {
    char[] responseChars;
    if (encryptedText != null)
      responseChars = encryptedText.toCharArray();
    else
      responseChars = null;
    // The read position is the shared static CharCipherState.index, so the lock keeps concurrent
    // decodes from moving each other's position.
    synchronized (CharCipherState.lock) {
      char[] r = new char[responseChars.length];
      CharCipherState.index = 0;
      char[] secretBlock = new char[2];
      // Input is consumed two chars per pass and index grows by 2, so an odd-length input would
      // read past its end at the second char.
      while (CharCipherState.index < responseChars.length) {
        secretBlock[0] = responseChars[CharCipherState.index];
        secretBlock[1] = responseChars[CharCipherState.index + 1];
        // sum starts fresh for every pair and drops by a fixed step each round, so every pair goes
        // through the same 16-round schedule.
        int sum = 58224;
        for (int i = 0; i < 16; i++) {
          secretBlock[1] -= (((secretBlock[0] << 4) + cipherKeyC)) ^ (secretBlock[0] + sum) ^ ((secretBlock[0] >>> 5) + cipherKeyD);
          secretBlock[0] -= ((secretBlock[1] << 4) + cipherKeyA) ^ (secretBlock[1] + sum) ^ ((secretBlock[1] >>> 5) + cipherKeyB);
          sum -= 40503;
        }
        r[CharCipherState.index] = secretBlock[0];
        r[CharCipherState.index + 1] = secretBlock[1];
        CharCipherState.index += 2;
      }
      // Only the first length chars of the decoded buffer are kept, so length must not exceed the
      // input length.
      return new String(r, 0, length);
    }
  }
  private int superHashCode() {
    return super.hashCode();
  }
}
