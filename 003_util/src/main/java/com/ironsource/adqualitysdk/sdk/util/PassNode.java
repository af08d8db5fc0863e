/*
 * Represents a statement that evaluates to a Value with a null payload and a continue mark.
 * WhileNode checks only the break and return marks, so a continue value goes straight on to its
 * increment. toString decodes a constant with decryptString. decryptString reads its input as
 * pairs of ints and runs each pair through 16 Feistel-style rounds. It uses round keys copied from
 * keyTable and the shared halves and helpers of BlockCipherState, all under BlockCipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

public final class PassNode extends Statement {
  /**
   * Round keys for decryptString. The rounds read entries 0 through 17 of the copy, so decoding a
   * non-empty input needs at least 18 entries here.
   */
  private static int[] keyTable = new int[]{};
  private static int slotA = 0;
  private static int slotB = 1;
  @Override
  public final Value evaluate(Request request, BridgeContext context) {
    int check = 2 % 2;
    // The payload is null, so the continue mark is the only signal to the enclosing loop.
    Value value = new Value(null);
    value.markContinue();
    int next = slotB + 91;
    slotA = next % 128;
    switch (next % 2 != 0 ? 1 : 0) {
      case 0: {
        return value;
      }
      default: {
        try {
          ((PassNode) null).superHashCode();
          return value;
        } catch (Throwable e) {
          throw e;
        }
      }
    }
  }
  @Override
  public final String toString() {
    int check = 2 % 2;
    String s;
    int next = slotB + 61;
    slotA = next % 128;
    switch (next % 2 != 0 ? 1 : 0) {
      default: {
        s = decryptString(new int[]{},
          9 - View.MeasureSpec.getMode(0)).intern();
        break;
      }
      case 1: {
        s = decryptString(new int[]{},
          41 % View.MeasureSpec.getMode(0)).intern();
        break;
      }
    }
    return s;
  }
  // Decodes an obfuscated string constant with a 16-round Feistel network.
  private static String decryptString(int[] encryptedP, int outputPLength) {
    int[] plainP = encryptedP;
    String plainText;
    // The lock covers the shared BlockCipherState.index, left and right fields, so two decodes
    // cannot interleave their intermediate values.
    synchronized (BlockCipherState.lock) {
      BlockCipherState.index = 0;
      char[] block = new char[4];
      char[] numArray = new char[plainP.length << 1];
      // The reordering by reverseKeys is applied to this per-call copy, so keyTable itself is
      // never altered.
      int[] roundKeys = keyTable.clone();
      // Each pass takes two ints, which make one 64-bit block, and advances index by 2, so the
      // input length must be even.
      while (BlockCipherState.index < plainP.length) {
        block[0] = (char) (plainP[BlockCipherState.index] >> 16);
        block[1] = (char) plainP[BlockCipherState.index];
        block[2] = (char) (plainP[BlockCipherState.index + 1] >> 16);
        block[3] = (char) plainP[BlockCipherState.index + 1];
        // Each half is rebuilt from its two 16-bit chars, high char first.
        BlockCipherState.left = (block[0] << 16) + block[1];
        BlockCipherState.right = (block[2] << 16) + block[3];
        // reverseKeys is applied to the copy once before this block's rounds and once after them
        // at 174, bracketing each block.
        BlockCipherState.reverseKeys(roundKeys);
        // Each round XORs a key into left, mixes roundFunction(left) into right, and then swaps
        // the halves.
        for (int i = 0; i < 16; i++) {
          BlockCipherState.left ^= roundKeys[i];
          BlockCipherState.right ^= BlockCipherState.roundFunction(BlockCipherState.left);
          int temp = BlockCipherState.left;
          BlockCipherState.left = BlockCipherState.right;
          BlockCipherState.right = temp;
        }
        // This extra swap cancels the swap done by the last round. Keys 16 and 17 are then XORed
        // into the two halves.
        int temp = BlockCipherState.left;
        BlockCipherState.left = BlockCipherState.right;
        BlockCipherState.right = temp;
        BlockCipherState.right ^= roundKeys[16];
        BlockCipherState.left ^= roundKeys[17];
        int[] encryptedBlock = {BlockCipherState.left, BlockCipherState.right};
        block[0] = (char) (encryptedBlock[0] >>> 16);
        block[1] = (char) encryptedBlock[0];
        block[2] = (char) (encryptedBlock[1] >>> 16);
        block[3] = (char) encryptedBlock[1];
        BlockCipherState.reverseKeys(roundKeys);
        // The block read at int index i fills chars 2i through 2i+3, which is why numArray holds
        // twice as many chars as the input holds ints.
        numArray[BlockCipherState.index << 1] = block[0];
        numArray[(BlockCipherState.index << 1) + 1] = block[1];
        numArray[(BlockCipherState.index << 1) + 2] = block[2];
        numArray[(BlockCipherState.index << 1) + 3] = block[3];
        BlockCipherState.index += 2;
      }
      // outputPLength trims the decoded chars and must not exceed twice the input length.
      plainText = new String(numArray, 0, outputPLength);
    }
    return plainText;
  }
  private int superHashCode() {
    return super.hashCode();
  }
}
