/*
 * Resolves InMobi SDK classes from string keys, reports the InMobi SDK version, and builds a table
 * of named handlers that read fields from InMobi ad objects. resolveClass and the three enum
 * converters work in two stages: a switch on String.hashCode picks a candidate, an equals check
 * against a key string built at run time confirms it, and a second switch turns the chosen index
 * into the result. The handlers from createHandlers follow the response model downward: AdResponse
 * gives a placement id and AdSets, an AdSet gives a rewarded flag and its Ads, an Ad gives
 * ContextData, rewards, web VAST and creative id, and ContextData gives advertised content. Key
 * strings come from decodeText and decryptString, which each hold a lock while they use static
 * scratch fields in SharedState or IntTableUtils. Most methods also read and rewrite the shared
 * static counters lastSlot and nextSlot.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.inmobi.media.ads.network.common.model.Ad;
import com.inmobi.media.ads.network.common.model.AdResponse;
import com.inmobi.media.ads.network.common.model.AdSet;
import com.inmobi.media.ads.network.common.model.ContextData;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Subclass of Adapter for the InMobi SDK: the overridden resolveClass, getSdkVersion and
 * createHandlers carry all InMobi-specific lookups, and the private static helpers below do the
 * field reads and string-to-enum conversions they call.
 */
public final class InMobiAdapter extends Adapter {
    /**
     * Key table that decryptString clones on each call; that method reads indexes 0 through 17 of
     * the clone, so the table must hold at least 18 entries for a block to decode.
     */
    private static int[] xorKeys;
    /**
     * Amount subtracted from every char in decodeText, after the per-call offset y has been added;
     * set once in the static initializer.
     */
    private static int charOffset;
    /**
     * One of two shared counters. Every update stores a sum modulo 128, so as long as the sums
     * stay non-negative both counters stay in the range 0 to 127.
     */
    private static int lastSlot = 0;
    /**
     * Starts at 1 while lastSlot starts at 0; methods alternate which of the two they read and
     * which they write.
     */
    private static int nextSlot = 1;

    static {
        xorKeys = new int[]{};
        charOffset = 55;
    }

    /**
     * Hands the version string straight to the Adapter constructor; this class keeps no instance
     * state of its own.
     */
    public InMobiAdapter(String sdkVersion) {
        super(sdkVersion);
    }

