/*
 * Tracks whether the device has a network connection and tells registered listeners when one
 * appears. The constructor registers the receiver at once on the application context for a single
 * intent action, and `unregister` undoes that. `onReceive` moves all work onto `TaskExecutor`.
 * That task filters the action, then checks a boolean extra and the active network, and schedules
 * one more task that updates `connected` and either notifies or drains a snapshot of the listener
 * set. Listener set and flag are guarded by the instance monitor, and the text decoders are
 * serialized on their own static locks.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ConnectivityReceiver extends BroadcastReceiver {
  // Character table used by decodeString; must be set before any string is decoded.
  private static char[] charTable = new char[]{};

  // Key used by decodeBlocks.
  private static int[] blockKey = new int[]{};

  /**
   * Always the application context, so a long-lived receiver holds no Activity; it is both the
   * registration target and the one `unregister` uses.
   */
  private Context context;
  /**
   * Shared log tag, built once at class load and used by the logging and error reporting below.
   */
  static String tag = decodeString("", new int[]{}, false).intern();
  
  /**
   * Last state written by the scheduled tasks; read and written only through the synchronized
   * accessors.
   */
  private boolean connected = false;
  
  /**
   * Guarded by this object's monitor; being a set, adding the same listener twice keeps one entry.
   */
  private Set<ConnectivityListener> listeners = new HashSet<>();
  
  /**
   * Registration happens here, so every constructed instance needs exactly one later `unregister`
   * call; `registerReceiver` on an unregistered receiver would throw `IllegalArgumentException`.
   */
  public ConnectivityReceiver(Context context) {
    this.context = context.getApplicationContext();
    LevelLogger.logDebug(tag, decodeString("", new int[]{}, true).intern());
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(decodeString("", new int[]{}, false).intern());
    this.context.registerReceiver(this, intentFilter);
  }
  
  public final void unregister() {
    this.context.unregisterReceiver(this);
  }
  
  public final synchronized void addListener(ConnectivityListener listener) {
    this.listeners.add(listener);
  }
  
  public final synchronized void removeListener(ConnectivityListener listener) {
    this.listeners.remove(listener);
  }
  
  /**
   * Iterating a copy lets callbacks add or remove listeners without a
   * `ConcurrentModificationException` and without holding the lock while they run.
   */
  private synchronized Set<ConnectivityListener> copyListeners() {
    return new HashSet<>(this.listeners);
  }
  
  public final void notifyListeners() {
    Iterator<ConnectivityListener> iterator = copyListeners().iterator();
    while (iterator.hasNext())
      iterator.next().onConnected(); 
  }
  
  /**
   * Walks a snapshot of the listeners but invokes no method on them.
   */
  public final void drainListeners() {
    Iterator<ConnectivityListener> iterator = copyListeners().iterator();
    while (iterator.hasNext())
      iterator.next(); 
  }
  
  @Override
  public final void onReceive(final Context context, final Intent intent) {
    // The body runs off the broadcast thread, so `onReceive` returns at once; the state changes
    // are scheduled as further tasks, so they happen after this method returns.
    TaskExecutor.execute(new BaseTask() {
          @Override
          public final void execute() {
            try {
              // Broadcasts with any other action end here with no state change.
              if (!intent.getAction().equals(decodeBlocks(new int[]{}, 36 - (KeyEvent.getMaxKeyCode() >> 16)).intern()))
                return; 
              LevelLogger.logInfo(ConnectivityReceiver.tag, decodeBlocks(new int[]{}, 27 - (ViewConfiguration.getTapTimeout() >> 16)).intern());
              // When this extra is true, the network probe is skipped and the state is cleared.
              if (intent.getBooleanExtra(decodeBlocks(new int[]{}, 15 + TextUtils.lastIndexOf("", '0', 0)).intern(), false)) {
                LevelLogger.logInfo(ConnectivityReceiver.tag, decodeBlocks(new int[]{}, 31 + KeyEvent.normalizeMetaState(0)).intern());
                TaskExecutor.execute(new BaseTask() {
                      @Override
                      public final void execute() {
                        ConnectivityReceiver.this.drainListeners();
                        ConnectivityReceiver.this.setConnected(false);
                      }
                    });
                return;
              } 
              // Uses the broadcast's own context, not the stored application context.
              if (ConnectivityReceiver.isNetworkConnected(context)) {
                TaskExecutor.execute(new BaseTask() {
                      @Override
                      public final void execute() {
                        // The flag is set before notifying so a listener that calls `isConnected`
                        // from `onConnected` already sees true.
                        ConnectivityReceiver.this.setConnected(true);
                        ConnectivityReceiver.this.notifyListeners();
                      }
                    });
                return;
              } 
              TaskExecutor.execute(new BaseTask() {
                    @Override
                    public final void execute() {
                      ConnectivityReceiver.this.setConnected(false);
                      ConnectivityReceiver.this.drainListeners();
                    }
                  });
              return;
            } catch (Exception exception) {
              // Any exception, including a null action from `getAction`, is reported and
              // swallowed, leaving `connected` unchanged.
              ErrorReporter.report(ConnectivityReceiver.tag, decodeBlocks(new int[]{}, 66 - AndroidCharacter.getMirror('0')).intern(), exception, false);
              return;
            } 
          }
        });
  }
  
  public final synchronized boolean isConnected() {
    return this.connected;
  }
  
  private synchronized void setConnected(boolean connected) {
    this.connected = connected;
  }
  
  /**
   * True only for a non-null active network whose `isConnected` is true; its type name is logged
   * on that path.
   */
  static boolean isNetworkConnected(Context context) {
    NetworkInfo networkInfo = getActiveNetwork(context);
    if (networkInfo != null && networkInfo.isConnected()) {
      LevelLogger.logInfo(tag, new StringBuilder().append(decodeString("", new int[]{}, true).intern()).append(networkInfo.getTypeName()).append(decodeString("", new int[]{}, true).intern()).toString());
      return true;
    } 
    return false;
  }
  
  /**
   * A null context yields null, which `isNetworkConnected` treats as not connected.
   */
  private static NetworkInfo getActiveNetwork(Context context) {
    return (context != null) ? ((ConnectivityManager)context.getSystemService(decodeString(null, new int[]{}, true).intern())).getActiveNetworkInfo() : null;
  }

  // Decodes an obfuscated string from the character table: optional mask, rotation, reversal and shift.
  private static String decodeString(String mask, int[] params, boolean reverse) {
    // `params` holds offset, length, shift and rotation in that order; an empty array returns an
    // empty string without touching the table.
    if (params.length == 0) return "";
    byte[] maskBytes = null;
    if (mask != null) {
      try {
        maskBytes = mask.getBytes("");
      } catch (UnsupportedEncodingException e) {
        throw rethrow(e);
      }
    }
    String result;
    // The loop index is a static field, so calls are serialized on this lock to keep threads from
    // sharing it.
    synchronized (StringDecoderState.lock) {
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] chars = new char[length];
      System.arraycopy(charTable, offset, chars, 0, length);
      if (maskBytes != null) {
        char[] masked = new char[length];
        char previous = '\0';
        StringDecoderState.index = 0;
        while (StringDecoderState.index < length) {
          if (maskBytes[StringDecoderState.index] == 1) {
            // Each output char is twice the input plus the mask bit, minus the previous output
            // char, so each char depends on all earlier ones.
            masked[StringDecoderState.index] = (char) ((chars[StringDecoderState.index] << 1) + 1 - previous);
          } else {
            masked[StringDecoderState.index] = (char) ((chars[StringDecoderState.index] << 1) - previous);
          }
          previous = masked[StringDecoderState.index];
          StringDecoderState.index++;
        }
        chars = masked;
      }
      // Left rotation by `rotation`: with length 5 and rotation 2, "abcde" becomes "cdeab";
      // rotation must not exceed length.
      if (rotation > 0) {
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(copy, 0, chars, length - rotation, rotation);
        System.arraycopy(copy, rotation, chars, 0, length - rotation);
      }
      if (reverse) {
        char[] reversed = new char[length];
        StringDecoderState.index = 0;
        while (StringDecoderState.index < length) {
          reversed[StringDecoderState.index] = chars[length - StringDecoderState.index - 1];
          StringDecoderState.index++;
        }
        chars = reversed;
      }
      // Subtracts the same amount from every char after masking, rotation and reversal.
      if (shift > 0) {
        StringDecoderState.index = 0;
        while (StringDecoderState.index < length) {
          chars[StringDecoderState.index] = (char) (chars[StringDecoderState.index] - params[2]);
          StringDecoderState.index++;
        }
      }
      result = new String(chars);
    }
    return result;
  }

  // Decodes an obfuscated string stored as 64-bit blocks with a 16-round Feistel cipher.
  private static String decodeBlocks(int[] data, int length) {
    // Each pair of ints is one 64-bit block, so `data` must have even length or `index + 1` runs
    // past the end.
    if (data.length == 0) return "";
    String result;
    synchronized (BlockDecoderState.lock) {
      char[] block = new char[4];
      // Two ints yield four chars, so the buffer holds `data.length * 2` chars and `length` trims
      // it: 4 ints give 8 chars, and length 7 keeps the first 7.
      char[] chars = new char[data.length << 1];
      // Works on a clone so changes made through `permuteKey` never reach `blockKey`.
      int[] key = (int[]) blockKey.clone();
      BlockDecoderState.index = 0;
      while (BlockDecoderState.index < data.length) {
        block[0] = (char) (data[BlockDecoderState.index] >> 16);
        block[1] = (char) data[BlockDecoderState.index];
        block[2] = (char) (data[BlockDecoderState.index + 1] >> 16);
        block[3] = (char) data[BlockDecoderState.index + 1];
        // The chars are unsigned, so joining them restores the original int exactly.
        BlockDecoderState.left = (block[0] << 16) + block[1];
        BlockDecoderState.right = (block[2] << 16) + block[3];
        BlockDecoderState.permuteKey(key);
        for (int i = 0; i < 16; i++) {
          // Each round XORs the round key into the left half, mixes it into the right half, then
          // swaps the halves.
          BlockDecoderState.right = BlockDecoderState.roundFunction(BlockDecoderState.left ^= key[i]) ^ BlockDecoderState.right;
          int swap = BlockDecoderState.left;
          BlockDecoderState.left = BlockDecoderState.right;
          BlockDecoderState.right = swap;
        }
        // Undoes the last round's swap before the final key words 16 and 17 are applied.
        int swap = BlockDecoderState.left;
        BlockDecoderState.left = BlockDecoderState.right;
        BlockDecoderState.right = swap;
        BlockDecoderState.right = swap ^ key[16];
        BlockDecoderState.left ^= key[17];
        block[0] = (char) (BlockDecoderState.left >>> 16);
        block[1] = (char) BlockDecoderState.left;
        block[2] = (char) (BlockDecoderState.right >>> 16);
        block[3] = (char) BlockDecoderState.right;
        BlockDecoderState.permuteKey(key);
        chars[BlockDecoderState.index << 1] = block[0];
        chars[(BlockDecoderState.index << 1) + 1] = block[1];
        chars[(BlockDecoderState.index << 1) + 2] = block[2];
        chars[(BlockDecoderState.index << 1) + 3] = block[3];
        BlockDecoderState.index += 2;
      }
      // The lock guards the static halves and index shared by every call.
      result = new String(chars, 0, length);
    }
    return result;
  }

  // Rethrows a checked exception without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
