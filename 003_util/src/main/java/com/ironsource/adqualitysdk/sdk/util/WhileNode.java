/*
 * Implements a loop with an optional initializer, a condition, an optional increment and a body
 * statement, in the shape of a for loop. evaluate runs the initializer once through runStep, then
 * keeps resolving the condition as a boolean. On each true result it evaluates the body, leaves on
 * a break-marked value, returns a return-marked value immediately, and otherwise runs the
 * increment. equals and hashCode combine all four parts and treat null parts as matching only
 * null. width reports the body's width. toString joins decoded separator strings with the parts.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class WhileNode extends Statement {
  /**
   * runStep skips a null initializer or increment. The condition is resolved on every iteration
   * without a null check, so evaluate needs it set, even though equals and hashCode tolerate null.
   */
  private final Expression initializer;
  private final Expression condition;
  private final Expression increment;
  private final Statement body;
  /**
   * Round keys for decryptString, under the same requirement of at least 18 entries for non-empty
   * input.
   */
  private static int[] keyTable = new int[]{};
  /**
   * Static counters shared across every WhileNode, rewritten from each other modulo 128. Their
   * parity steers branch choices in most methods here.
   */
  private static int slotA = 0;
  private static int slotB = 1;
  public WhileNode(Expression initializer, Expression condition, Expression increment, Statement body) {
    this.initializer = initializer;
    this.condition = condition;
    this.increment = increment;
    this.body = body;
  }
  @Override
  public final Value evaluate(Request callback, BridgeContext context) {
    int check = 2 % 2;
    // The initializer runs exactly once, before the first condition check, and its resulting Value
    // is discarded.
    runStep(initializer, callback, context);
    while (true) {
      // The condition is resolved again before every pass. A false result maps to 64, which leaves
      // the switch and reaches the final return of a null-payload Value.
      loop: switch (condition.resolve(callback, context).asBoolean() ? 71 : 64) {
        case 64: {
          break;
        }
        default: {
          int next = slotA + 101;
          slotB = next % 128;
          Value value;
          // Both parity branches evaluate the body exactly once and stop on a break-marked result.
          // They differ only in the switch shape used for the test.
          if (next % 2 == 0) {
            boolean stop = (value = body.evaluate(callback, context)).isBreak();
            try {
              ((WhileNode) null).superHashCode();
              if (stop) {
                break;
              }
            } catch (Throwable e) {
              throw e;
            }
          } else {
            // A breaking result ends the loop.
            switch (!(value = body.evaluate(callback, context)).isBreak() ? 1 : 0) {
              case 1: {
                break;
              }
              default: {
                break loop;
              }
            }
          }
          // A return-marked value is handed back unchanged, so outer code still sees both its mark
          // and its payload. A continue-marked value is not checked here, so it flows on to the
          // increment like a normal pass.
          if (value.isReturn()) {
            int next2 = slotB + 25;
            slotA = next2 % 128;
            if (next2 % 2 != 0) {}
            return value;
          }
          // The increment runs after every body pass that neither breaks nor returns, and before
          // the next condition check.
          runStep(increment, callback, context);
          int check2 = 2 % 2;
          continue;
        }
      }
      // Reached on a false condition or a break. The loop yields a fresh null-payload Value, so a
      // break mark does not propagate past this loop.
      return new Value(null);
    }
  }
  /**
   * Resolves expressiontree when it is non-null and returns its Value. When it is null, resolution
   * is skipped and a Value with a null payload is returned. Both parity branches test for null
   * before resolving.
   */
  private static Value runStep(Expression expressiontree, Request callback, BridgeContext context) {
    int check = 2 % 2;
    int next = slotB + 89;
    slotA = next % 128;
    present: {
      switch (next % 2 != 0 ? 0 : 1) {
        case 1: {
          if (expressiontree != null) {
            break;
          }
          break present;
        }
        default: {
          try {
            ((WhileNode) null).superHashCode();
            if (expressiontree != null) {
              break;
            }
            break present;
          } catch (Throwable e) {
            throw e;
          }
        }
      }
      int next2 = slotB + 93;
      slotA = next2 % 128;
      Value result;
      switch (next2 % 2 != 0 ? 77 : 1) {
        case 1: {
          result = expressiontree.resolve(callback, context);
          break;
        }
        default: {
          result = expressiontree.resolve(callback, context);
          try {
            int divide = 51 / 0;
            break;
          } catch (Throwable e) {
            throw e;
          }
        }
      }
      return result;
    }
    return new Value(null);
  }
  @Override
  public final int width() {
    int check = 2 % 2;
    int next = slotB + 79;
    slotA = next % 128;
    int i;
    switch (next % 2 != 0 ? 1 : 71) {
      case 1: {
        i = body.width();
        try {
          ((WhileNode) null).superHashCode();
          break;
        } catch (Throwable e) {
          throw e;
        }
      }
      default: {
        i = body.width();
        break;
      }
    }
    return i;
  }
  @Override
  public final String toString() {
    int check = 2 % 2;
    // Text is appended in this order: a decoded prefix, the initializer if present, a separator,
    // the condition, a separator, the increment if present, a separator, then the body. Each part
    // is rendered by its own toString.
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(decryptString(new int[]{},
      5 - ExpandableListView.getPackedPositionGroup(0L)).intern());
    if (initializer != null) {
      stringBuilder.append(initializer);
      int next = slotA + 73;
      slotB = next % 128;
      switch (next % 2 == 0 ? 46 : 83) {
        case 46: {
          int check2 = 4 % 2;
          break;
        }
        default: {
          int check2 = 2 % 2;
          break;
        }
      }
    }
    stringBuilder.append(decryptString(new int[]{},
      2 + View.combineMeasuredStates(0, 0)).intern());
    stringBuilder.append(condition);
    long elapsedRealtime = SystemClock.elapsedRealtime();
    stringBuilder.append(decryptString(new int[]{
      -897516107, 1216208209},
      3 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern());
    if (increment != null) {
      int next = slotB + 105;
      slotA = next % 128;
      if (next % 2 != 0) {}
      stringBuilder.append(increment);
    }
    stringBuilder.append(decryptString(new int[]{},
      2 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern());
    stringBuilder.append(body);
    String string = stringBuilder.toString();
    int next = slotB + 49;
    slotA = next % 128;
    switch (next % 2 != 0 ? 0 : 1) {
      case 0: {
        try {
          int length = ((Object[])null).length;
          return string;
        } catch (Throwable e) {
          throw e;
        }
      }
      default: {
        return string;
      }
    }
  }
  @Override
  public final boolean equals(Object obj) {
    int check = 2 % 2;
    // Two nodes are equal only when they are the same class and each of the four parts is either
    // null in both nodes or equal by equals. For example, a null initializer against a non-null
    // one returns false at 396.
    if (this == obj) {
      return true;
    }
    if (obj != null && getClass() == obj.getClass()) {
      WhileNode whileNode;
      whileNode = (WhileNode) obj;
      initializerMatches: {
        switch (initializer != null ? 1 : 0) {
          case 0: {
            switch (whileNode.initializer != null ? 1 : 0) {
              case 1: {
                return false;
              }
              default: {
                break initializerMatches;
              }
            }
          }
          default: {
            if (!initializer.equals(whileNode.initializer)) {
              break;
            }
            break initializerMatches;
          }
        }
        return false;
      }
      conditionMatches: {
        switch (condition != null ? 2 : 11) {
          case 2: {
            if (!condition.equals(whileNode.condition)) {
              break;
            }
            break conditionMatches;
          }
          default: {
            switch (whileNode.condition != null ? 0 : 1) {
              case 1: {
                break conditionMatches;
              }
              default: {
                return false;
              }
            }
          }
        }
        return false;
      }
      if (increment != null) {
        if (!increment.equals(whileNode.increment)) {
          return false;
        }
      } else if (whileNode.increment != null) {
        return false;
      }
      // The body is compared last, so its equals result becomes the method's result when it is
      // non-null.
      if (body != null) {
        int next = slotA + 13;
        slotB = next % 128;
        if (next % 2 == 0) {}
        return body.equals(whileNode.body);
      }
      // With a null body, the result is true only if the other node's body is also null; the 59
      // case returns false.
      switch (whileNode.body == null ? 7 : 59) {
        case 59: {
          int next = slotA + 7;
          slotB = next % 128;
          switch (next % 2 == 0 ? 1 : 0) {
            case 0: {
              return false;
            }
            default: {
              try {
                ((WhileNode) null).superHashCode();
                return false;
              } catch (Throwable e) {
                throw e;
              }
            }
          }
        }
        default: {
          int next2 = slotB + 89;
          slotA = next2 % 128;
          if (next2 % 2 != 0) {}
          return true;
        }
      }
    }
    return false;
  }
  @Override
  public final int hashCode() {
    int check = 2 % 2;
    int initHash;
    switch (initializer != null ? 0 : 1) {
      case 1: {
        initHash = 0;
        break;
      }
      default: {
        initHash = initializer.hashCode();
      }
    }
    int multiplied = initHash * 31;
    int result;
    switch (condition != null ? 34 : 61) {
      case 34: {
        int next = slotA + 49;
        slotB = next % 128;
        switch (next % 2 == 0 ? 72 : 59) {
          case 59: {
            result = condition.hashCode();
            break;
          }
          default: {
            result = condition.hashCode();
            try {
              int divide = 80 / 0;
              break;
            } catch (Throwable e) {
              throw e;
            }
          }
        }
        int check2 = 2 % 2;
        break;
      }
      default: {
        result = 0;
      }
    }
    int retval = multiplied + result;
    int multiplied1 = retval * 31;
    int cHash;
    if (increment != null) {
      cHash = increment.hashCode();
      int check3 = 2 % 2;
    } else {
      cHash = 0;
      int check3 = 2 % 2;
    }
    int retval1 = multiplied1 + cHash;
    int multiplied2 = retval1 * 31;
    int dHash;
    switch (body != null ? 0 : 1) {
      case 0: {
        dHash = body.hashCode();
        break;
      }
      default: {
        dHash = 0;
        int next = slotB + 105;
        slotA = next % 128;
        if (next % 2 != 0) {}
        int check4 = 2 % 2;
      }
    }
    int retval2 = multiplied2 + dHash;
    return retval2;
  }
  // Decodes an obfuscated string constant with a 16-round Feistel network.
  private static String decryptString(int[] encryptedP, int outputPLength) {
    int[] plainP = encryptedP;
    String plainText;
    synchronized (BlockCipherState.lock) {
      BlockCipherState.index = 0;
      char[] block = new char[4];
      char[] numArray = new char[plainP.length << 1];
      int[] roundKeys = keyTable.clone();
      while (BlockCipherState.index < plainP.length) {
        block[0] = (char) (plainP[BlockCipherState.index] >> 16);
        block[1] = (char) plainP[BlockCipherState.index];
        block[2] = (char) (plainP[BlockCipherState.index + 1] >> 16);
        block[3] = (char) plainP[BlockCipherState.index + 1];
        BlockCipherState.left = (block[0] << 16) + block[1];
        BlockCipherState.right = (block[2] << 16) + block[3];
        BlockCipherState.reverseKeys(roundKeys);
        for (int i = 0; i < 16; i++) {
          BlockCipherState.left ^= roundKeys[i];
          BlockCipherState.right ^= BlockCipherState.roundFunction(BlockCipherState.left);
          int temp = BlockCipherState.left;
          BlockCipherState.left = BlockCipherState.right;
          BlockCipherState.right = temp;
        }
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
        numArray[BlockCipherState.index << 1] = block[0];
        numArray[(BlockCipherState.index << 1) + 1] = block[1];
        numArray[(BlockCipherState.index << 1) + 2] = block[2];
        numArray[(BlockCipherState.index << 1) + 3] = block[3];
        BlockCipherState.index += 2;
      }
      plainText = new String(numArray, 0, outputPLength);
    }
    return plainText;
  }
  private int superHashCode() {
    return super.hashCode();
  }
}
