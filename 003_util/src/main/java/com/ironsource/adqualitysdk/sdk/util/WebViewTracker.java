/*
 * Finds WebViews and other matching views in the app's current screen and hands them to
 * per-WebView trackers whose events are forwarded back through this tracker. The constructor
 * parses a ScanConfig from JSON and then registers an attach listener with ViewTracker; that
 * listener adds one shared layout listener to each attached view, and each layout change calls
 * scanView. scanView resolves the configured view class, skips excluded activities, and collects
 * matches in a TaskExecutor task. It then calls trackView on each match, either directly or
 * through a posted task. The weak maps record which views already hold the layout listener and
 * which views were already handled, and detachAll undoes the registration.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * The event methods used below (onClick, onShow, onLoad and the rest) and setEventHandler are not
 * declared here, so they come from BaseTracker's chain.
 */
public final class WebViewTracker extends BaseTracker {
    /**
     * Maps each wrapped WebView to the WebViewAdTracker built for it. Weak keys mean an entry
     * disappears once its WebView is garbage collected.
     */
    private final Map<WebView, WebViewAdTracker> webViewTrackers = new WeakHashMap<>();
    /**
     * One listener instance is shared by every attached view; the same reference must be passed to
     * removeOnLayoutChangeListener in onViewDetached and detachAll, or removal would not match.
     */
    private View.OnLayoutChangeListener layoutListener;
    private ViewListener attachListener;
    /**
     * Records views that trackView has already handled; the value put is always this tracker. A
     * view present here is never wrapped again, and in enabled mode is reported again only when
     * cacheEnabled is set.
     */
    private final Map<View, WebViewTracker> nestedTrackers = new WeakHashMap<>();
    /**
     * Mirrors the set of views currently holding layoutListener, so detachAll knows which views to
     * remove it from.
     */
    private final Map<View, View.OnLayoutChangeListener> layoutListeners = new WeakHashMap<>();
    /**
     * Reusable buffer refilled by each scan task. It is cleared at the start of the task and
     * copied before use, so callers never iterate the live buffer.
     */
    final List<View> scannedViews;
    /**
     * Resolved lazily by Class.forName on the first scan and cached afterwards. initConfig does
     * not reset it, so a later config with another class name keeps the first resolved class.
     */
    Class webViewClass;
    /**
     * Replaced as a whole by initConfig; readers always go through this field, so they see the
     * newest config on their next scan.
     */
    ScanConfig config;
    /**
     * Optional filter. When null, shouldTrack accepts every view and skips the package check as
     * well.
     */
    private ViewFilter settings;
    /**
     * Static table read by the outer decodeString; params give the offset and length of each
     * slice.
     */
    private static char[] charTable;

    static {
        charTable = new char[] {
        };
    }

    /**
     * Scan and injection options read from JSON. The four list fields are never null, because both
     * constructors start them as empty lists and their setters ignore null.
     */
    public final class ScanConfig {
        private boolean cacheEnabled;
        private String classPrefix;
        private String urlPrefixes;
        private String script;
        private String viewClassName;
        private List<String> excludedActivities;
        private List<String> allowedPackages;
        private boolean enabled;
        boolean autoDetect;
        private boolean injectOnPageLoad;
        private boolean stripMode;
        private boolean injectOnLayout;
        List<String> excludedClassNames;
        boolean onMainThread;
        List<Integer> viewIds;

        /**
         * Default state used before initConfig runs: strings null, booleans false, lists empty.
         */
        public ScanConfig() {
            this.viewIds = new ArrayList();
            this.excludedActivities = new ArrayList();
            this.excludedClassNames = new ArrayList();
            this.allowedPackages = new ArrayList();
        }

