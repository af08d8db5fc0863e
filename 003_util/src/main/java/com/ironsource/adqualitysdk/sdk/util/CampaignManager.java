/*
 * Builds and drives one BridgeContext per inactive ad unit, using the app settings, storage,
 * command router and adapter given to the constructor. refresh is the main path: it stores the
 * settings' current session, publishes the adapter in the settings storage, creates a context for
 * each inactive ad unit with a descriptor chain built from unit labels, registers the contexts by
 * name when the adapter is enabled, and then calls init on each. dispatch forwards a command name
 * and arguments to every context, and clearEntries disposes them. The session field is read and
 * written under the instance lock, and readers of the context list work on snapshot copies from
 * copyEntries. The remaining getters hand back values taken from the settings or the adapter.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CampaignManager {
    /**
     * Mixed into every character by xorDecode, so changing it changes every string that method
     * produces.
     */
    private static long xorKey = 2261539803667671093L;
    private AppSettings config;
    private SdkConfig session;
    private Storage storage;
    private CommandRouter router;
    private Adapter adapter;
    /**
     * Grows only through addEntry and is emptied only by the task that clearEntries registers.
     */
    private List<BridgeContext> entries;
    private Context appContext;
    // Guard counters stepped on every call; certain parities run into deliberate failures.
    private static int guardIndex = 0;
    private static int guardOffset = 1;

    public CampaignManager(Context context, AppSettings settings, Storage storage, CommandRouter router, Adapter adapter) {
        this.config = settings;
        this.storage = storage;
        this.router = router;
        this.adapter = adapter;
        // The application context is kept rather than the caller's context, so an Activity passed
        // in is not held for this object's lifetime.
        this.appContext = context.getApplicationContext();
        this.entries = new ArrayList<>();
    }

    /**
     * Disposes each context at once, but the list is only emptied by the task handed to
     * ListenerRegistry.register, so until that task executes, copyEntries still returns the
     * disposed contexts.
     */
    public final void clearEntries() {
        int unusedMod = 2 % 2;
        int guard = guardIndex + 79;
        guardOffset = guard % 128;
        Iterator<BridgeContext> iterator = this.entries.iterator();
        if (guard % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        while (iterator.hasNext()) {
            int stepGuard = guardOffset + 107;
            guardIndex = stepGuard % 128;
            // This loop walks the live list rather than a snapshot, so the list must not change
            // while it runs.
            iterator.next().dispose();
            int afterGuard = guardOffset + 17;
            guardIndex = afterGuard % 128;
            int unusedStep = 2 % 2;
        }

        ListenerRegistry.register(new BaseTask() {
            @Override
            public final void execute() {
                CampaignManager.this.entries.clear();
            }
        });
    }

    /**
     * A null argument is ignored and the previous session stays in place; the lock pairs this
     * write with getState.
     */
    private synchronized void setSession(SdkConfig newSession) {
        int unusedMod = 2 % 2;
        int guard = guardIndex + 85;
        guardOffset = guard % 128;
        if (newSession != null) {
            int innerGuard = guardIndex + 69;
            guardOffset = innerGuard % 128;
            this.session = newSession;
            int afterGuard = guardIndex + 23;
            guardOffset = afterGuard % 128;
            int unusedStep = 2 % 2;
        }
    }

    /**
     * Returns a new list on every call, so callers can iterate while entries changes; a null field
     * yields an empty list, never null.
     */
    private synchronized List<BridgeContext> copyEntries() {
        int unusedMod = 2 % 2;
        int guard = guardIndex + 119;
        guardOffset = guard % 128;
        List<BridgeContext> current = this.entries;
        if (guard % 2 == 0) {
            ((CampaignManager) null).superHashCode();
        }

        if (current != null) {
            return new ArrayList<>(this.entries);
        }

        ArrayList<BridgeContext> emptyList = new ArrayList<>();
        int afterGuard = guardIndex + 55;
        guardOffset = afterGuard % 128;
        return emptyList;
    }

    public final void refresh() {
        int unusedMod = 2 % 2;
        int guard = guardOffset + 37;
        guardIndex = guard % 128;
        // When the settings have no session, the session and script-injector steps are skipped,
        // but contexts are still built and started.
        SdkConfig currentSession = this.config.getSession();
        if (guard % 2 != 0) {
            int trap = 51 / 0;
        }

        if (currentSession != null) {
            this.applyState(currentSession);
            // The script injector gets the session only while the adapter reports itself visible.
            if (this.adapter.isVisible()) {
                WebViewScriptInjector.setConfig(currentSession);
                int unusedStep = 2 % 2;
            }
        }

        // The adapter is stored in the shared settings storage under a key produced by xorDecode,
        // before any context is built.
        this.config.getStorage().put(xorDecode("", 62850 - TextUtils.indexOf("", '0')).intern(), this.adapter);
        Iterator keys = this.config.getAdUnits().keySet().iterator();

        while (keys.hasNext()) {
            int loopGuard = guardOffset + 113;
            guardIndex = loopGuard % 128;
            String key = (String) keys.next();
            AdUnitConfig adUnit;
            // Only units whose isActive is false get a context; entries is not emptied first, so a
            // second refresh without clearEntries adds a second context for each such unit.
            if (!(adUnit = (AdUnitConfig) this.config.getAdUnits().get(key)).isActive()) {
                ClassDescriptor descriptor = this.buildNode(adUnit);
                this.addEntry(new BridgeContext(this, this.router, this.adapter, descriptor, this.config.getStorage()));
            }
        }

        // Registration comes before init, so while each context's init runs, storage already maps
        // every descriptor name to its context, provided the adapter is enabled.
        this.registerEntries();
        Iterator<BridgeContext> scopes = this.copyEntries().iterator();

        while (scopes.hasNext()) {
            scopes.next().init();
        }
    }

    /**
     * Builds a linked descriptor chain: each unit is wrapped together with the descriptor of the
     * unit whose key equals its label. For example, if A's label is B, B's label is C, and C's
     * label is not a key, the chain is A to B to C and then null; a label cycle recurses until the
     * stack overflows.
     */
    private ClassDescriptor buildNode(AdUnitConfig adUnit) {
        int unusedMod = 2 % 2;
        int guard = guardIndex + 27;
        guardOffset = guard % 128;
        if (guard % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        if (adUnit == null) {
            return null;
        }

        AdUnitConfig parent = (AdUnitConfig) this.config.getAdUnits().get(adUnit.getLabel());
        ClassDescriptor descriptor = new ClassDescriptor(adUnit, this.buildNode(parent));
        int afterGuard = guardOffset + 9;
        guardIndex = afterGuard % 128;
        if (afterGuard % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return descriptor;
    }

    public final String getAppKey() {
        int unusedMod = 2 % 2;
        int guard = guardOffset + 47;
        guardIndex = guard % 128;
        String appKey = this.config.getAppKey();
        int afterGuard = guardOffset + 39;
        guardIndex = afterGuard % 128;
        return appKey;
    }

    public final String getUserId() {
        int unusedMod = 2 % 2;
        int guard = guardIndex + 69;
        guardOffset = guard % 128;
        String userId = this.config.getUserId();
        int afterGuard = guardIndex + 87;
        guardOffset = afterGuard % 128;
        return userId;
    }

    public final String getAdId() {
        int unusedMod = 2 % 2;
        int guard = guardOffset + 37;
        guardIndex = guard % 128;
        String adId = this.config.getAdId();
        if (guard % 2 != 0) {
            ((CampaignManager) null).superHashCode();
        }
        return adId;
    }

    public final String getSdkVersion() {
        int unusedMod = 2 % 2;
        int guard = guardIndex + 37;
        guardOffset = guard % 128;
        // The version comes from the adapter, not from the settings.
        String version = this.adapter.parseVersion();
        int afterGuard = guardIndex + 35;
        guardOffset = afterGuard % 128;
        return version;
    }

    public final String getDeviceId() {
        int unusedMod = 2 % 2;
        int guard = guardOffset + 89;
        guardIndex = guard % 128;
        String deviceId = this.adapter.getDeviceId();
        int afterGuard = guardIndex + 67;
        guardOffset = afterGuard % 128;
        return deviceId;
    }

    /**
     * Returns null when the adapter's version is empty or equals one of the strings produced by
     * xorDecode; otherwise the settings build the URL from the version.
     */
    public final String resolveUrl() {
        int unusedMod = 2 % 2;
        int guard = guardIndex + 69;
        guardOffset = guard % 128;
        String token = this.getSdkVersion();
        boolean empty = TextUtils.isEmpty(token);
        if (guard % 2 == 0) {
            int trap = 45 / 0;
        }

        if (empty) {
            return null;
        }

        int checkGuard = guardOffset + 81;
        guardIndex = checkGuard % 128;
        if (checkGuard % 2 != 0) {
            float fraction = TypedValue.complexToFraction(0, 1.0F, 1.0F);
            // Only one of these two comparisons runs per call, and which one depends on the guard
            // parity.
            if (xorDecode("", 43777 * (fraction > 1.0F ? 1 : fraction == 1.0F ? 0 : -1)).intern().equals(token)) {
                return null;
            }
        } else {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            if (xorDecode("", 43777 + (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern().equals(token)) {
                return null;
            }
        }

        if (xorDecode("", 41850 - TextUtils.lastIndexOf("", '0')).intern().equals(token)) {
            return null;
        }
        // getSdkVersion is called a second time here, so the URL is built from this second result
        // of the adapter's parseVersion, not from the value checked above.
        return this.config.buildUrl(this.getSdkVersion());
    }

    public final String getServerUrl() {
        int unusedMod = 2 % 2;
        int guard = guardIndex + 25;
        guardOffset = guard % 128;
        String serverUrl = this.config.getServerUrl();
        int afterGuard = guardOffset + 103;
        guardIndex = afterGuard % 128;
        if (afterGuard % 2 != 0) {
            ((CampaignManager) null).superHashCode();
        }
        return serverUrl;
    }

    public final String getPackageName() {
        int unusedMod = 2 % 2;
        int guard = guardIndex + 85;
        guardOffset = guard % 128;
        String packageName = this.config.getPackageName();
        int afterGuard = guardOffset + 99;
        guardIndex = afterGuard % 128;
        if (afterGuard % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return packageName;
    }

    /**
     * Every context receives the call, in insertion order; because it iterates a snapshot, a
     * context added during dispatch does not receive this call.
     */
    public final void dispatch(String name, List<Object> args) {
        int unusedMod = 2 % 2;
        int guard = guardOffset + 69;
        guardIndex = guard % 128;
        Iterator<BridgeContext> iterator = this.copyEntries().iterator();
        int unusedStep = 2 % 2;

        while (iterator.hasNext()) {
            iterator.next().handle(name, args);
        }

        int afterGuard = guardIndex + 65;
        guardOffset = afterGuard % 128;
        if (afterGuard % 2 == 0) {
            ((CampaignManager) null).superHashCode();
        }
    }

    public final Context getContext() {
        int unusedMod = 2 % 2;
        int guard = guardOffset + 13;
        guardIndex = guard % 128;
        // Always the application context taken in the constructor.
        Context context = this.appContext;
        int afterGuard = guardIndex + 109;
        guardOffset = afterGuard % 128;
        if (afterGuard % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return context;
    }

    /**
     * Not synchronized, unlike copyEntries and registerEntries; refresh is the only caller shown.
     */
    private void addEntry(BridgeContext scope) {
        int unusedMod = 2 % 2;
        int guard = guardOffset + 103;
        guardIndex = guard % 128;
        this.entries.add(scope);
        if (guard % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        int afterGuard = guardOffset + 75;
        guardIndex = afterGuard % 128;
        if (afterGuard % 2 != 0) {
            ((CampaignManager) null).superHashCode();
        }
    }

    /**
     * Only stores the session through setSession, which ignores null.
     */
    private void applyState(SdkConfig newSession) {
        int unusedMod = 2 % 2;
        int guard = guardIndex + 103;
        guardOffset = guard % 128;
        this.setSession(newSession);
        if (guard % 2 == 0) {
            int trap = 64 / 0;
        }

        int afterGuard = guardIndex + 21;
        guardOffset = afterGuard % 128;
    }

    /**
     * Stays null until refresh finds a non-null session in the settings.
     */
    protected final synchronized SdkConfig getState() {
        int unusedMod = 2 % 2;
        int guard = guardOffset + 33;
        guardIndex = guard % 128;
        SdkConfig current = this.session;
        if (guard % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return current;
    }

    public final Storage getStorage() {
        int unusedMod = 2 % 2;
        int guard = guardOffset + 51;
        guardIndex = guard % 128;
        Storage current = this.storage;
        if (guard % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        int afterGuard = guardIndex + 57;
        guardOffset = afterGuard % 128;
        if (afterGuard % 2 == 0) {
            int trap = 52 / 0;
        }
        return current;
    }

    private synchronized void registerEntries() {
        int unusedMod = 2 % 2;
        // When the adapter is disabled, no context is registered, although refresh still calls
        // init on each one.
        if (this.adapter.isEnabled()) {
            Iterator<BridgeContext> iterator = this.copyEntries().iterator();

            while (iterator.hasNext()) {
                int loopGuard = guardIndex + 39;
                guardOffset = loopGuard % 128;
                BridgeContext scope = iterator.next();
                // Each context is keyed by its descriptor's name in the storage's entries.
                this.config.getStorage().getEntries().put(scope.getDescriptor().getName(), scope);
            }
        }

        int afterGuard = guardIndex + 101;
        guardOffset = afterGuard % 128;
    }

    public final synchronized boolean isEnabled() {
        int unusedMod = 2 % 2;
        int guard = guardIndex + 115;
        guardOffset = guard % 128;
        boolean enabled = this.adapter.isEnabled();
        int afterGuard = guardOffset + 53;
        guardIndex = afterGuard % 128;
        return enabled;
    }

    // XORs each character with a position-dependent key and the static xorKey.
    private static String xorDecode(String encoded, int seed) {
        // A null argument leaves source null, and the length read below then throws
        // NullPointerException.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] decoded;
        // CipherState2.key and index are static fields shared by every caller, so the lock keeps
        // two concurrent decodes from mixing their state.
        synchronized (CipherState2.lock) {
            CipherState2.key = seed;
            decoded = new char[source.length];

            for (CipherState2.index = 0; CipherState2.index < source.length; ++CipherState2.index) {
                // Each output character is the input character XORed with index times key and with
                // xorKey, cut to 16 bits by the char cast. At index 0 the product is 0, so the
                // first character is XORed only with xorKey's low 16 bits.
                decoded[CipherState2.index] = (char) (int) (source[CipherState2.index] ^ CipherState2.index * CipherState2.key ^ xorKey);
            }
        }

        return new String(decoded);
    }

    private int superHashCode() {
        // Calls Object.hashCode directly, skipping any override.
        return super.hashCode();
    }
}