    @Override
    final Class resolveClass(String className) {
        int i = -1;
        // The hash case only narrows the candidates; each case still calls equals, so another
        // string with the same hash code leaves i at -1 and the method returns null.
        switch (className.hashCode()) {
            case -2044438337:
                // The decodeText arguments mix constants with values read from platform calls, so
                // the key compared here is rebuilt on every call rather than stored in a field.
                if (className.equals(decodeText(19 - (ViewConfiguration.getTapTimeout() >> 16), false, 160 + (android.os.Process.myTid() >> 22), "", 12 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    int i2 = nextSlot + 65;
                    lastSlot = i2 % 128;
                    // The parity of nextSlot + 65 picks the index. For example, nextSlot = 1 gives
                    // 66, which is even, so i = 7 and RenderingProperties is returned. nextSlot =
                    // 2 gives 67, which is odd, so i = 51, which has no case below, and the method
                    // returns null.
                    if (i2 % 2 != 0) {
                        i = 51;
                    } else {
                        i = 7;
                    }
                }
                break;
            case -1769689844: {
                float minVolume = AudioTrack.getMinVolume();
                // The ternary turns the sign of AudioTrack.getMinVolume() into -1, 0 or 1 and
                // takes it from 9. The second argument of decryptString sets the length of the
                // returned string.
                if (className.equals(decryptString(new int[]{}, 9 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    int i2 = nextSlot + 19;
                    lastSlot = i2 % 128;
                    i = 12;
                }
                break;
            }
            case -1716191362:
                if (className.equals(decodeText(11 + (ViewConfiguration.getPressedStateDuration() >> 16), false, 154 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "", 8 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    i = 6;
                    break;
                }
                break;
            case -1405271692:
                if (className.equals(decodeText(25 - (ViewConfiguration.getEdgeSlop() >> 16), true, 205 - AndroidCharacter.getMirror('0'), "", 16 + (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    i = 16;
                    break;
                }
                break;
            case -1401317165:
                if (className.equals(decryptString(new int[]{}, 18 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    i = 20;
                    break;
                }
                break;
            case -1304544044:
                if (className.equals(decryptString(new int[]{}, 21 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    i = 19;
                    break;
                }
                break;
            case -1062227179:
                if (className.equals(decryptString(new int[]{}, 37 + (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    i = 1;
                }
                break;
            case -808014786:
                if (className.equals(decodeText(15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), false, 153 + KeyEvent.keyCodeFromString(""), "", 5 + (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    i = 13;
                }
                break;
            case -595852006:
                if (className.equals(decodeText(13 + TextUtils.indexOf("", '0'), true, 152 + (android.os.Process.getThreadPriority(0) + 20 >> 6), "", 12 + TextUtils.indexOf("", '0', 0)).intern())) {
                    i = 10;
                }
                break;
            case -560158238:
                if (className.equals(decryptString(new int[]{}, 18 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    // This branch reads lastSlot and writes nextSlot, the reverse of the case
                    // above; the counter update has no effect on the index chosen.
                    int i2 = lastSlot + 79;
                    nextSlot = i2 % 128;
                    i = 2;
                    break;
                }
                break;
            case -541364416:
                if (className.equals(decryptString(new int[]{}, 16 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    i = 0;
                    break;
                }
                break;
            case -520974940:
                if (className.equals(decryptString(new int[]{}, 10 - View.MeasureSpec.getMode(0)).intern())) {
                    i = 21;
                    break;
                }
                break;
            case -235933147: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (className.equals(decryptString(new int[]{}, 12 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                    i = 5;
                    break;
                }
                break;
            }
            case -204096109:
                if (className.equals(decodeText(41 + (TextUtils.getOffsetBefore("", 0) | 0), true, 152 - View.resolveSizeAndState(0, 0, 0), "", 37 + (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    i = 3;
                    break;
                }
                break;
            case -93733047:
                if (className.equals(decryptString(new int[]{}, 15 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    i = 4;
                    break;
                }
                break;
            case -32161126:
                if (className.equals(decryptString(new int[]{}, 18 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    int i2 = nextSlot + 61;
                    lastSlot = i2 % 128;
                    i = 11;
                }
                break;
            case 2115: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // Each ternary here maps the sign of a platform value to -1, 0 or 1 before it is
                // combined with the constant.
                if (className.equals(decodeText(3 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), false, 137 - KeyEvent.normalizeMetaState(0), "", -(byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    i = 23;
                }
                break;
            }
            case 63090975: {
                int size = 5 + View.MeasureSpec.getSize(0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (className.equals(decodeText(size, false, 149 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), "", 3 + ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    i = 22;
                }
                break;
            }
            case 99044255:
                if (className.equals(decryptString(new int[]{}, 13 + (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    i = 8;
                    break;
                }
                break;
            case 515339810: {
                int size = 10 - KeyEvent.keyCodeFromString("");
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decodeText(size, false, 152 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "", 7 + KeyEvent.keyCodeFromString("")).intern())) {
                    i = 14;
                }
                break;
            }
            case 957243679:
                if (className.equals(decodeText(21 - View.combineMeasuredStates(0, 0), true, 155 + KeyEvent.normalizeMetaState(0), "", 10 + (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    i = 18;
                    break;
                }
                break;
            case 1228411167:
                if (className.equals(decryptString(new int[]{}, 27 + (android.os.Process.myTid() >> 22)).intern())) {
                    i = 17;
                    break;
                }
                break;
            case 1564529113:
                if (className.equals(decryptString(new int[]{}, 11 - (TextUtils.indexOf("", "") | 0)).intern())) {
                    int i2 = nextSlot + 113;
                    lastSlot = i2 % 128;
                    i = 24;
                    break;
                }
                break;
            case 1955888231:
                if (className.equals(decryptString(new int[]{}, 6 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    i = 15;
                    break;
                }
                break;
            case 2035398868: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (className.equals(decodeText(10 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), false, 159 + (byte) KeyEvent.getModifierMetaStateMask(), "", 2 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    i = 9;
                    break;
                }
                break;
            }
        }
        // Index 0 through 24 selects a class. Any other value, including the initial -1 and the 51
        // set above, falls to the default and yields null.
        switch (i) {
            case 0:
            case 1:
                // Two distinct keys, indexes 0 and 1, resolve to the same activity class.
                return InMobiAdActivity.class;
            case 2:
            case 3:
                // Separate from the class above: this InMobiAdActivity sits in the
                // com.inmobi.ads.rendering package, and both indexes 2 and 3 lead here.
                return com.inmobi.ads.rendering.InMobiAdActivity.class;
            case 4:
                return NativeVideoView.class;
            case 5:
                return AdUnit.AdMarkupType.class;
            case 6:
                return AdContainer.class;
            case 7:
                return AdContainer.RenderingProperties.class;
            case 8:
                return AdContainer.RenderingProperties.PlacementType.class;
            case 9:
                return AdContainer.EventType.class;
            case 10:
                return InMobiBanner.class;
            case 11:
                return InMobiInterstitial.class;
            case 12:
                return InMobiSdk.class;
            case 13: {
                Class requestClass = InMobiAdRequest.class;
                int i2 = nextSlot + 117;
                lastSlot = i2 % 128;
                if (i2 % 2 != 0) {
                    ((InMobiAdapter) null).superHashCode();
                }
                return requestClass;
            }
            case 14:
                return ViewableAd.class;
            case 15:
                return AdUnit.class;
            case 16:
                return NativeRecyclerViewAdapter.class;
            case 17:
                return InterstitialAdEventListener.class;
            case 18:
                return BannerAdEventListener.class;
            case 19:
                return NativeAdEventListener.class;
            case 20:
                return VideoEventListener.class;
            case 21:
                return AdResponse.class;
            case 22:
                return AdSet.class;
            case 23:
                return Ad.class;
            case 24:
                return ContextData.class;
            default:
                return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        int i1 = nextSlot + 95;
        lastSlot = i1 % 128;
        String version = InMobiSdk.getVersion();
        int i = lastSlot + 11;
        nextSlot = i % 128;
        return version;
    }

    @Override
    final Map<String, Invoker> createHandlers() {
        int i3 = 2 % 2;
        Map hashMap = new HashMap();
        hashMap.put(decodeText(20 - (Color.red(0) | 0), true, 158 + (View.combineMeasuredStates(0, 0) | 0), "", 11 + (TextUtils.indexOf("", "", 0) | 0)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
                // The argument must be a String. Strings the converter does not know produce a
                // null result rather than an exception.
                return toPlacementType((String) list.get(0));
            }
        });

        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        hashMap.put(decryptString(new int[]{}, 19 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
                return toMarkupType((String) list.get(0));
            }
        });

        hashMap.put(decodeText(12 + (ViewConfiguration.getMinimumFlingVelocity() >> 16), false, 154 + KeyEvent.getDeadChar(0, 0), "", 11 - (View.resolveSizeAndState(0, 0, 0) | 0)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
                // Entry point for AdContainer objects; the result is the container's data model,
                // returned without conversion.
                return dataModelOf((AdContainer) list.get(0));
            }
        });
        hashMap.put(decodeText(17 - Color.blue(0), true, 156 - (ViewConfiguration.getTouchSlop() >> 8), "", 5 + View.combineMeasuredStates(0, 0)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
                return toCreativeType((String) list.get(0));
            }
        });

        hashMap.put(decryptString(new int[]{}, 14 + (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
                // The handlers from here on take the response-model objects. An AdResponse from
                // this one or the next can be followed through AdSet and Ad down to ContextData by
                // calling the later handlers in turn.
                return placementIdOf((AdResponse) list.get(0));
            }
        });
        hashMap.put(decryptString(new int[]{}, 9 + (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
                // The list returned here holds the AdSet values that the next two handlers accept.
                return adSetsOf((AdResponse) list.get(0));
            }
        });
        hashMap.put(decryptString(new int[]{}, 10 + (ViewConfiguration.getTapTimeout() >> 16)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
                return isRewardedOf((AdSet) list.get(0));
            }
        });
        hashMap.put(decryptString(new int[]{}, 6 + View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
                // The returned LinkedList holds the Ad objects that the next four handlers accept.
                return adsOf((AdSet) list.get(0));
            }
        });
        hashMap.put(decryptString(new int[]{}, 14 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
                // The ContextData returned here is the input for the final handler in this map.
                return contextDataOf((Ad) list.get(0));
            }
        });
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        hashMap.put(decryptString(new int[]{}, 11 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
                return rewardsOf((Ad) list.get(0));
            }
        });

        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        hashMap.put(decodeText(9 + (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), false, 157 - (TextUtils.indexOf("", "") | 0), "", 4 + View.resolveSizeAndState(0, 0, 0)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
                return webVastOf((Ad) list.get(0));
            }
        });
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        hashMap.put(decryptString(new int[]{}, 13 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
                return creativeIdOf((Ad) list.get(0));
            }
        });
        hashMap.put(decryptString(new int[]{}, 20 + (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
                // Last link in the chain: reads advertised content from the ContextData returned
                // by the contextDataOf handler.
                return advertisedContentOf((ContextData) list.get(0));
            }
        });
        int i = nextSlot + 67;
        lastSlot = i % 128;
        return hashMap;
    }

    /**
     * Returns the placement id from the response, boxed as Object. A null adResponse throws
     * NullPointerException at the getter.
     */
    private static Object placementIdOf(AdResponse adResponse) {
        int i = lastSlot;
        int i2 = i + 75;
        nextSlot = i2 % 128;
        int i3 = 2 % 2;
        Object placementId = adResponse.getPlacementId();
        if (i2 % 2 == 0) {
            int i6 = 28 / 0;
        }
        int i4 = nextSlot;
        int i5 = i4 + 103;
        lastSlot = i5 % 128;
        if ((i5 % 2 != 0 ? 'U' : '0') != '0') {
            int i6 = 88 / 0;
        }
        return placementId;
    }

    /**
     * Returns the list reference that getAdSets gives, without wrapping it.
     */
    private static Object adSetsOf(AdResponse adResponse) {
        int i = lastSlot;
        int i2 = i + 17;
        nextSlot = i2 % 128;
        int i3 = 2 % 2;
        List adSets = adResponse.getAdSets();
        if (i2 % 2 == 0) {
            ((InMobiAdapter) null).superHashCode();
        }
        return adSets;
    }

    /**
     * Returns the rewarded flag of the AdSet as an Object, so callers receive a boxed value.
     */
    private static Object isRewardedOf(AdSet adSet) {
        int i = lastSlot + 13;
        nextSlot = i % 128;
        int i2 = 2 % 2;
        if (i % 2 == 0) {
        }
        Object rewarded = adSet.isRewarded();
        int i3 = nextSlot + 19;
        lastSlot = i3 % 128;
        if ((i3 % 2 != 0 ? '8' : 'b') != 'b') {
            int i4 = 92 / 0;
        }
        return rewarded;
    }

    /**
     * Returns the ads exactly as getAdSets' sibling getter getAds gives them, typed as LinkedList.
     */
    private static Object adsOf(AdSet adSet) {
        int i = nextSlot;
        int i2 = i + 1;
        lastSlot = i2 % 128;
        int i3 = 2 % 2;
        LinkedList ads = adSet.getAds();
        if (i2 % 2 != 0) {
            int i4 = 29 / 0;
        }
        return ads;
    }

    /**
     * Both branches read getContextData, so the counter's parity does not change the value
     * returned, and both exits return the same reference.
     */
    private static Object contextDataOf(Ad ad) {
        int i = nextSlot;
        ContextData contextData;
        int i2 = i + 17;
        lastSlot = i2 % 128;
        int i3 = 2 % 2;
        if (i2 % 2 == 0) {
            contextData = ad.getContextData();
        } else {
            contextData = ad.getContextData();
            int length = ((Object[]) null).length;
        }
        int i5 = nextSlot + 23;
        lastSlot = i5 % 128;
        if (i5 % 2 != 0) {
            return contextData;
        }
        return contextData;
    }

    /**
     * Returns the Ad's rewards map as given by getRewards.
     */
    private static Object rewardsOf(Ad ad) {
        int i = nextSlot + 9;
        lastSlot = i % 128;
        int i2 = 2 % 2;
        Map rewards = ad.getRewards();
        int i4 = lastSlot + 93;
        nextSlot = i4 % 128;
        if ((i4 % 2 == 0 ? '(' : 21) != 21) {
        }
        return rewards;
    }

    /**
     * Returns the web VAST string of the Ad. The two parity checks around it have empty bodies and
     * do not affect the result.
     */
    private static Object webVastOf(Ad ad) {
        int i = nextSlot + 107;
        lastSlot = i % 128;
        if ((i % 2 != 0 ? '_' : (char) 16) != 16) {
        }
        String webVast = ad.getWebVast();
        int i2 = nextSlot + 85;
        lastSlot = i2 % 128;
        if ((i2 % 2 == 0 ? 'J' : 'f') != 'f') {
        }
        return webVast;
    }

    /**
     * Returns the Ad's creative id, boxed as Object.
     */
    private static Object creativeIdOf(Ad ad) {
        int i = nextSlot + 111;
        lastSlot = i % 128;
        Object creativeId = ad.getCreativeId();
        if (i % 2 != 0) {
            int i2 = 50 / 0;
        }
        return creativeId;
    }

    /**
     * Both return paths give back the same advertisedContent value read from the ContextData.
     */
    private static Object advertisedContentOf(ContextData contextData) {
        int i = lastSlot;
        int i2 = i + 39;
        nextSlot = i2 % 128;
        int i3 = i2 % 2;
        Object advertisedContent = contextData.getAdvertisedContent();
        int i4 = nextSlot + 7;
        lastSlot = i4 % 128;
        if (!(i4 % 2 != 0)) {
            return advertisedContent;
        }
        ((InMobiAdapter) null).superHashCode();
        return advertisedContent;
    }

    /**
     * Maps exactly two key strings to the inline and fullscreen PlacementType constants and
     * returns null for every other string. A null str throws NullPointerException at hashCode.
     */
    private static Enum toPlacementType(String str) {
        int i = nextSlot + 59;
        lastSlot = i % 128;
        int placement = -1;
        int hashCode = str.hashCode();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // Same pattern as resolveClass: the hash selects a case, equals confirms it, and only a
        // confirmed match moves placement away from -1.
        switch (hashCode) {
            case -1097819034:
                if (str.equals(decodeText(25 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), false, 132 - (android.os.Process.myTid() >> 22), "", 11 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    placement = 1;
                    break;
                }
                break;
            case 1554700484:
                if (str.equals(decryptString(new int[]{}, 21 + KeyEvent.getDeadChar(0, 0)).intern())) {
                    placement = 0;
                    int i2 = nextSlot + 79;
                    lastSlot = i2 % 128;
                    break;
                }
                break;
        }
        switch (placement) {
            case 0:
                return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
            case 1:
                return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
            default:
                return null;
        }
    }

    /**
     * Maps three key strings to markup types. AD_MARKUP_TYPE_UNKNOWN is returned only when the
     * third key matches; any unmatched string returns null, not UNKNOWN, so callers must handle
     * null separately.
     */
    private static Enum toMarkupType(String str) {
        int markup = -1;
        switch (str.hashCode()) {
            case 556003820:
                if (str.equals(decryptString(new int[]{}, 23 + View.resolveSize(0, 0)).intern())) {
                    int i2 = nextSlot + 99;
                    lastSlot = i2 % 128;
                    markup = 0;
                }
                break;
            case 556062505: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int size = 22 + (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                int offset = 135 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decodeText(size, true, offset, "", 13 + (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    int i2 = lastSlot + 29;
                    nextSlot = i2 % 128;
                    markup = 1;
                }
                break;
            }
            case 1382961856:
                if (str.equals(decryptString(new int[]{}, 22 + View.combineMeasuredStates(0, 0)).intern())) {
                    markup = 2;
                }
                break;
        }
        // The markup index is 0, 1 or 2 only after an equals match; otherwise it stays -1 and
        // reaches the default.
        switch (markup) {
            case 0:
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
            case 1:
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
            case 2:
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
            default:
                return null;
        }
    }

    /**
     * Maps three key strings to creative types. As in toMarkupType, the unsupported-or-unknown
     * constant needs an exact match, and every other string returns null.
     */
    private static Enum toCreativeType(String str) {
        int i = lastSlot;
        int i2 = i + 121;
        nextSlot = i2 % 128;
        int i3 = -1;
        switch (str.hashCode()) {
            case -2102692847: {
                int size = 23 - android.os.Process.getGidForName("");
                int offset = 132 + Color.blue(0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodeText(size, false, offset, "", 18 + (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                    i3 = 2;
                    break;
                }
                break;
            }
            case -1357644918:
                if (str.equals(decodeText(22 - (android.os.Process.myTid() >> 22), false, 132 + (android.os.Process.getThreadPriority(0) + 20 >> 6), "", 1 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    int i4 = lastSlot + 85;
                    nextSlot = i4 % 128;
                    i3 = 1;
                    break;
                }
                break;
            case 235669401: {
                int size = 24 + TextUtils.getTrimmedLength("");
                int offset = 132 - TextUtils.lastIndexOf("", '0', 0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodeText(size, true, offset, "", 25 + (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                    i3 = 0;
                    break;
                }
                break;
            }
        }
        // Index 0 gives the unsupported-or-unknown type, 1 gives video and 2 gives display; -1,
        // left when nothing matched, gives null.
        switch (i3) {
            case 0: {
                AdUnit.AdCreativeType type = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
                int i4 = nextSlot + 9;
                lastSlot = i4 % 128;
                if (i4 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return type;
            }
            case 1:
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
            case 2:
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
            default:
                return null;
        }
    }

    /**
     * Returns the AdContainer's data model unchanged. A null container throws NullPointerException
     * at getDataModel.
     */
    private static Object dataModelOf(AdContainer adContainer) {
        int i = nextSlot + 91;
        lastSlot = i % 128;
        Object dataModel = adContainer.getDataModel();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return dataModel;
    }

    // Shifts each encoded char by the offset, then rotates and optionally reverses the result.
    private static String decodeText(int size, boolean reverse, int y, String patternId, int xorKey) {
        // A null patternId leaves charArray null; the loop below indexes it directly for each of
        // the first size positions, so patternId needs at least size chars.
        char[] charArray = patternId != null ? patternId.toCharArray() : null;
        // SharedState's counters are static and used as the loop index, so the lock keeps two
        // concurrent calls from advancing each other's index.
        synchronized (SharedState.lock) {
            char[] chars = new char[size];
            SharedState.eventCount = 0;
            while (SharedState.eventCount < size) {
                SharedState.retryCount = charArray[SharedState.eventCount];
                // Each output char is the input char plus y minus charOffset, narrowed to char, so
                // sums wrap modulo 65536. For example, input 65 with y = 100 and charOffset 55
                // gives 110.
                chars[SharedState.eventCount] = (char) (SharedState.retryCount + y);
                chars[SharedState.eventCount] = (char) (chars[SharedState.eventCount] - charOffset);
                SharedState.eventCount++;
            }

            // Despite its name, xorKey is used here only as a left-rotation count. A value of 0 or
            // less skips the rotation, and a value above size makes the second arraycopy throw
            // because its length becomes negative.
            if (xorKey > 0) {
                SharedState.requestCount = xorKey;
                char[] copy = new char[size];
                System.arraycopy(chars, 0, copy, 0, size);
                // Rotation example with size 5 and xorKey 2: "abcde" becomes "cdeab". The first
                // copy moves "ab" to the last two slots, and the next line moves "cde" to the
                // front.
                System.arraycopy(copy, 0, chars, size - SharedState.requestCount, SharedState.requestCount);
                System.arraycopy(copy, SharedState.requestCount, chars, 0, size - SharedState.requestCount);
            }
            // Reversal runs after rotation, and the order matters: "cdeab" from the example above
            // becomes "baedc", while reversing first and then rotating would give "cbaed".
            if (reverse) {
                char[] reversed = new char[size];
                SharedState.eventCount = 0;
                while (SharedState.eventCount < size) {
                    reversed[SharedState.eventCount] = chars[(size - SharedState.eventCount) - 1];
                    SharedState.eventCount++;
                }
                chars = reversed;
            }
            return new String(chars);
        }
    }

    // Decodes pairs of packed ints with a 16-round Feistel network over the key table.
    private static String decryptString(int[] encoded, int keyLength) {
        // IntTableUtils keeps the loop index and both half-blocks in static fields, so this lock
        // must be held for the whole decode to keep concurrent calls apart.
        synchronized (IntTableUtils.LOCK) {
            char[] block = new char[4];
            // Each int becomes two chars, so the output holds twice as many chars as the input has
            // ints.
            char[] output = new char[(encoded.length << 1)];
            int[] cloneKey;
            // The rounds work on a clone because reverseInPlace reorders the array it is given;
            // xorKeys itself is never reordered.
            cloneKey = xorKeys.clone();
            IntTableUtils.reserved1 = 0;
            // The loop consumes two ints per block and reads index reserved1 + 1, so an odd-length
            // input throws ArrayIndexOutOfBoundsException on its last block.
            while (IntTableUtils.reserved1 < encoded.length) {
                block[0] = (char) (encoded[IntTableUtils.reserved1] >> 16);
                block[1] = (char) encoded[IntTableUtils.reserved1];
                block[2] = (char) (encoded[IntTableUtils.reserved1 + 1] >> 16);
                block[3] = (char) encoded[IntTableUtils.reserved1 + 1];
                // Recombining the two 16-bit chars restores the original int exactly, so reserved2
                // and reserved3 equal the two input ints of the block.
                IntTableUtils.reserved2 = (block[0] << 16) + block[1];
                IntTableUtils.reserved3 = (block[2] << 16) + block[3];
                // The key order is reversed before the rounds and reversed back at the end of the
                // block, so each block starts from the same key order.
                IntTableUtils.reverseInPlace(cloneKey);
                // Each of the 16 rounds XORs the left half with one key word, XORs the right half
                // with the table lookup of the new left half, then swaps the halves.
                for (int i3 = 0; i3 < 16; i3++) {
                    IntTableUtils.reserved2 ^= cloneKey[i3];
                    IntTableUtils.reserved3 ^= IntTableUtils.tableLookup(IntTableUtils.reserved2);
                    int i4 = IntTableUtils.reserved2;
                    IntTableUtils.reserved2 = IntTableUtils.reserved3;
                    IntTableUtils.reserved3 = i4;
                }
                // Swaps back once more to undo the last round's swap before the two final XORs
                // with key words 16 and 17.
                int i5 = IntTableUtils.reserved2;
                IntTableUtils.reserved2 = IntTableUtils.reserved3;
                IntTableUtils.reserved3 = i5;
                IntTableUtils.reserved3 ^= cloneKey[16];
                IntTableUtils.reserved2 ^= cloneKey[17];
                int[] halves = new int[]{IntTableUtils.reserved2, IntTableUtils.reserved3};
                // The unsigned shift together with the char cast splits each half into its high
                // and low 16 bits without sign extension.
                block[0] = (char) (IntTableUtils.reserved2 >>> 16);
                block[1] = (char) IntTableUtils.reserved2;
                block[2] = (char) (IntTableUtils.reserved3 >>> 16);
                block[3] = (char) IntTableUtils.reserved3;
                IntTableUtils.reverseInPlace(cloneKey);
                // reserved1 advances by 2 ints per block, so the block starting at reserved1
                // writes output slots 2*reserved1 through 2*reserved1 + 3. For example, the block
                // at reserved1 = 2 fills slots 4 to 7.
                output[IntTableUtils.reserved1 << 1] = block[0];
                output[(IntTableUtils.reserved1 << 1) + 1] = block[1];
                output[(IntTableUtils.reserved1 << 1) + 2] = block[2];
                output[(IntTableUtils.reserved1 << 1) + 3] = block[3];
                IntTableUtils.reserved1 += 2;
            }
            // keyLength sets the length of the returned string and must not exceed output.length,
            // which is twice encoded.length, or the String constructor throws
            // StringIndexOutOfBoundsException.
            return new String(output, 0, keyLength);
        }
    }

    /**
     * Returns the hashCode inherited through Adapter by calling super directly, so it skips any
     * hashCode this class might define.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
