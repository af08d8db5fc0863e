/*
 * Tests the bridge the SDK builds for ad networks found on the classpath. DetectorRegistry probes
 * for network classes, the matching BaseAdapter creates an Adapter, and invoke calls by function
 * name reach invokers that act on the network's own ad objects. One test starts
 * AdQualityEventSender on the TaskExecutor worker and reaches the same bridge through its storage
 * as a Command. Another reloads the SDK's classes through a class loader that refuses the Yandex
 * packages, so the probe finds nothing.
 */
package com.ironsource.adqualitysdk.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    /**
     * Filled by the shared callback and by the init-failure listener; tests assert it stays empty,
     * so any callback or failed init shows up as a test failure.
     */
    private final List<Object> events = new ArrayList<>();
    private final BridgeCallback callback = new BridgeCallback() {
        @Override
        public void invoke(String name, List<Object> args) {
            events.add(name);
        }
    };

    // The group keys are hidden strings that all read "", so only the last group, the Yandex one, is kept.
    private static Adapter buildPresentBridge() {
        // getAvailableComponents maps a group key to the adapters whose network classes could be
        // loaded; exactly one must be present so the bridge built is unambiguous.
        List<BaseAdapter> present = DetectorRegistry.getAvailableComponents().get("");
        assertEquals(1, present.size());
        return present.get(0).createAdapter();
    }

    @Test
    public void probesTheNetworksOnTheClasspathAndBuildsTheirBridge() {
        assertTrue(buildPresentBridge() instanceof YandexAdapterConfig);
    }

    @Test
    public void aFunctionReachedByNameSetsTheListenerOnTheNetworksAd() {
        final Object[] set = new Object[1];
        // The anonymous subclass records the listener it is given, so the test can check the
        // invoker handed its second argument to the ad unchanged.
        RewardedAd ad = new RewardedAd() {
            @Override
            public void setListener(RewardedAdEventListener listener) {
                set[0] = listener;
            }
        };
        RewardedAdEventListener listener = new RewardedAdEventListener() {
        };
        // Function names are hidden strings too: "" reaches the last one registered.
        assertNull(buildPresentBridge().invoke("", Arrays.<Object>asList(ad, listener), callback));
        // The invoker returned null and fired no callback, yet set the very listener object on the
        // ad.
        assertSame(listener, set[0]);
        assertTrue(events.isEmpty());
    }

    @Test
    public void initStartsThePresentNetworkWhoseBridgeScriptsReachByName() {
        final AdQualityEventSender owner = new AdQualityEventSender(new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                events.add(error);
            }
        });
        // The program starts the event sender on the SDK's worker thread.
        TaskExecutor.execute(new BaseTask() {
            @Override
            public void execute() {
                // Run inside a task so startInternal executes on the worker looper, which
                // Robolectric only runs when the loop below idles it.
                AdQualityEventSender.startInternal(owner, RuntimeEnvironment.getApplication());
            }
        });
        // Each round idles the worker and then the main looper, so work one thread posts to the
        // other in the previous round gets to run.
        for (int i = 0; i < 5; i++) {
            shadowOf(TaskExecutor.getWorker().getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The started sender registers each present network's bridge in its storage, where a
        // script can look it up by name.
        Object bridge = AdQualityEventSender.getStorage(owner).find("");
        assertTrue(bridge instanceof YandexAdapterConfig);

        final Object[] set = new Object[1];
        RewardedAd ad = new RewardedAd() {
            @Override
            public void setListener(RewardedAdEventListener listener) {
                set[0] = listener;
            }
        };
        RewardedAdEventListener listener = new RewardedAdEventListener() {
        };
        ((Command) bridge).invoke(null, "", Arrays.<Object>asList(ad, listener), callback, null);
        assertSame(listener, set[0]);
        assertTrue(events.isEmpty());
    }

    @Test
    public void anInvokerGivenTheWrongArgumentTypesThrows() {
        try {
            // Strings where an ad and a listener belong make the invoker's cast fail, and the
            // exception reaches the caller rather than becoming a return value.
            buildPresentBridge().invoke("", Arrays.<Object>asList("ad", "listener"), callback);
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void aNetworkAbsentFromTheClasspathBuildsNoBridge() throws Exception {
        // DetectorRegistry is loaded anew through this loader, so its probe runs against a
        // classpath where no com.yandex. class can be found.
        ClassLoader withoutYandex = new WithoutNetwork(getClass().getClassLoader(), "com.yandex.");
        // Reflection is needed because the reloaded class is a different Class object from the
        // test's own DetectorRegistry and cannot be called directly.
        Map<?, ?> components = (Map<?, ?>) withoutYandex.loadClass(DetectorRegistry.class.getName())
                .getMethod("getAvailableComponents").invoke(null);
        // An absent network leaves an empty list under the key rather than no entry, so the check
        // compares with emptyList instead of null.
        assertEquals(Collections.emptyList(), components.get(""));
    }

    /**
     * Loads the SDK's own classes afresh and hides one network's classes, as a classpath without that
     * network's stand-ins would.
     */
    private static final class WithoutNetwork extends ClassLoader {
        /**
         * Class-name prefix this loader refuses to load.
         */
        private final String hidden;

        WithoutNetwork(ClassLoader parent, String hidden) {
            super(parent);
            this.hidden = hidden;
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            // Checked before delegating, so the parent cannot supply these classes either.
            if (name.startsWith(hidden)) {
                throw new ClassNotFoundException(name);
            }
            // Classes outside the SDK packages, such as JDK, Android and test library classes, are
            // delegated to the parent as usual.
            if (!name.startsWith("com.ironsource.adqualitysdk.")) {
                return super.loadClass(name, resolve);
            }
            // SDK classes are defined here from the parent's class-file bytes instead of being
            // delegated, so they link through this loader and meet the hidden prefix; the per-name
            // lock and findLoadedClass keep each class defined once, since defineClass throws on a
            // second definition.
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null) {
                    return loaded;
                }
                try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    byte[] bytes = in.readAllBytes();
                    return defineClass(name, bytes, 0, bytes.length);
                } catch (IOException e) {
                    // A read failure is reported as ClassNotFoundException with the IOException
                    // kept as its cause.
                    throw new ClassNotFoundException(name, e);
                }
            }
        }
    }
}