        /**
         * Each JSON key is produced at run time by decodeText or decodeChars. A missing boolean
         * key yields false, except the injectOnLayout and onMainThread keys, which pass true as
         * the fallback.
         */
        public ScanConfig(JSONObject json) {
            this.viewIds = new ArrayList();
            this.excludedActivities = new ArrayList();
            this.excludedClassNames = new ArrayList();
            this.allowedPackages = new ArrayList();
            this.setViewClassName(json.optString(decodeText("", 34666 + Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())).intern()));
            this.setClassPrefix(json.optString(decodeChars((byte) (1 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())), -653552269 - Long.signum(ViewConfiguration.getZoomControlsTimeout()), -679993552 - (ViewConfiguration.getTapTimeout() >> 16), (short) Color.blue(0), -128 + AndroidCharacter.getMirror('0')).intern()));
            this.setScript(json.optString(decodeChars((byte) (-1 + (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))), -653552258 - ExpandableListView.getPackedPositionType(0L), -679993543 + KeyEvent.normalizeMetaState(0), (short) (1 - Long.signum(android.os.Process.getElapsedCpuTime())), -83 + (android.os.Process.myTid() >> 22)).intern()));
            float complexToFloat = TypedValue.complexToFloat(0);
            this.setInjectOnPageLoad(json.optBoolean(decodeChars((byte) (ViewConfiguration.getKeyRepeatDelay() >> 16), -653552249 + Color.blue(0), -679993532 + View.resolveSize(0, 0), (short) (android.os.Process.myTid() >> 22), -77 + (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1))).intern()));
            // This value is read but not stored.
            json.optBoolean(decodeChars((byte) (ViewConfiguration.getTapTimeout() >> 16), -653552234 - KeyEvent.getDeadChar(0, 0), -679993533 - ImageFormat.getBitsPerPixel(0), (short) (1 + TextUtils.lastIndexOf("", '0', 0)), -76 - android.os.Process.getGidForName("")).intern());
            this.setUrlPrefixes(json.optString(decodeText("", 1523 + Color.red(0)).intern()));
            this.setEnabled(json.optBoolean(decodeText("", 49529 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            this.setCacheEnabled(json.optBoolean(decodeText("", 4397 + (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1))).intern()));
            this.setAutoDetect(json.optBoolean(decodeText("", 7207 + View.MeasureSpec.getMode(0)).intern()));
            long threadTime = SystemClock.currentThreadTimeMillis();
            // injectOnLayout falls back to true when the key is absent; it is passed to
            // WebViewAdTracker.configure in trackView.
            this.setInjectOnLayout(json.optBoolean(decodeChars((byte) Color.green(0), -653552217 + KeyEvent.normalizeMetaState(0), -679993532 - View.MeasureSpec.getSize(0), (short) (1 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1))), -81 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))).intern(), true));
            this.setStripMode(json.optBoolean(decodeChars((byte) Drawable.resolveOpacity(0, 0), -653552204 + TextUtils.indexOf((CharSequence) "", '0', 0), -679993532 - Gravity.getAbsoluteGravity(0, 0), (short) (1 + TextUtils.lastIndexOf((CharSequence) "", '0', 0, 0)), -83 - (android.os.Process.myPid() >> 22)).intern()));
            float complexToFraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            // onMainThread falls back to true. It decides whether scanView posts the scanViews
            // call through TaskExecutor.post or runs it inside the scan task.
            this.setOnMainThread(json.optBoolean(decodeChars((byte) View.combineMeasuredStates(0, 0), -653552196 - Color.green(0), -679993537 + View.resolveSize(0, 0), (short) (ViewConfiguration.getEdgeSlop() >> 16), -69 - (complexToFraction1 > 0.0f ? 1 : (complexToFraction1 == 0.0f ? 0 : -1))).intern(), true));
            // If JsonUtils.toList yields null, for example for a missing array, setViewIds keeps
            // the empty list built above.
            this.setViewIds(JsonUtils.toList(json.optJSONArray(decodeText("", 16657 + TextUtils.getCapsMode("", 0, 0)).intern())));
            this.setExcludedActivities(JsonUtils.toList(json.optJSONArray(decodeChars((byte) (-1 - TextUtils.lastIndexOf((CharSequence) "", '0', 0, 0)), -653552174 - MotionEvent.axisFromString(""), -679993553 + (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)), (short) (16777216 + Color.rgb(0, 0, 0)), -75 + (KeyEvent.getMaxKeyCode() >> 16)).intern())));
            this.setExcludedClassNames(JsonUtils.toList(json.optJSONArray(decodeText("", 24499 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())));
            this.setAllowedPackages(JsonUtils.toList(json.optJSONArray(decodeText("", 30803 + View.resolveSize(0, 0)).intern())));
        }

        private ScanConfig setViewClassName(String value) {
            this.viewClassName = value;
            return this;
        }

        private ScanConfig setClassPrefix(String value) {
            this.classPrefix = value;
            return this;
        }

        private ScanConfig setScript(String value) {
            this.script = value;
            return this;
        }

        private ScanConfig setInjectOnPageLoad(boolean value) {
            this.injectOnPageLoad = value;
            return this;
        }

        private ScanConfig setUrlPrefixes(String value) {
            this.urlPrefixes = value;
            return this;
        }

        private ScanConfig setEnabled(boolean value) {
            this.enabled = value;
            return this;
        }

        private ScanConfig setCacheEnabled(boolean value) {
            this.cacheEnabled = value;
            return this;
        }

        private ScanConfig setAutoDetect(boolean value) {
            this.autoDetect = value;
            return this;
        }

        private ScanConfig setInjectOnLayout(boolean value) {
            this.injectOnLayout = value;
            return this;
        }

        private ScanConfig setStripMode(boolean value) {
            this.stripMode = value;
            return this;
        }

        private ScanConfig setOnMainThread(boolean value) {
            this.onMainThread = value;
            return this;
        }

        /**
         * Ignoring null keeps the earlier list, so isEmpty and contains calls in scanView and
         * trackView always have a list to work on.
         */
        private ScanConfig setViewIds(List<Integer> value) {
            if ((value != null)) {
                this.viewIds = value;
            }
            return this;
        }

        private ScanConfig setExcludedActivities(List<String> value) {
            if ((value != null)) {
                this.excludedActivities = value;
            }
            return this;
        }

        private ScanConfig setExcludedClassNames(List<String> value) {
            if ((value != null)) {
                this.excludedClassNames = value;
            }
            return this;
        }

        private ScanConfig setAllowedPackages(List<String> value) {
            if ((value != null)) {
                this.allowedPackages = value;
            }
            return this;
        }

        // Decodes an obfuscated string by XOR-ing each character with its index and the cipher key.
        private static String decodeText(String str, int key) {
            // Each output char is input char XOR (index * key) XOR cipherKey, narrowed to char.
            // For index 0 the middle term is 0, so the first char depends only on cipherKey.
            char[] charArray = null;
            String result;
            if (str != null) {
                charArray = str.toCharArray();
            }
            // The loop index and key live in static XorState fields shared by every caller, so the
            // lock keeps two decodes from overwriting each other's position.
            synchronized (XorState.lock) {
                XorState.key = key;
                char[] decoded = new char[charArray.length];
                XorState.index = 0;
                while (XorState.index < charArray.length) {
                    decoded[XorState.index] = (char) (int) ((charArray[XorState.index] ^ (XorState.index * XorState.key)) ^ cipherKey);
                    XorState.index++;
                }
                result = new String(decoded);
            }
            return result;
        }

        // Decodes an obfuscated string from the byte (or short) table, walking it backwards.
        private static String decodeChars(byte key, int position, int first, short delta, int count) {
            // An empty table returns an empty result before taking the lock.
            if (byteTable.length == 0) return "";
            int length;
            String result;
            synchronized (DecryptState.lock) {
                StringBuilder builder = new StringBuilder();
                int shifted = count + ((int) cipherShift);
                // A sum of -1 signals that the real length is stored in the table rather than
                // passed in.
                boolean fromTable = shifted == -1;
                if (fromTable) {
                    if (byteTable != null) {
                        // byteTable takes priority; shortTable is consulted only when byteTable is
                        // null, here and in the loop below.
                        length = (byte) (byteTable[position + ((int) cipherOffset)] + cipherShift);
                    } else {
                        length = (short) (shortTable[position + ((int) cipherOffset)] + cipherShift);
                    }
                } else {
                    length = shifted;
                }
                if (length > 0) {
                    // Start index for the backward walk: position + length - 2 + cipherOffset,
                    // plus one more when the length itself was taken from the table. It is
                    // decremented once per char after the first.
                    DecryptState.position = ((((position + length) - 2) + ((int) cipherOffset)) + ((fromTable) ? 1 : 0));
                    DecryptState.key = key;
                    DecryptState.current = (char) (first + ((int) cipherBias));
                    builder.append(DecryptState.current);
                    DecryptState.previous = DecryptState.current;
                    DecryptState.index = 1;
                    while (DecryptState.index < length) {
                        if (byteTable != null) {
                            byte value = byteTable[DecryptState.position--];
                            DecryptState.current = (char) (DecryptState.previous + ((byte) (value + delta) ^ DecryptState.key));
                        } else {
                            short value = shortTable[DecryptState.position--];
                            DecryptState.current = (char) (DecryptState.previous + ((short) (value + delta) ^ DecryptState.key));
                        }
                        builder.append(DecryptState.current);
                        DecryptState.previous = DecryptState.current;
                        DecryptState.index++;
                    }
                }
                result = builder.toString();
            }
            return result;
        }

        /**
         * Constants shared by both decoders: cipherKey is used by decodeText, and the offset,
         * shift and bias are used by decodeChars.
         */
        private static long cipherKey;
        private static int cipherOffset;
        private static int cipherShift;
        private static int cipherBias;
        private static byte[] byteTable;
        private static short[] shortTable;

        static {
            cipherKey = 18995913069435934L;
            cipherOffset = 653552270;
            cipherShift = 93;
            cipherBias = 679993649;
            byteTable = new byte[] {
            };
        }
    }

    /**
     * The order matters. scannedViews and a default config exist before initConfig replaces the
     * config, and listeners are registered last, so no layout callback can reach scanView before
     * the parsed config and filter are in place.
     */
    WebViewTracker(JSONObject json, ViewFilter viewFilter) {
        this.scannedViews = new ArrayList();
        this.config = new ScanConfig();
        this.initConfig(json, viewFilter);
        this.setupListeners();
    }

    /**
     * Can be called again to swap in a new config and filter. Views already marked in
     * nestedTrackers stay marked.
     */
    final void initConfig(JSONObject json, ViewFilter viewFilter) {
        this.config = new ScanConfig(json);
        this.settings = viewFilter;
    }

    /**
     * Builds both listeners and registers only the attach listener with the ViewTracker singleton.
     * The layout listener reaches views solely through onViewAttached.
     */
    private void setupListeners() {
        // Rescans a view each time it is laid out.
        this.layoutListener = new View.OnLayoutChangeListener() {
            private static char[] charTable;

            static {
                charTable = new char[] {
                };
            }

            // Any Throwable from scanView is reported through ErrorReporter instead of propagating
            // into the view's layout pass.
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                try {
                    WebViewTracker.this.scanView(view);
                } catch (Throwable th) {
                    ErrorReporter.report(decodeString(true, "", new int[] {
                    }).intern(), decodeString(false, "", new int[] {
                    }).intern(), th, false);
                }
            }

            // Same steps as the outer decodeString, but it copies from this listener's own
            // charTable.
            private static String decodeString(boolean reverse, String mask, int[] params) {
                if (params.length == 0) return "";
                try {
                    String result;
                    byte[] maskBytes = null;
                    if ((mask != null)) {
                        maskBytes = mask.getBytes("");
                    }
                    synchronized (CharTableState.lock) {
                        int offset = params[0];
                        int length = params[1];
                        int shift = params[2];
                        int rotation = params[3];
                        char[] chars = new char[length];
                        System.arraycopy(charTable, offset, chars, 0, length);
                        if ((maskBytes != null)) {
                            char[] unmasked = new char[length];
                            char previous = 0;
                            CharTableState.index = 0;
                            while (CharTableState.index < length) {
                                if (maskBytes[CharTableState.index] == 1) {
                                    unmasked[CharTableState.index] = (char) ((chars[CharTableState.index] << 1) + 1 - previous);
                                } else {
                                    unmasked[CharTableState.index] = (char) ((chars[CharTableState.index] << 1) - previous);
                                }
                                previous = unmasked[CharTableState.index];
                                CharTableState.index++;
                            }
                            chars = unmasked;
                        }
                        if ((rotation > 0)) {
                            char[] copy = new char[length];
                            System.arraycopy(chars, 0, copy, 0, length);
                            System.arraycopy(copy, 0, chars, length - rotation, rotation);
                            System.arraycopy(copy, rotation, chars, 0, length - rotation);
                        }
                        if ((reverse)) {
                            char[] reversed = new char[length];
                            CharTableState.index = 0;
                            while (CharTableState.index < length) {
                                reversed[CharTableState.index] = chars[(length - CharTableState.index) - 1];
                                CharTableState.index++;
                            }
                            chars = reversed;
                        }
                        if ((shift > 0)) {
                            CharTableState.index = 0;
                            while (CharTableState.index < length) {
                                chars[CharTableState.index] = (char) (chars[CharTableState.index] - params[2]);
                                CharTableState.index++;
                            }
                        }
                        result = new String(chars);
                    }
                    return result;
                } catch (UnsupportedEncodingException e) {
                    throw WebViewTracker.sneakyThrow(e);
                }
            }
        };
        // Attach adds the shared layout listener and records the view, and detach reverses both.
        // layoutListeners therefore holds exactly the views that received the listener through
        // this path.
        this.attachListener = new ViewListener() {
            @Override
            public final void onViewAttached(View view) {
                view.addOnLayoutChangeListener(WebViewTracker.this.layoutListener);
                WebViewTracker.this.layoutListeners.put(view, WebViewTracker.this.layoutListener);
            }

            @Override
            public final void onViewDetached(View view) {
                view.removeOnLayoutChangeListener(WebViewTracker.this.layoutListener);
                WebViewTracker.this.layoutListeners.remove(view);
            }
        };
        ViewTracker.getInstance().addListener(this.attachListener);
    }

    /**
     * Clears the event handler, stops receiving attach events, then strips the layout listener
     * from every recorded view. Views already collected have left the weak map and need nothing.
     */
    final void detachAll() {
        this.setEventHandler(null);
        ViewTracker.getInstance().removeListener(this.attachListener);
        // The key set is copied before clear(), because iterating the live key set after clearing
        // would find no views to remove the listener from.
        Iterator iterator = (new HashSet(this.layoutListeners.keySet())).iterator();
        this.layoutListeners.clear();
        while ((iterator.hasNext())) {
            ((View) iterator.next()).removeOnLayoutChangeListener(this.layoutListener);
        }
    }

    /**
     * Always null, so describe reports every object as null.
     */
    private static String defaultDescription() {
        return null;
    }

    /**
     * Runs on each layout change of an attached view. It returns early when ActivityTracker has no
     * current activity or the view's activity is excluded. Any Throwable, such as a failing
     * Class.forName, is logged with the class name and message, and detachAll is called, so the
     * tracker stops listening altogether.
     */
    public final void scanView(final View view) {
        try {
            if ((this.webViewClass == null)) {
                this.webViewClass = Class.forName(this.config.viewClassName);
            }
            final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }
            // Excluded activities are matched by fully qualified class name. If
            // ViewUtils.getActivity finds no activity, the view is not excluded.
            if (!this.config.excludedActivities.isEmpty()) {
                Activity viewActivity = ViewUtils.getActivity(view);
                // Views shown in an excluded activity are skipped.
                if (viewActivity != null && this.config.excludedActivities.contains(viewActivity.getClass().getName())) {
                    return;
                }
            }
            // Collection runs inside a TaskExecutor task; activity and view are captured as finals
            // for it.
            TaskExecutor.execute(new BaseTask() {
                @Override
                public final void execute() {
                    WebViewTracker.this.scannedViews.clear();
                    WebViewTracker.collectViews(activity, view, (Class) WebViewTracker.this.webViewClass, WebViewTracker.this.config.autoDetect, WebViewTracker.this.config.viewIds, WebViewTracker.this.config.excludedClassNames, WebViewTracker.this.scannedViews);
                    // The root view is checked separately and appended when it matches the class,
                    // id and exclusion filters.
                    if (ViewUtils.matchesFilter(view, WebViewTracker.this.webViewClass, null, WebViewTracker.this.config.viewIds, WebViewTracker.this.config.excludedClassNames)) {
                        WebViewTracker.this.scannedViews.add(view);
                    }
                    // The snapshot shields scanViews, which may run later in a posted task, from
                    // the next scan clearing scannedViews.
                    final List<View> list = new ArrayList<>(WebViewTracker.this.scannedViews);
                    if ((WebViewTracker.this.config.onMainThread)) {
                        TaskExecutor.post(new BaseTask() {
                            @Override
                            public final void execute() {
                                WebViewTracker.this.scanViews(list);
                            }
                        });
                    } else {
                        WebViewTracker.this.scanViews(list);
                    }
                }
            });
        } catch (Throwable th) {
            // The message is built from three decoded pieces placed around the configured class
            // name and the exception's message.
            Logger.error(decodeString(true, "", new int[] {
            }).intern(), decodeString(true, "", new int[] {
            }).intern() + this.config.viewClassName + decodeString(true, "", new int[] {
            }).intern() + th.getLocalizedMessage());
            this.detachAll();
        }
    }

    /**
     * Tracks the views in list order, each against the same current config.
     */
    private void scanViews(List<View> views) {
        int index = 0;
        while (index < views.size()) {
            this.trackView(views.get(index), this.config);
            index++;
        }
    }

    /**
     * With a view, only that view's subtree is searched; with null, the search covers the given
     * activity. Matches are appended to result, which is not cleared here.
     */
    static <E extends View> void collectViews(Activity activity, View view, Class<E> cls, boolean autoDetect, List<Integer> viewIds, List<String> names, List<E> result) {
        if (view != null) {
            ViewUtils.collectViewsInTree(view, cls, false, autoDetect, viewIds, names, result);
        } else {
            ViewUtils.collectViews(activity, cls, autoDetect, viewIds, names, result);
        }
    }

    /**
     * Has two modes, chosen by scanConfig.enabled. Enabled reports the view itself through onClick
     * and returns. Disabled looks for WebViews inside the view and wraps each eligible one in a
     * WebViewAdTracker. shouldTrack gates both modes.
     */
    private void trackView(View view, ScanConfig scanConfig) {
        if (this.shouldTrack(view)) {
            if ((scanConfig.enabled)) {
                WebViewTracker tracker = nestedTrackers.get(view);
                if ((tracker == null)) {
                    // The view is marked before it is reported. Trace: the first pass marks it and
                    // calls onClick. A later pass does nothing when cacheEnabled is false, and
                    // calls onClick again when it is true.
                    nestedTrackers.put(view, this);
                    this.onClick(new JSONObject(), view, null);
                } else if (scanConfig.cacheEnabled) {
                    this.onClick(new JSONObject(), view, null);
                }
                return;
            }
            ArrayList<WebView> webViews = new ArrayList<>();
            // The search covers the view's subtree; the view itself is added next if it is a
            // WebView.
            ViewUtils.collectViewsInTree(view, WebView.class, false, scanConfig.autoDetect, scanConfig.viewIds, scanConfig.excludedClassNames, webViews);
            if (view instanceof WebView) {
                webViews.add((WebView) view);
            }
            Iterator<WebView> it = webViews.iterator();
            while (it.hasNext()) {
                WebView next = it.next();
                // WebViews already marked are skipped, so repeated layout passes do not stack
                // trackers on one WebView.
                if (nestedTrackers.get(next) == null) {
                    // A WebView whose class name fails the prefix check is not marked, so it is
                    // checked again on every later scan.
                    if (next.getClass().getName().startsWith(scanConfig.classPrefix)) {
                        WebViewAdTracker adTracker = new WebViewAdTracker();
                        this.webViewTrackers.put(next, adTracker);
                        List<String> prefixes = null;
                        // urlPrefixes is split on a decoded separator. If it is null or empty,
                        // prefixes stays null when passed to configure.
                        if (!TextUtils.isEmpty(scanConfig.urlPrefixes)) {
                            prefixes = Arrays.asList(scanConfig.urlPrefixes.split(decodeString(true, (String) null, new int[] {
                            }).intern()));
                        }
                        // The tracker gets its options and event callback before track starts it
                        // on the WebView.
                        adTracker.configure(scanConfig.script, prefixes, scanConfig.injectOnLayout, scanConfig.injectOnPageLoad, scanConfig.stripMode);
                        adTracker.setEventHandler(this.createCallback());
                        adTracker.track(next);
                        // The name is the WebView's hashCode in hex; a hash of 0x1a2b3c gives the
                        // name 1a2b3c.
                        adTracker.setName(Integer.toHexString(next.hashCode()));
                        // The WebView is marked only after setup completes, so a failure during
                        // setup leaves it eligible for the next scan.
                        nestedTrackers.put(next, this);
                    }
                }
            }
        }
    }

    // Forwards the WebView tracker's events to this tracker.
    private WebEventHandler<WebView, Activity> createCallback() {
        // Each callback casts the target to WebView and the context to Activity. A value of
        // another type raises ClassCastException inside the callback.
        return new ComponentRegistry.Observer() {
            @Override
            public final void onShow(JSONObject data, Object target, Object context) {
                WebViewTracker.this.onShow(data, (WebView) target, (Activity) context);
            }

            @Override
            public final void onLoadWithData(JSONObject data, Object target, Object extra, Object context) {
                WebViewTracker.this.onLoadWithData(data, (WebView) target, extra, (Activity) context);
            }

            @Override
            public final void onLoad(JSONObject data, Object target, Object context) {
                WebViewTracker.this.onLoad(data, (WebView) target, (Activity) context);
            }

            @Override
            public final void onOpen(JSONObject data, Object target, Object context) {
                WebViewTracker.this.onOpen(data, (WebView) target, (Activity) context);
            }

            @Override
            public final void onCloseWithData(JSONObject data, Object target, Object extra, Object context) {
                WebViewTracker.this.onCloseWithData(data, (WebView) target, extra, (Activity) context);
            }

            @Override
            public final void onClickWithData(JSONObject data, Object target, Object extra, Object context) {
                WebViewTracker.this.onClickWithData(data, (WebView) target, extra, (Activity) context);
            }

            @Override
            public final void onClose(JSONObject data, Object target, Object context) {
                WebViewTracker.this.onClose(data, (WebView) target, (Activity) context);
            }

            @Override
            public final void onClick(JSONObject data, Object target, Object context) {
                WebViewTracker.this.onClick(data, (WebView) target, (Activity) context);
            }
        };
    }

    /**
     * A null filter accepts everything. Otherwise both the package-prefix check and the filter's
     * accept must pass; the package check runs first and short-circuits.
     */
    private boolean shouldTrack(View view) {
        if ((this.settings == null)) {
            return true;
        }
        return matchesPackage(view, this.config.allowedPackages) && this.settings.accept(view);
    }

    @Override
    protected final String describe(Object obj) {
        return defaultDescription();
    }

    // Decodes an obfuscated string from the character table.
    private static String decodeString(boolean reverse, String mask, int[] params) {
        // params holds offset, length, shift and rotation. length chars are copied from charTable
        // at offset. With a mask, each char becomes 2c (plus 1 when its mask byte is 1) minus the
        // previous output char. The array is then rotated left by rotation, reversed if asked, and
        // finally has shift subtracted from each char. Mask example: 5 with byte 1 gives 11, and
        // then 7 with byte 0 gives 14 - 11 = 3.
        if (params.length == 0) return "";
        try {
            String result;
            byte[] maskBytes = null;
            if ((mask != null)) {
                maskBytes = mask.getBytes("");
            }
            // The loop index lives in the static CharTableState, so the lock keeps concurrent
            // decodes from sharing a position.
            synchronized (CharTableState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(charTable, offset, chars, 0, length);
                if ((maskBytes != null)) {
                    char[] unmasked = new char[length];
                    char previous = 0;
                    CharTableState.index = 0;
                    while (CharTableState.index < length) {
                        if (maskBytes[CharTableState.index] == 1) {
                            unmasked[CharTableState.index] = (char) ((chars[CharTableState.index] << 1) + 1 - previous);
                        } else {
                            unmasked[CharTableState.index] = (char) ((chars[CharTableState.index] << 1) - previous);
                        }
                        previous = unmasked[CharTableState.index];
                        CharTableState.index++;
                    }
                    chars = unmasked;
                }
                // Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab", because
                // the first two chars move to the end.
                if ((rotation > 0)) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                // Reversal maps index i to length - 1 - i, so "cdeab" becomes "baedc".
                if ((reverse)) {
                    char[] reversed = new char[length];
                    CharTableState.index = 0;
                    while (CharTableState.index < length) {
                        reversed[CharTableState.index] = chars[(length - CharTableState.index) - 1];
                        CharTableState.index++;
                    }
                    chars = reversed;
                }
                // The shift applies last, after rotation and reversal, and uses params[2]
                // directly.
                if ((shift > 0)) {
                    CharTableState.index = 0;
                    while (CharTableState.index < length) {
                        chars[CharTableState.index] = (char) (chars[CharTableState.index] - params[2]);
                        CharTableState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (UnsupportedEncodingException e) {
            // The checked encoding exception leaves as an unchecked throw, so callers need no
            // throws clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

    // Returns true when the list is null or empty, or when the view's package starts with one of the shortened prefixes.
    private static boolean matchesPackage(View view, List<String> list) {
        if (!(list != null)) {
            return true;
        }

        if (!list.isEmpty()) {
            // The view class's package name is compared against each prefix after shortening it to
            // three segments. For example, a prefix "com.example.ads.inner" is cut to
            // "com.example.ads" and matches a package "com.example.ads.web". Blank shortened
            // prefixes are skipped, and if no prefix matches the result is false.
            String name = view.getClass().getPackage().getName();
            for (String prefix : list) {
                String shortened = shortenPackage(prefix);
                if (!TextUtils.isEmpty(shortened)) {
                    if (name.startsWith(shortened)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    // Keeps at most the first three segments of a package name.
    private static String shortenPackage(String str) {
        // The name is split on a decoded separator, and when there are more than three pieces the
        // first three are joined with a decoded joiner. A null or empty input returns null, which
        // matchesPackage treats as blank and skips.
        if (!TextUtils.isEmpty(str)) {
            List asList;
            boolean z;
            asList = Arrays.asList(str.split(decodeString(false, "", new int[] {
            })
                    .intern()));
            // Names with three or fewer pieces are returned unchanged, not rejoined.
            if (asList.size() <= 3) {
                z = false;
            } else {
                z = true;
            }
            if (z) {
                return TextUtils.join(decodeString(false, "", new int[] {
                })
                        .intern(), asList.subList(0, 3));
            }
            return str;
        }
        return null;
    }

}
