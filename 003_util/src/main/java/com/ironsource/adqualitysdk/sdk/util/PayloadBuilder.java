/*
 * Holds twelve string values that are set and read through named bridge commands, and turns nine
 * of them into a JSONObject. invoke matches the incoming method name, first by hashCode and then
 * by equals against a name decoded at run time, and maps it to a handler index. That index runs
 * one setter, getter or toJson. Setters take the first call argument as a String. An unknown name
 * is handed to UnknownFunctionException, and any exception is logged through ErrorLogger; both
 * paths return null. Command names and messages come from decodeString and decryptString, which
 * lock shared scratch state in IntTableUtils and DecodeState2, and every accessor also advances
 * two static counters shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayloadBuilder extends BaseCommand implements Command {

  /**
   * Twelve string slots, each written by one setter and read by one getter in invoke. toJson emits
   * only value32, value33, value29, value28, value30, value31, value34, value35 and value36, so
   * value10, value12 and value11 reach callers only through their getters.
   */
  private String value32, value33, value29, value10, value28, value30, value31, value34, value35, value36, value12, value11;

  // Counters driving the branch guards; guardCounter stays even and guardIndex stays odd.
  private static int guardCounter = 0;
  /**
   * Both counters are static, so every PayloadBuilder instance reads and writes the same pair, and
   * the updates are plain writes made without any lock.
   */
  private static int guardIndex = 1;

  /**
   * Stores the value unchanged, null included, and moves guardIndex to (guardCounter + 123) % 128;
   * with guardCounter 0 that is 123.
   */
  private void setValue32(String value) {
    if (2 % 2 != 0) {
    }
    guardIndex = (guardCounter + 123) % 128;
    switch (guardIndex % 2 == 0 ? 46 : 57) {
      case 46:
        this.value32 = value;
        try {
          int i = 65 / 0;
        } catch (Throwable m) {
          throw m;
        }
        break;
      default:
        this.value32 = value;
        break;
    }
  }

  /**
   * Returns value32, or null if it was never set. guardCounter becomes (guardIndex + 29) % 128,
   * which is 30 when guardIndex is 1.
   */
  private String getValue32() {
    if (2 % 2 != 0) {
    }
    guardCounter = (guardIndex + 29) % 128;
    switch (guardCounter % 2 != 0 ? 32 : 6) {
      case 32:
        try {
          Object[] array = null;
          int length = array.length;
        } catch (Throwable m) {
          throw m;
        }
        return this.value32;
      default:
        return this.value32;
    }
  }

  /**
   * Moves both counters around the store: guardCounter is derived from guardIndex, then guardIndex
   * from the new guardCounter, so one call changes both.
   */
  private void setValue33(String value) {
    if (2 % 2 != 0) {
    }
    guardCounter = (guardIndex + 77) % 128;
    this.value33 = value;
    guardIndex = (guardCounter + 13) % 128;
    switch (guardIndex % 2 == 0 ? 25 : 65) {
      case 25:
        try {
          PayloadBuilder payloadBuilder = null; payloadBuilder.hashCode();
        } catch (Throwable m) {
          throw m;
        }
        break;
      default:
        break;
    }
  }

  private String getValue33() {
    if (2 % 2 != 0) {
    }
    guardCounter = (guardIndex + 43) % 128;
    String result;
    switch (guardCounter % 2 != 0 ? 0 : 1) {
      case 1:
        result = this.value33;
        break;
      default:
        result = this.value33;
        try {
          PayloadBuilder payloadBuilder = null; payloadBuilder.hashCode();
        } catch (Throwable m) {
          throw m;
        }
        break;
    }
    guardCounter = (guardIndex + 31) % 128;
    return result;
  }

  /**
   * guardIndex is written twice from the same guardCounter, so only the second value,
   * (guardCounter + 91) % 128, remains after the call.
   */
  private void setValue29(String value) {
    if (2 % 2 != 0) {
    }
    guardIndex = (guardCounter + 13) % 128;
    this.value29 = value;
    guardIndex = (guardCounter + 91) % 128;
    switch (guardIndex % 2 == 0 ? 10 : 48) {
      case 10:
        try {
          Object[] array = null;
          int length = array.length;
        } catch (Throwable m) {
          throw m;
        }
        break;
      default:
        break;
    }
  }

  private String getValue29() {
    if (2 % 2 != 0) {
    }
    guardCounter = (guardIndex + 37) % 128;
    switch (guardCounter % 2 != 0 ? 0 : 1) {
      case 1:
        return this.value29;
      default:
        try {
          PayloadBuilder payloadBuilder = null; payloadBuilder.hashCode();
        } catch (Throwable m) {
          throw m;
        }
        return this.value29;
    }
  }

  /**
   * getValue10 is declared to return Object, but the field only ever receives the String passed
   * here.
   */
  private void setValue10(String value) {
    if (2 % 2 != 0) {
    }
    guardIndex = (guardCounter + 19) % 128;
    switch (guardIndex % 2 == 0 ? 88 : 43) {
      case 88:
        this.value10 = value;
        try {
          int i = 8 / 0;
        } catch (Throwable m) {
          throw m;
        }
        break;
      default:
        this.value10 = value;
        break;
    }
    guardIndex = (guardCounter + 13) % 128;
  }

  private Object getValue10() {
    if (2 % 2 != 0) {
    }
    guardCounter = (guardIndex + 33) % 128;
    switch (guardCounter % 2 != 0 ? 31 : 56) {
      case 31:
        try {
          PayloadBuilder payloadBuilder = null; payloadBuilder.hashCode();
        } catch (Throwable m) {
          throw m;
        }
        return this.value10;
      default:
        return this.value10;
    }
  }

  private void setValue28(String value) {
    if (2 % 2 != 0) {
    }
    guardIndex = (guardCounter + 21) % 128;
    switch (guardIndex % 2 == 0 ? 26 : 56) {
      case 56:
        this.value28 = value;
        break;
      default:
        this.value28 = value;
        try {
          int i = 44 / 0;
        } catch (Throwable m) {
          throw m;
        }
        break;
    }
    guardIndex = (guardCounter + 11) % 128;
  }

  /**
   * A plain read; the two counter updates do not affect the result. With guardIndex 1,
   * guardCounter ends at 36.
   */
  private String getValue28() {
    if (2 % 2 != 0) {
    }
    guardCounter = (guardIndex + 7) % 128;
    String result = this.value28;
    guardCounter = (guardIndex + 35) % 128;
    return result;
  }

  private void setValue30(String value) {
    if (2 % 2 != 0) {
    }
    guardCounter = (guardIndex + 103) % 128;
    switch (guardCounter % 2 != 0 ? 55 : 69) {
      case 55:
        this.value30 = value;
        try {
          int i = 28 / 0;
        } catch (Throwable m) {
          throw m;
        }
        break;
      default:
        this.value30 = value;
        break;
    }
  }

  /**
   * Chains the counters: guardCounter becomes guardIndex + 1 and guardIndex becomes that plus 1,
   * both mod 128, so guardIndex 1 turns into 3.
   */
  private String getValue30() {
    if (2 % 2 != 0) {
    }
    guardCounter = (guardIndex + 1) % 128;
    String result = this.value30;
    guardIndex = (guardCounter + 1) % 128;
    return result;
  }

  private void setValue31(String value) {
    if (2 % 2 != 0) {
    }
    guardIndex = (guardCounter + 5) % 128;
    this.value31 = value;
    guardIndex = (guardCounter + 103) % 128;
    switch (guardIndex % 2 == 0 ? 30 : 34) {
      case 30:
        try {
          int i = 18 / 0;
        } catch (Throwable m) {
          throw m;
        }
        break;
      default:
        break;
    }
  }

  private String getValue31() {
    if (2 % 2 != 0) {
    }
    guardIndex = (guardCounter + 53) % 128;
    String result = this.value31;
    guardCounter = (guardIndex + 89) % 128;
    switch (guardCounter % 2 != 0 ? 12 : 29) {
      case 29:
        return result;
      default:
        try {
          int i = 44 / 0;
        } catch (Throwable m) {
          throw m;
        }
        return result;
    }
  }

  /**
   * Stores without branching, then advances guardCounter from the freshly set guardIndex.
   */
  private void setValue34(String value) {
    if (2 % 2 != 0) {
    }
    guardIndex = (guardCounter + 45) % 128;
    this.value34 = value;
    guardCounter = (guardIndex + 55) % 128;
  }

  private String getValue34() {
    if (2 % 2 != 0) {
    }
    guardIndex = (guardCounter + 105) % 128;
    String result;
    switch (guardIndex % 2 == 0 ? 0 : 1) {
      case 1:
        result = this.value34;
        break;
      default:
        result = this.value34;
        try {
          Object[] array = null;
          int length = array.length;
        } catch (Throwable m) {
          throw m;
        }
        break;
    }
    guardIndex = (guardCounter + 5) % 128;
    return result;
  }

  /**
   * The store sits between two guardIndex writes from the same guardCounter; the +73 value is
   * discarded by the +13 one.
   */
  private void setValue35(String value) {
    if (2 % 2 != 0) {
    }
    guardIndex = (guardCounter + 73) % 128;
    this.value35 = value;
    guardIndex = (guardCounter + 13) % 128;
  }

  private String getValue35() {
    if (2 % 2 != 0) {
    }
    guardIndex = (guardCounter + 9) % 128;
    String result = this.value35;
    guardIndex = (guardCounter + 59) % 128;
    switch (guardIndex % 2 == 0 ? 51 : 37) {
      case 51:
        try {
          int i = 95 / 0;
        } catch (Throwable m) {
          throw m;
        }
        return result;
      default:
        return result;
    }
  }

  private void setValue36(String value) {
    if (2 % 2 != 0) {
    }
    guardCounter = (guardIndex + 41) % 128;
    switch (guardCounter % 2 != 0 ? 24 : 22) {
      case 22:
        this.value36 = value;
        break;
      default:
        this.value36 = value;
        try {
          PayloadBuilder payloadBuilder = null; payloadBuilder.hashCode();
        } catch (Throwable m) {
          throw m;
        }
        break;
    }
    guardIndex = (guardCounter + 117) % 128;
  }

  private String getValue36() {
    if (2 % 2 != 0) {
    }
    guardIndex = (guardCounter + 111) % 128;
    String result = this.value36;
    guardIndex = (guardCounter + 53) % 128;
    switch (guardIndex % 2 == 0 ? 0 : 1) {
      case 1:
        return result;
      default:
        try {
          Object[] array = null;
          int length = array.length;
        } catch (Throwable m) {
          throw m;
        }
        return result;
    }
  }

  private void setValue12(String value) {
    if (2 % 2 != 0) {
    }
    guardIndex = (guardCounter + 101) % 128;
    switch (guardIndex % 2 == 0 ? 61 : 2) {
      case 2:
        this.value12 = value;
        break;
      default:
        this.value12 = value;
        try {
          int i = 56 / 0;
        } catch (Throwable m) {
          throw m;
        }
        break;
    }
    guardCounter = (guardIndex + 39) % 128;
  }

  /**
   * Returns Object although the field holds a String, so index 21 hands the caller that String or
   * null.
   */
  private Object getValue12() {
    if (2 % 2 != 0) {
    }
    guardIndex = (guardCounter + 9) % 128;
    switch (guardIndex % 2 == 0 ? 73 : 47) {
      case 47:
        return this.value12;
      default:
        try {
          Object[] array = null;
          int length = array.length;
        } catch (Throwable m) {
          throw m;
        }
        return this.value12;
    }
  }

  private void setValue11(String value) {
    if (2 % 2 != 0) {
    }
    guardIndex = (guardCounter + 51) % 128;
    this.value11 = value;
    guardIndex = (guardCounter + 39) % 128;
    switch (guardIndex % 2 == 0 ? 61 : 62) {
      case 61:
        try {
          PayloadBuilder payloadBuilder = null; payloadBuilder.hashCode();
        } catch (Throwable m) {
          throw m;
        }
        break;
      default:
        break;
    }
  }

  /**
   * Both guardIndex writes derive from guardCounter, so the last one, (guardCounter + 79) % 128,
   * is what remains; the result is value11 as read.
   */
  private Object getValue11() {
    if (2 % 2 != 0) {
    }
    guardIndex = (guardCounter + 83) % 128;
    String result = this.value11;
    guardIndex = (guardCounter + 79) % 128;
    return result;
  }

  /**
   * Builds a fresh JSONObject on each call from the current field values. It reads the fields
   * directly, so no getter and none of the getters' counter updates run per key.
   */
  private JSONObject toJson() {
    if (2 % 2 != 0) {
    }
    JSONObject json = new JSONObject();
    try {
      // putOpt does nothing when the value is null, so unset fields are left out of the object
      // rather than written as JSON null. The keys come from EventNames.
      json.putOpt(EventNames.decodedString32, this.value32);
      json.putOpt(EventNames.decodedString33, this.value33);
      json.putOpt(EventNames.decodedString29, this.value29);
      json.putOpt(EventNames.decodedString28, this.value28);
      json.putOpt(EventNames.decodedString30, this.value30);
      json.putOpt(EventNames.decodedString31, this.value31);
      json.putOpt(EventNames.decodedString34, this.value34);
      json.putOpt(EventNames.decodedString35, this.value35);
      json.putOpt(EventNames.decodedString36, this.value36);
    } catch (JSONException e) {
      // On a JSONException, the keys added so far are kept and the object is returned as it
      // stands, skipping the counter update below.
      return json;
    }
    guardIndex = (guardCounter + 59) % 128;
    return json;
  }

  /**
   * Entry point for bridge calls: it resolves method to an index, runs one accessor or toJson and
   * returns its result. Setters, unknown names and failures return null. scope must be non-null,
   * because both the unknown-name path and the error path call scope.getRouter().
   */
  @Override
  public final Object invoke(final BridgeContext scope, String method, List<Object> args, BridgeCallback callback, Request request) {
    if (2 % 2 != 0) {
    }
    try {
      // Resolve the command name to a handler index.
      int index = -1;
      // The name's hashCode selects a case, then equals against the decoded command name confirms
      // it, so two names that share a hash cannot reach the wrong handler. index stays -1 when
      // nothing matches, and that falls to the default branch below.
      switch (method.hashCode()) {
        case -2118395364: {
          float scrollFriction = ViewConfiguration.getScrollFriction();
          // The expected name is decoded again on every call. intern() yields the pooled instance,
          // but the test uses equals, so matching does not rely on identity.
          if (method.equals(decryptString((short) (ViewConfiguration.getDoubleTapTimeout() >> 16),
              -1673015560 + TextUtils.lastIndexOf("", '0'),
              -56 - TextUtils.lastIndexOf("", '0'),
              1816622058 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
              (byte) (1 - Long.compare(SystemClock.elapsedRealtime(), 0L))).intern())) {
            index = 7;
          }
          break;
        }
        case -2061646392:
          if (method.equals(decodeString(new int[]{1897012220, 2366024, 1584169955, -1390634320, 415097990, 911165895},
              12 + TextUtils.indexOf("", "")).intern())) {
            index = 12;
          }
          break;
        case -1670022962:
          if (method.equals(decodeString(new int[]{2131571043, 1299939079, -554541693, 532373755, 1162999734, -1833292951},
              10 + Long.compare(SystemClock.currentThreadTimeMillis(), -1L)).intern())) {
            guardIndex = (guardCounter + 73) % 128;
            index = 20;
          }
          break;
        case -1616003519:
          if (method.equals(decodeString(new int[]{770769781, 1531184771, 1432783978, -31179796, -590413027, -6666738,
              -1942299180, 1060303234},
              12 + Long.compare(SystemClock.uptimeMillis(), 0L)).intern())) {
            index = 3;
          }
          break;
        case -1585083924:
          if (method.equals(decryptString((short) (1 + TextUtils.lastIndexOf("", '0', 0)),
              -1673015548 - Long.compare(SystemClock.elapsedRealtime(), 0L),
              -55 + Drawable.resolveOpacity(0, 0),
              1816622028 + Long.compare(SystemClock.elapsedRealtime(), 0L),
              (byte) MeasureSpec.getSize(0)).intern())) {
            index = 4;
          }
          break;
        case -1581443134:
          if (method.equals(decryptString((short) (1 + ImageFormat.getBitsPerPixel(0)),
              -1673015561 - (ViewConfiguration.getWindowTouchSlop() >> 8),
              -59 + TextUtils.getTrimmedLength(""),
              1816622109 - android.os.Process.getGidForName(""),
              (byte) View.resolveSize(0, 0)).intern())) {
            // Here the index depends on the counters. With guardCounter 0, guardIndex becomes 43,
            // which is odd, so index is 21 and getValue12 runs. An even result gives 91, which has
            // no case in the dispatch switch and goes to the default branch.
            guardIndex = (guardCounter + 43) % 128;
            if (guardIndex % 2 == 0) {
              index = 91;
            } else {
              index = 21;
            }
          }
          break;
        case -1448564938:
          if (method.equals(decodeString(new int[]{-75189927, -98253142, -1732973131, 1629474674, 1561161695,
              -1917061126, -259255989, 593567351},
              16 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
            // With guardIndex 1, guardCounter becomes 20, which is even, so index 19 runs
            // getValue36. An odd result gives 34, which the dispatch switch has no case for.
            guardCounter = (guardIndex + 19) % 128;
            if (guardCounter % 2 != 0) {
              index = 34;
            } else {
              index = 19;
            }
          }
          break;
        case -1295434132:
          if (method.equals(decryptString((short) (KeyEvent.getMaxKeyCode() >> 16),
              -1673015549 - (KeyEvent.getMaxKeyCode() >> 16),
              -55 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
              1816622119 - TextUtils.indexOf("", '0', 0),
              (byte) (-1 + Long.compare(SystemClock.uptimeMillis(), 0L))).intern())) {
            index = 22;
          }
          break;
        case -1207642840: {
          float minVolume = AudioTrack.getMinVolume();
          if (method.equals(decryptString((short) (ViewConfiguration.getTouchSlop() >> 8),
              -1673015550 - (byte) KeyEvent.getModifierMetaStateMask(),
              -55 - Gravity.getAbsoluteGravity(0, 0),
              1816622043 + View.resolveSizeAndState(0, 0, 0),
              (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
            index = 6;
          }
          break;
        }
        case -1027873480:
          if (method.equals(decodeString(new int[]{-575897355, -9654823, -1321551140, -110436809, 1427830922, -69875221},
              10 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
            index = 10;
          }
          break;
        case -869156349:
          if (method.equals(decryptString((short) Color.red(0),
              -1673015549 - TextUtils.lastIndexOf("", '0', 0),
              -64 + (ViewConfiguration.getEdgeSlop() >> 16),
              1816622146 + (ViewConfiguration.getScrollBarFadeDuration() >> 16),
              (byte) KeyEvent.keyCodeFromString("")).intern())) {
            guardIndex = (guardCounter + 17) % 128;
            index = 24;
          }
          break;
        case -841872307: {
          float minVolume = AudioTrack.getMinVolume();
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          if (method.equals(decryptString((short) (ViewConfiguration.getScrollDefaultDelay() >> 16),
              -1673015548 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L),
              -56 + TextUtils.lastIndexOf("", '0', 0),
              1816622017 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
              (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
            guardCounter = (guardIndex + 113) % 128;
            index = 2;
          }
          break;
        }
        case -587837303:
          if (method.equals(decodeString(new int[]{1814213851, 112834102, -1458302293, 922186193, 752375481,
              -1621103874, 1454756669, -1774816300},
              16 + KeyEvent.getDeadChar(0, 0)).intern())) {
            index = 16;
          }
          break;
        case -75693804: {
          float complexToFloat = TypedValue.complexToFloat(0);
          float maxVolume = AudioTrack.getMaxVolume();
          if (method.equals(decryptString((short) TextUtils.indexOf("", ""),
              -1673015561 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
              -63 + (ViewConfiguration.getKeyRepeatTimeout() >> 16),
              1816622010 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
              (byte) (-1 - TextUtils.indexOf("", '0', 0))).intern())) {
            index = 1;
          }
          break;
        }
        case 476302072: {
          float length = PointF.length(0.0F, 0.0F);
          if (method.equals(decryptString((short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
              -1673015561 - Gravity.getAbsoluteGravity(0, 0),
              -56 + (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
              1816622133 + (android.os.Process.myTid() >> 22),
              (byte) (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
            index = 23;
          }
          break;
        }
        case 684328276:
          if (method.equals(decryptString((short) View.resolveSizeAndState(0, 0, 0),
              -1673015561 + (ViewConfiguration.getPressedStateDuration() >> 16),
              -58 + (ViewConfiguration.getScrollBarSize() >> 8),
              1816622092 - Color.blue(0),
              (byte) ExpandableListView.getPackedPositionType(0L)).intern())) {
            index = 13;
          }
          break;
        case 1014959530: {
          float maxVolume = AudioTrack.getMaxVolume();
          if (method.equals(decodeString(new int[]{1814213851, 112834102, -1732973131, 1629474674, 1561161695,
              -1917061126, -259255989, 593567351},
              15 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
            index = 18;
          }
          break;
        }
        case 1076166944:
          if (method.equals(decodeString(new int[]{770769781, 1531184771, -1966013702, -1988427912, 1612842792,
              -1979440681, -1942299180, 1060303234},
              13 + TextUtils.getOffsetBefore("", 0)).intern())) {
            index = 9;
          }
          break;
        case 1243605525: {
          float complexToFloat = TypedValue.complexToFloat(0);
          if (method.equals(decodeString(new int[]{-75189927, -98253142, -1458302293, 922186193, 752375481,
              -1621103874, 1454756669, -1774816300},
              16 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
            index = 17;
          }
          break;
        }
        case 1330288580:
          if (method.equals(decryptString((short) ExpandableListView.getPackedPositionGroup(0L),
              -1673015561 - TextUtils.getOffsetAfter("", 0),
              -59 - Long.compare(SystemClock.uptimeMillis(), 0L),
              1816622084 + TextUtils.lastIndexOf("", '0', 0),
              (byte) Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L)).intern())) {
            index = 11;
          }
          break;
        case 1390601082:
          if (method.equals(decodeString(new int[]{1814213851, 112834102, 1640377187, 954655002},
              8 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
            index = 14;
          }
          break;
        case 1799130848:
          if (method.equals(decodeString(new int[]{770769781, 1531184771, 1432783978, -31179796, 1361586148,
              -906142251, -1562279495, 864717395},
              15 - TextUtils.indexOf("", "", 0, 0)).intern())) {
            // An even guardIndex picks index 4 (setValue10) and an odd one picks 5 (getValue10).
            // With guardCounter 0 the sum is 81, which is odd, giving 5.
            guardIndex = (guardCounter + 81) % 128;
            if (guardIndex % 2 == 0) {
              index = 4;
            } else {
              index = 5;
            }
          }
          break;
        case 1850298156: {
          float minVolume = AudioTrack.getMinVolume();
          float length = PointF.length(0.0F, 0.0F);
          if (method.equals(decryptString((short) (-1 - TextUtils.indexOf("", '0')),
              -1673015549 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
              -57 + (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
              1816622070 - TextUtils.lastIndexOf("", '0', 0, 0),
              (byte) View.resolveSizeAndState(0, 0, 0)).intern())) {
            index = 8;
            guardIndex = (guardCounter + 89) % 128;
          }
          break;
        }
        case 1951713542: {
          float minVolume = AudioTrack.getMinVolume();
          if (method.equals(decryptString((short) (-1 - TextUtils.indexOf("", '0', 0, 0)),
              -1673015562 - TextUtils.indexOf("", '0', 0),
              -62 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
              1816622103 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
              (byte) ExpandableListView.getPackedPositionGroup(0L)).intern())) {
            index = 15;
          }
          break;
        }
        case 1984415776:
          if (method.equals(decodeString(new int[]{-134036562, 1574469236, -1834373422, 740513166},
              7 - View.combineMeasuredStates(0, 0)).intern())) {
            guardIndex = (guardCounter + 99) % 128;
            index = 0;
            guardIndex = (guardCounter + 105) % 128;
          }
          break;
        default:
          break;
      }

      // Each even index below 24 stores the first argument through a setter and returns null. The
      // odd index after it returns that same field: 0 and 1 cover value32, and 22 and 23 cover
      // value11. Index 24 returns the JSON payload.
      switch (index) {
        case 0:
          // getArg reads position 0 of args as a String, and the setter stores whatever it
          // returns.
          setValue32(getArg(args, 0, String.class));
          return null;
        case 1:
          return getValue32();
        case 2:
          setValue29(getArg(args, 0, String.class));
          return null;
        case 3:
          return getValue29();
        case 4:
          setValue10(getArg(args, 0, String.class));
          return null;
        case 5:
          return getValue10();
        case 6:
          setValue33(getArg(args, 0, String.class));
          return null;
        case 7:
          return getValue33();
        case 8:
          setValue28(getArg(args, 0, String.class));
          return null;
        case 9:
          return getValue28();
        case 10:
          setValue30(getArg(args, 0, String.class));
          return null;
        case 11:
          return getValue30();
        case 12:
          setValue31(getArg(args, 0, String.class));
          return null;
        case 13:
          return getValue31();
        case 14:
          setValue34(getArg(args, 0, String.class));
          return null;
        case 15:
          return getValue34();
        case 16:
          setValue35(getArg(args, 0, String.class));
          return null;
        case 17:
          return getValue35();
        case 18:
          setValue36(getArg(args, 0, String.class));
          return null;
        case 19:
          return getValue36();
        case 20:
          setValue12(getArg(args, 0, String.class));
          return null;
        case 21:
          return getValue12();
        case 22:
          setValue11(getArg(args, 0, String.class));
          return null;
        case 23:
          return getValue11();
        case 24:
          return toJson();
        default:
          // An unrecognised command is handed to UnknownFunctionException with the scope, the request and the
          // method name, and the caller gets null.
          UnknownFunctionException unknownRequest = new UnknownFunctionException(scope, request,
              decodeString(new int[]{-711315354, -942743327, 1023043021, -1427900267, -705584380, -952471743},
                  11 + View.getDefaultSize(0, 0)).intern(), method);
          unknownRequest.execute(scope.getRouter());
          return null;
      }
    } catch (Exception e) {
      // Any exception from name matching, argument reading or a handler is logged through the
      // scope's router. The message is a decoded prefix, the method name and a decoded suffix, and
      // the call then returns null below.
      ErrorLogger.log(scope.getRouter(), new StringBuilder()
          .append(decodeString(new int[]{-1045916619, -526956322, -1642652786, -470643292, 2082724454, 1033714883,
              1254536807, 1095156042, -1754378404, -195834100, 923438616, 820509125, 752375481, -1621103874,
              1454756669, -1774816300, -1191621364, 205338279, 1023043021, -1427900267, -1620266877, -670126102,
              1407737511, 1728306136, 313546851, 1388310548}, 49 - MeasureSpec.makeMeasureSpec(0, 0)).intern())
          .append(method)
          .append(decodeString(new int[]{313546851, 1388310548},
              1 + (ViewConfiguration.getPressedStateDuration() >> 16)).intern())
          .toString(), e);
    }
    // Reached only after the catch block, since every branch of the dispatch switch returns on its
    // own.
    return null;
  }

  private static int[] keys;

  static {
    // Eighteen keys used by decodeString. After its reversal, entries 17 down to 2 feed the
    // sixteen rounds, and entries 1 and 0 are mixed in at the end.
    PayloadBuilder.keys = (new int[]{-514055054, 986805583, 118192177, 2139654145, 2062548679, 190415070, -518954687, 438003559, -2098248804, 1542630599, 1863072784
    , -288092209, 1081576945, 529164221, 473022761, 1727075667, -1927367909, 983953927
    });
  }

  /**
   * Added to the caller's base to index byteData in decryptString.
   */
  private static int baseOffset;
  /**
   * Added to the requested length in decryptString.
   */
  private static int shift;
  /**
   * Added to firstChar to form the first decoded character.
   */
  private static int charBase;
  /**
   * Table that decryptString reads backwards; shortData is used instead only when byteData is
   * null.
   */
  private static byte[] byteData;
  private static short[] shortData;

  static {
    PayloadBuilder.baseOffset = -1816622011;
    PayloadBuilder.shift = 70;
    PayloadBuilder.charBase = 1673015664;
    PayloadBuilder.byteData = new byte[]{27, -27, 35, -51, 15, -2, 27, -37, 7, -2, 8, -15, 3, 12, 30, -49, 15, -14, -11, -9, 37, -26, 7, -2, 8, -15, 3,
    12, 30, -49, 15, -14, 27, -41, 13, -14, 10, -11, 2, 13, -17, 18, 35, -51, 15, -14, 27, -41, 13, -14, 10, -11, 2, 13, -17, 18, 35, -51, 15,
    -2, 27, -28, -17, 13, -11, 19, -4, -13, 47, -49, 15, -14, 27, -39, -5, 6, -3, 43, -45, 15, -2, 27, -43, 1, 14, -16, 4, 12, 19, -34, 15,
    -2, 27, -39, -3, 47, -48, 15, -2, 2, -6, -9, 34, -20, -5, 39, -50, 15, -2, 22, -11, 9, -13, 0, -3, 50, -33, -5, 39, -50, 15, -14, 22, -11,
    9, -13, 0, -3, 50, -33, -5, 39, -50, 15, -2, -1, -4, 41, -37, -5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };
  }

  /** Decodes a string packed as pairs of ints, using the key schedule in {@link #keys}. */
  private static String decodeString(int[] data, int length) {
      // The loop index and the two working halves live in static fields of IntTableUtils. The
      // whole decode therefore holds IntTableUtils.LOCK so concurrent callers do not share them
      // mid-decode.
      synchronized (IntTableUtils.LOCK) {
          char[] temp = new char[4];
          // Each int yields two chars, so the buffer holds 2 * data.length chars. data must have
          // an even count, since each step reads data[i] and data[i + 1], and length must not
          // exceed 2 * data.length.
          char[] out = new char[data.length << 1];
          // The working array is reversed in place twice per block; using a clone keeps the static
          // keys array in its original order.
          int[] keyCopy = keys.clone();
          IntTableUtils.reserved1 = 0;

          while (IntTableUtils.reserved1 < data.length) {
              // Each int is split into its high and low 16-bit halves. The next lines rebuild the
              // same two ints from them, so reserved2 and reserved3 equal data[i] and data[i + 1].
              temp[0] = (char) (data[IntTableUtils.reserved1] >> 16);
              temp[1] = (char) data[IntTableUtils.reserved1];
              temp[2] = (char) (data[IntTableUtils.reserved1 + 1] >> 16);
              temp[3] = (char) data[IntTableUtils.reserved1 + 1];

              IntTableUtils.reserved2 = (temp[0] << 16) + temp[1];
              IntTableUtils.reserved3 = (temp[2] << 16) + temp[3];

              // After this reversal keyCopy[0] is keys[17], so the rounds use keys[17] down to
              // keys[2]. The second reversal after the block restores the order for the next pair.
              IntTableUtils.reverseInPlace(keyCopy);

              // Each round XORs the left half with a key, XORs the right half with
              // IntTableUtils.tableLookup of the left, then swaps the halves.
              for (int round = 0; round < 16; round++) {
                  IntTableUtils.reserved2 ^= keyCopy[round];
                  IntTableUtils.reserved3 = IntTableUtils.tableLookup(IntTableUtils.reserved2) ^ IntTableUtils.reserved3;

                  int tmp;
                  tmp = IntTableUtils.reserved2;
                  IntTableUtils.reserved2 = IntTableUtils.reserved3;
                  IntTableUtils.reserved3 = tmp;
              }

              int sw, swLast;
              // Undoes the swap made by the last round before the final key mixing.
              sw = IntTableUtils.reserved2;
              IntTableUtils.reserved2 = IntTableUtils.reserved3;
              IntTableUtils.reserved3 = sw;

              // With keyCopy still reversed, keys[1] goes into the right half and keys[0] into the
              // left.
              IntTableUtils.reserved3 ^= keyCopy[16];
              IntTableUtils.reserved2 ^= keyCopy[17];

              swLast = IntTableUtils.reserved2;
              sw = IntTableUtils.reserved3;

              // Unsigned shifts split both results into four chars, high half first, in the order
              // the output expects.
              temp[0] = (char) (IntTableUtils.reserved2 >>> 16);
              temp[1] = (char) IntTableUtils.reserved2;
              temp[2] = (char) (IntTableUtils.reserved3 >>> 16);
              temp[3] = (char) IntTableUtils.reserved3;

              IntTableUtils.reverseInPlace(keyCopy);

              // The pair at int index i fills out[2i] through out[2i + 3]; for example, the pair
              // starting at data[2] fills out[4] to out[7].
              out[IntTableUtils.reserved1 << 1] = temp[0];
              out[(IntTableUtils.reserved1 << 1) + 1] = temp[1];
              out[(IntTableUtils.reserved1 << 1) + 2] = temp[2];
              out[(IntTableUtils.reserved1 << 1) + 3] = temp[3];

              // Advances two ints per block, ending once every pair is done.
              IntTableUtils.reserved1 += 2;
          }

          // Only the first length chars are kept. For example, length 11 with 6 ints keeps 11 of
          // the 12 decoded chars.
          return new String(out, 0, length);
      }
  }

  /** Decodes a string from the delta-encoded byte table, reading backwards from {@code base}. */
  private static String decryptString(short offset, int firstChar, int length, int base, byte key) {
      // The working state sits in static fields of DecodeState2, so each call holds
      // DecodeState2.LOCK for the whole decode.
      synchronized (DecodeState2.LOCK) {
          StringBuilder sb = new StringBuilder();
          // The requested length is passed in lowered by shift; for example, a length argument of
          // -60 gives len 10.
          int len = length + shift;
          boolean lengthIsNeg1 = (len == -1);
          // A len of -1 means the length is stored in the table at byteData[base + baseOffset],
          // plus shift. The walk then starts one slot higher so that stored length is not read as
          // a character.
          if (lengthIsNeg1) {
              if (byteData != null) {
                  len = (byte)(byteData[base + baseOffset] + shift);
              } else {
                  len = (short)(shortData[base + baseOffset] + shift);
              }
          }
          // A non-positive len yields an empty string.
          if (len > 0) {
              // The remaining len - 1 characters are read backwards. With len 10 and no stored
              // length, nine entries are read, from base + baseOffset + 8 down to base +
              // baseOffset.
              DecodeState2.index = base + len - 2 + baseOffset + (lengthIsNeg1 ? 1 : 0);
              DecodeState2.xorKey = key;
              // The first character depends only on the arguments: firstChar + charBase, cast to
              // char.
              DecodeState2.current = (char) (firstChar + charBase);
              sb.append(DecodeState2.current);
              DecodeState2.previous = DecodeState2.current;
              for (DecodeState2.counter = 1; DecodeState2.counter < len; ) {
                  if (byteData != null) {
                      byte b = byteData[DecodeState2.index--];
                      // offset is added as a byte, so the sum wraps within the byte range before
                      // the XOR.
                      b += (byte) offset;
                      // Each character is the previous one plus the adjusted entry XOR key. The
                      // char cast wraps the result to 16 bits, so negative deltas step backwards.
                      DecodeState2.current = (char) (DecodeState2.previous + (b ^ DecodeState2.xorKey));
                  } else {
                      short s = shortData[DecodeState2.index--];
                      s += (short) offset;
                      DecodeState2.current = (char) (DecodeState2.previous + (s ^ DecodeState2.xorKey));
                  }
                  sb.append(DecodeState2.current);
                  DecodeState2.previous = DecodeState2.current;
                  DecodeState2.counter++;
              }
          }
          // Returns exactly len characters, or an empty string when len was not positive.
          return sb.toString();
      }
  }

}
