/*
 * Finds the WebViewClient and WebChromeClient currently attached to a WebView. On API 26 and
 * above, when the app config enables the getter and a one-time probe shows that the platform
 * getter returns the exact instance that was set, the WebView's own getter is used. Otherwise
 * initClientHooks runs once: it attaches probe clients to a fresh WebView and records in Flags
 * whether each probe sat directly in a WebView field or one object deeper. findHook then follows
 * that recorded path on the real WebView by reflective field search. The once-only booleans,
 * cached getter results and both Flags are static, so they are shared by every WebView.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.util.List;

public final class WebViewClientFactory {
    /**
     * Set to true in the static initializer; initClientHooks clears it before probing, so the
     * probe runs at most once even if it throws.
     */
    private static boolean shouldInitHooks;
    /**
     * Cleared before the getter probe runs, so the probe runs once and its result is cached in
     * webViewClientGetterWorks.
     */
    private static boolean shouldCheckWebViewClientGetter;
    private static boolean shouldCheckWebChromeClientGetter;
    /**
     * Stays false when the probe has not run or threw, which sends callers to the reflective
     * search.
     */
    private static boolean webViewClientGetterWorks;
    private static boolean webChromeClientGetterWorks;
    /**
     * Replaced by resolveHook's result in initClientHooks; until then, or if the probe throws,
     * both marks stay false and findHook returns null.
     */
    private static Flags webViewClientFlags;
    private static Flags webChromeClientFlags;
    private static char[] charTable;
    // Counters driving the opaque branches below
    private static int flowState;
    private static int flowStep;

    static {
        flowState = 0;
        flowStep = 1;
        initCharTable();
        shouldInitHooks = true;
        shouldCheckWebViewClientGetter = true;
        shouldCheckWebChromeClientGetter = true;
        webViewClientGetterWorks = false;
        webChromeClientGetterWorks = false;
        webViewClientFlags = new Flags();
        webChromeClientFlags = new Flags();
        int i = flowStep + 111;
        flowState = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Looks up the SdkConfig singleton's app config on every call instead of caching it, so each
     * search reads the search lists and depths held at that moment.
     */
    private static synchronized AppConfig getConfig() {
        int i2 = flowState + 49;
        flowStep = i2 % 128;
        AppConfig appConfig2 = SdkConfig.getInstance().getAppConfig();
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = flowStep + 105;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return appConfig2;
    }

    /**
     * Builds a URL from two strings produced by decryptString with the given url between them, and
     * passes it to loadUrl. A null WebView is ignored.
     */
    public static void loadJavascript(WebView webView, String url) {
        int i2 = flowStep + 105;
        flowState = i2 % 128;
        if (webView != null) {
            if (webView.getHandler() == null) {
                int i3 = flowState + 93;
                flowStep = i3 % 128;
                // Without a handler the view must at least be attached to a hierarchy
                if (webView.getRootView() == webView) {
                    return;
                }
            }
            webView.loadUrl(new StringBuilder()
                    .append(decryptString("", new int[]{}, true).intern()).append(url)
                    .append(decryptString("", new int[]{}, false).intern()).toString());
        }
    }

    /**
     * The conditions are checked in order (API level, config flag, probe), so the probe's
     * throwaway WebView is only created when the first two pass. Any failed condition falls
     * through to the reflective search.
     */
    public static WebViewClient getHookedWebViewClient(WebView webView) {
        if (Build.VERSION.SDK_INT >= 26) {
            int i2 = flowState + 123;
            flowStep = i2 % 128;
            if (getConfig().isWebViewClientGetterEnabled()) {
                int i4 = flowStep + 69;
                flowState = i4 % 128;
                if (isWebViewClientHookable(webView.getContext())) {
                    return webView.getWebViewClient();
                }
            }
        }
        Event<WebViewClient> findWebViewClientHook = findWebViewClientHook(webView);
        // A null result means the probe never located the client or the search threw; this is
        // reported as an unchecked exception instead of returning null.
        if (findWebViewClientHook == null) {
            throw new RuntimeException(decryptString("", new int[]{}, true).intern());
        }
        // If the recorded field exists but holds null, the returned client is null rather than an
        // exception being thrown.
        return (WebViewClient) findWebViewClientHook.getValue();
    }

    /**
     * Uses the same decision order as getHookedWebViewClient, written as one short-circuit
     * condition; the reflective branch is used whenever any of the three tests fails.
     */
    public static WebChromeClient getHookedWebChromeClient(WebView webView) {
        WebChromeClient client;
        if (Build.VERSION.SDK_INT >= 26
                && getConfig().isWebChromeClientGetterEnabled()
                && isWebChromeClientHookable(webView.getContext())) {
            client = webView.getWebChromeClient();
            int i2 = flowState + 113;
            flowStep = i2 % 128;
        } else {
            Event<WebChromeClient> findWebChromeClientHook = findWebChromeClientHook(webView);
            if (findWebChromeClientHook == null) {
                throw new RuntimeException(decryptString("", new int[]{}, false).intern());
            }
            client = (WebChromeClient) findWebChromeClientHook.getValue();
        }
        int i3 = flowStep + 71;
        flowState = i3 % 128;
        return client;
    }

    /**
     * True only when the located client is a HookedWebViewClient; the RuntimeException from
     * getHookedWebViewClient propagates when no client can be found.
     */
    public static boolean isHooked(WebView webView) {
        int i2 = flowState + 25;
        flowStep = i2 % 128;
        boolean hooked = getHookedWebViewClient(webView) instanceof HookedWebViewClient;
        int i3 = flowState + 1;
        flowStep = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 4 / 0;
        }
        return hooked;
    }

    private static Event<WebViewClient> findWebViewClientHook(WebView webView) {
        int i2 = flowState + 123;
        flowStep = i2 % 128;
        // Makes sure the probe has filled webViewClientFlags; after the first call this does
        // nothing.
        initClientHooks(webView.getContext());
        Event<WebViewClient> event = findHook(webView, webViewClientFilter(), webViewClientFlags);
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = flowState + 87;
        flowStep = i3 % 128;
        return event;
    }

    private static Event<WebChromeClient> findWebChromeClientHook(WebView webView) {
        int i2 = flowState + 11;
        flowStep = i2 % 128;
        initClientHooks(webView.getContext());
        Event<WebChromeClient> event = findHook(webView, webChromeClientFilter(), webChromeClientFlags);
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = flowState + 75;
        flowStep = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 28 / 0;
        }
        return event;
    }

    // Installs probe clients on a throwaway WebView once, to learn where the clients are stored
    private static void initClientHooks(Context context) {
        int i2 = flowState + 37;
        flowStep = i2 % 128;
        if (shouldInitHooks) {
            shouldInitHooks = false;
            try {
                WebView webView = new WebView(context);
                // The probe wraps an empty anonymous WebViewClient; resolveHook matches on this
                // exact instance by reference.
                HookedWebViewClient hookedWebViewClient = new HookedWebViewClient(null, new WebViewClient() {
                });
                webView.setWebViewClient(hookedWebViewClient);
                HookedWebChromeClient hookedWebChromeClient = new HookedWebChromeClient(null, new WebChromeClient() {
                });
                webView.setWebChromeClient(hookedWebChromeClient);
                // Both probes sit on the same WebView, so one construction resolves both search
                // paths.
                webViewClientFlags = resolveHook(webView, hookedWebViewClient, webViewClientFilter());
                webChromeClientFlags = resolveHook(webView, hookedWebChromeClient, webChromeClientFilter());
                return;
            } catch (Throwable th) {
                Logger.error(decryptString("", new int[]{}, true).intern(),
                        decryptString("", new int[]{}, true).intern(), th, false);
            }
        }
        int i3 = flowStep + 65;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Checks once whether WebView.getWebViewClient() returns the client that was set
    @RequiresApi(api = 26)
    private static boolean isWebViewClientHookable(Context context) {
        int i2 = flowStep + 37;
        flowState = i2 % 128;
        boolean pending;
        if (i2 % 2 != 0) {
            pending = shouldCheckWebViewClientGetter;
            int i3 = 36 / 0;
        } else {
            pending = shouldCheckWebViewClientGetter;
        }
        if (pending) {
            try {
                // The flag is cleared inside the try before the WebView is built, so a throwing
                // probe is logged and the cached false result is kept for all later calls.
                shouldCheckWebViewClientGetter = false;
                WebView webView = new WebView(context);
                HookedWebViewClient hookedWebViewClient = new HookedWebViewClient(null, new WebViewClient() {
                });
                webView.setWebViewClient(hookedWebViewClient);
                // Reference equality: the getter must return the very instance that was set, not a
                // wrapper around it.
                webViewClientGetterWorks = hookedWebViewClient == webView.getWebViewClient();
            } catch (Throwable th) {
                Logger.error(decryptString("", new int[]{}, true).intern(),
                        decryptString("", new int[]{}, false).intern(), th, false);
            }
        }
        boolean result = webViewClientGetterWorks;
        int i4 = flowState + 19;
        flowStep = i4 % 128;
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    // Checks once whether WebView.getWebChromeClient() returns the client that was set
    @RequiresApi(api = 26)
    private static boolean isWebChromeClientHookable(Context context) {
        // There is no try/catch here, so a failure while building the WebView reaches the caller
        // after the flag has already been cleared.
        if (shouldCheckWebChromeClientGetter) {
            shouldCheckWebChromeClientGetter = false;
            WebView webView = new WebView(context);
            HookedWebChromeClient hookedWebChromeClient = new HookedWebChromeClient(null, new WebChromeClient() {
            });
            webView.setWebChromeClient(hookedWebChromeClient);
            boolean z;
            if (hookedWebChromeClient == webView.getWebChromeClient()) {
                int i2 = flowStep + 69;
                flowState = i2 % 128;
                z = true;
            } else {
                z = false;
            }
            webChromeClientGetterWorks = z;
        }
        boolean result = webChromeClientGetterWorks;
        int i3 = flowState + 83;
        flowStep = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 25 / 0;
        }
        return result;
    }

    // Finds where the given probe client is held: directly in the WebView or one level deeper
    private static <T> Flags resolveHook(WebView webView, T hook, FieldFilter fieldFilter) {
        // Searches the WebView with the web-view search list and depth. If that field holds the
        // probe, it marks foundOnWebView. Otherwise it searches inside the held object with the
        // client list and depth and marks foundOnDelegate if the probe is there. At most one mark
        // is set, and neither is set when both searches miss. For example, a WebView field holding
        // a provider object whose own field holds the probe yields foundOnDelegate only.
        Flags flags = new Flags();
        Event<?> searchField = searchField(webView, fieldFilter,
                getConfig().getWebViewSearchList(), getConfig().getWebViewSearchDepth());
        if (searchField != null) {
            int i = flowStep + 49;
            flowState = i % 128;
            Object value = searchField.getValue();
            if (value == hook) {
                int i2 = flowStep + 85;
                flowState = i2 % 128;
                flags.markFoundOnWebView();
                int i3 = flowStep + 45;
                flowState = i3 % 128;
            } else {
                Event<?> searchFieldOn = searchFieldOn(value, fieldFilter,
                        getConfig().getClientSearchList(), getConfig().getClientSearchDepth());
                if (searchFieldOn != null) {
                    int i2 = flowStep + 85;
                    flowState = i2 % 128;
                    Object nestedValue = searchFieldOn.getValue();
                    if (i2 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    if (nestedValue == hook) {
                        flags.markFoundOnDelegate();
                    }
                }
            }
        }
        return flags;
    }

    @SuppressWarnings("unchecked")
    private static <T> Event<T> findHook(WebView webView, FieldFilter fieldFilter, Flags flags) {
        try {
            // With no recorded path there is nothing to follow, and the caller turns this null
            // into an exception.
            if (!flags.isFound()) {
                int i2 = flowStep + 55;
                flowState = i2 % 128;
                return null;
            }
            Event<T> searchField = searchField(webView, fieldFilter,
                    getConfig().getWebViewSearchList(), getConfig().getWebViewSearchDepth());
            // When the probe was found directly on the WebView, the outer field is the answer and
            // is returned as is.
            if (flags.isFoundOnDelegate() && searchField != null) {
                int i3 = flowState + 73;
                flowStep = i3 % 128;
                Object value = searchField.getValue();
                // A null delegate cannot be searched, so the outer event is returned and its value
                // is null.
                if (value == null) {
                    return searchField;
                }
                // The filter matches on declared type. If the runtime class equals that type
                // exactly (a plain WebViewClient, for instance), the held object is the client
                // itself. A subclass such as HookedWebViewClient does not match, so the search
                // goes one level deeper.
                if (value.getClass().equals(searchField.getField().getType())) {
                    return searchField;
                }
                searchField = searchFieldOn((T) value, fieldFilter,
                        getConfig().getClientSearchList(), getConfig().getClientSearchDepth());
            }
            return searchField;
        } catch (Throwable th) {
            Logger.error(decryptString("", new int[]{}, true).intern(),
                    decryptString(null, new int[]{}, true).intern(), th, false);
            return null;
        }
    }

    /**
     * Thin wrapper that starts the field search at the WebView.
     */
    private static <T> Event<T> searchField(WebView webView, FieldFilter fieldFilter, List<String> list, int i) {
        int i3 = flowStep + 45;
        flowState = i3 % 128;
        Event<T> event = searchObjectField(webView, fieldFilter, list, i);
        int i4 = flowStep + 111;
        flowState = i4 % 128;
        return event;
    }

    /**
     * Same search as searchField, but it can start at any object, for example the delegate held in
     * a WebView field.
     */
    private static <T> Event<T> searchFieldOn(T t, FieldFilter fieldFilter, List<String> list, int i) {
        int i3 = flowState + 17;
        flowStep = i3 % 128;
        Event<T> event = searchObjectField(t, fieldFilter, list, i);
        if (i3 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return event;
    }

    /**
     * Delegates to the ReflectionManager's field searcher. The FieldsProvider lists each visited
     * object's fields, including inherited ones, via getFieldsWithSuperclasses with the same name
     * list that is passed to the search.
     */
    private static <T> Event<T> searchObjectField(Object obj, FieldFilter fieldFilter, final List<String> list, int i) {
        Event<T> event = ReflectionManager.getInstance().getFieldSearcher().search(obj, fieldFilter, new FieldsProvider() {
            @Override
            public final Field[] getFields(Object target) {
                ReflectionManager.getInstance().getFieldFinder();
                return ReflectionFieldFinder.getFieldsWithSuperclasses(target.getClass(), true, -1, list);
            }
        }, list, i);
        int i3 = flowState + 21;
        flowStep = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 8 / 0;
        }
        return event;
    }

    /**
     * Matches only fields whose declared type is exactly WebViewClient. A field declared as Object
     * or as a subclass is not matched, even if it holds a client.
     */
    private static FieldFilter webViewClientFilter() {
        FieldFilter webViewClassesField = new FieldFilter() {
            @Override
            public final boolean matches(Event event) {
                return WebViewClient.class.equals(event.getField().getType());
            }
        };
        int i2 = flowStep + 77;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 5 / 0;
        }
        return webViewClassesField;
    }

    /**
     * Same as webViewClientFilter, but for fields declared exactly as WebChromeClient.
     */
    private static FieldFilter webChromeClientFilter() {
        FieldFilter webChromeClassesField = new FieldFilter() {
            @Override
            public final boolean matches(Event event) {
                return WebChromeClient.class.equals(event.getField().getType());
            }
        };
        int i2 = flowState + 123;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return webChromeClassesField;
    }

    // Decodes a slice of the char table: optional bit unmixing, rotation, reversal and shift
    private static String decryptString(String key, int[] params, boolean reverse) {
        // With no parameters it returns at once without touching the char table.
        if (params.length == 0) return "";
        try {
            byte[] bits = key != null ? key.getBytes("") : null;
            String result;
            // The lock is held for the whole decode because CipherState.index is a shared static
            // loop counter.
            synchronized (CipherState.lock) {
                // The params give the table offset, the slice length, the amount subtracted from
                // each char and the left-rotation count.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    char previous = '\0';
                    CipherState.index = 0;
                    // Each output char is twice the input char, plus the key bit, minus the
                    // previous output. For example, inputs 3 and 5 with bits 1 and 0 give 6+1-0=7,
                    // then 10-7=3.
                    while (CipherState.index < length) {
                        if (bits[CipherState.index] == 1) {
                            decoded[CipherState.index] = (char) ((chars[CipherState.index] << 1) + 1 - previous);
                        } else {
                            decoded[CipherState.index] = (char) ((chars[CipherState.index] << 1) - previous);
                        }
                        previous = decoded[CipherState.index];
                        CipherState.index++;
                    }
                    chars = decoded;
                }
                // Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab" (the first
                // two chars move to the end).
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                // Reversal runs after rotation, and the order matters: "abc" rotated by 1 then
                // reversed gives "acb", while reversing first gives "bac".
                if (reverse) {
                    char[] reversed = new char[length];
                    CipherState.index = 0;
                    while (CipherState.index < length) {
                        reversed[CipherState.index] = chars[length - CipherState.index - 1];
                        CipherState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    CipherState.index = 0;
                    while (CipherState.index < length) {
                        // Subtracts params[2] from every char; this is the same value as shift.
                        chars[CipherState.index] = (char) (chars[CipherState.index] - params[2]);
                        CipherState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, including checked ones.
            throw sneakyThrow(th);
        }
    }

    /**
     * Runs from the static initializer before the other static fields are set, so decryptString
     * always has a table to slice.
     */
    static void initCharTable() {
        charTable = new char[]{};
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so checked throwables escape
        // undeclared. The return type lets callers write "throw sneakyThrow(th)" so the compiler
        // sees the method end.
        throw (T) thrown;
    }

    /**
     * Records where the probe client was found. resolveHook sets at most one mark, and findHook
     * returns null while neither is set.
     */
    static final class Flags {
        // Probe client was found directly in a field of the WebView
        private boolean foundOnWebView = false;
        // Probe client was found inside the object held by that WebView field
        private boolean foundOnDelegate = false;

        private boolean isFoundOnWebView() {
            return foundOnWebView;
        }

        final void markFoundOnWebView() {
            foundOnWebView = true;
        }

        final boolean isFoundOnDelegate() {
            return foundOnDelegate;
        }

        final void markFoundOnDelegate() {
            foundOnDelegate = true;
        }

        /**
         * True when either mark is set.
         */
        final boolean isFound() {
            if (!isFoundOnWebView() && !isFoundOnDelegate()) {
                return false;
            }
            return true;
        }
    }
}
