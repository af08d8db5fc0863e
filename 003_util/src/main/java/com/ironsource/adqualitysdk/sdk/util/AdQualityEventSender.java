package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts the SDK's integration once the config arrives and reports the init result to its
 * listener.
 */
final class AdQualityEventSender {
    private final ISAdQualityInitListener listener;
    private final Map<String, List<BaseAdapter>> components = components();
    private final List<Object> pending = new ArrayList<>();
    // the campaigns whose scripts are built, read and written on the worker thread only
    private final List<CampaignManager> built = new ArrayList<>();
    private final AtomicBoolean stopFlag = new AtomicBoolean();
    private final ComponentRegistry registry = new ComponentRegistry();
    private final Map<String, String> errors = Collections.synchronizedMap(new HashMap<String, String>());
    private final Map<String, JSONObject> entries = Collections.synchronizedMap(new HashMap<String, JSONObject>());
    private Storage storage;
    private Context context;
    private SdkConfig config;

    AdQualityEventSender(ISAdQualityInitListener listener) {
        this.listener = listener;
    }

    /**
     * The SDK's own components, the default one under the label and the core ones under the names
     * the registry waits for, then the networks found. A component whose group name is taken joins
     * that group.
     */
    private static Map<String, List<BaseAdapter>> components() {
        Map<String, List<BaseAdapter>> groups = new LinkedHashMap<>();
        join(groups, DetectorRegistry.getLabel(), DetectorRegistry.createDefaultComponent());
        List<BaseAdapter> core = DetectorRegistry.createCoreComponents();
        for (int i = 0; i < core.size(); i++) {
            join(groups, DetectorRegistry.getNames().get(i), core.get(i));
        }
        for (Map.Entry<String, List<BaseAdapter>> group : DetectorRegistry.getAvailableComponents().entrySet()) {
            for (BaseAdapter component : group.getValue()) {
                join(groups, group.getKey(), component);
            }
        }
        return groups;
    }

    private static void join(Map<String, List<BaseAdapter>> groups, String name, BaseAdapter component) {
        if (!groups.containsKey(name)) {
            groups.put(name, new ArrayList<BaseAdapter>());
        }
        groups.get(name).add(component);
    }

    final ISAdQualityInitListener getListener() {
        return listener;
    }

    static void startInternal(AdQualityEventSender owner, Context context) {
        owner.context = context;
        new ConfigSyncTask(owner, context, owner.components).run();
    }

    /**
     * A new config reaches the campaigns whose scripts are built: their scripts are built again from
     * it. The others build theirs later, from the config then applied. The worker thread, where
     * campaigns build their scripts, decides which are built, so none is built twice.
     */
    static void applyConfig(final AdQualityEventSender owner, SdkConfig config) {
        if (owner.config == config) {
            return;
        }
        owner.config = config;
        TaskExecutor.execute(new BaseTask() {
            @Override
            public void execute() {
                for (final CampaignManager campaign : owner.built) {
                    campaign.clearEntries();
                    TaskExecutor.execute(new BaseTask() {
                        @Override
                        public void execute() {
                            campaign.refresh();
                        }
                    });
                }
            }
        });
    }

    /**
     * Starts the integration of every component found, each under its group's name; each one runs
     * done once its network's campaign is built.
     */
    static void startComponents(AdQualityEventSender owner, Context context, Map map, BaseTask done) {
        for (Object entry : map.entrySet()) {
            String name = (String) ((Map.Entry) entry).getKey();
            for (Object component : (List) ((Map.Entry) entry).getValue()) {
                TaskExecutor.execute(new ComponentRegisterTask(owner, name, context, (BaseAdapter) component, done));
            }
        }
    }

    /**
     * Builds the network's bridge and the campaign that runs its scripts with it, then checks the
     * network's version.
     */
    static void buildCampaign(AdQualityEventSender owner, Context context, String name, String key, BaseAdapter component, BaseTask next) {
        if (owner.storage == null) {
            owner.storage = new Storage(AdQualityController.getAdLoader(AdQualityController.getInstance()));
        }
        CampaignManager campaign = new CampaignManager(context, settings(owner, context, name, key), owner.storage,
                new CommandRouter(name), component.createAdapter());
        TaskExecutor.post(new CacheAttachTask(owner.registry, key, campaign, true));
        TaskExecutor.execute(new VerifyTask(owner, campaign, key, name));
        next.run();
    }

    /**
     * The settings one network's campaign reads: its key and name, the loaded config and the shared
     * storage. The config's script units run in every network's campaign; it holds no download
     * location of its own for a network.
     */
    private static AppSettings settings(final AdQualityEventSender owner, final Context context, final String name, final String key) {
        return new AppSettings() {
            @Override
            public SdkConfig getSession() {
                return owner.config;
            }

            @Override
            public Storage getStorage() {
                return owner.storage;
            }

            @Override
            public Map<String, AdUnitConfig> getAdUnits() {
                return owner.config != null ? owner.config.getAdUnits(name) : new HashMap<String, AdUnitConfig>();
            }

            @Override
            public String getAppKey() {
                return key;
            }

            @Override
            public String getUserId() {
                return name;
            }

            @Override
            public String getAdId() {
                return null;
            }

            @Override
            public String getServerUrl() {
                return owner.config.getEndpoint();
            }

            @Override
            public String getPackageName() {
                return context.getPackageName();
            }

            @Override
            public String buildUrl(String token) {
                return null;
            }
        };
    }

    static AtomicBoolean getStopFlag(AdQualityEventSender owner) {
        return owner.stopFlag;
    }

    static ComponentRegistry getRegistry(AdQualityEventSender owner) {
        return owner.registry;
    }

    static Map<String, String> getErrors(AdQualityEventSender owner) {
        return owner.errors;
    }

    static Map<String, JSONObject> getEntries(AdQualityEventSender owner) {
        return owner.entries;
    }

    /** The storage the networks' scripts share; their bridges are in it once their campaigns start. */
    static Storage getStorage(AdQualityEventSender owner) {
        return owner.storage;
    }

    static List<Object> getPending(AdQualityEventSender owner) {
        return owner.pending;
    }

    static List<CampaignManager> getBuilt(AdQualityEventSender owner) {
        return owner.built;
    }

    /** The network's report entry, a new one before its first. */
    static JSONObject buildEntry(AdQualityEventSender owner, CampaignManager campaign) {
        JSONObject entry = owner.entries.get(campaign.getAppKey());
        return entry != null ? entry : new JSONObject();
    }

    /** The config names no unsupported networks. */
    static boolean isUnsupported(AdQualityEventSender owner, String key) {
        return false;
    }

    static boolean isDebug() {
        return false;
    }

    /** The config names no version limits, so every network version is accepted. */
    static boolean isVersionSupported(CampaignManager campaign, String version) {
        return true;
    }

    /** The config the sender applied last; a newer loaded one makes it stale. */
    static SdkConfig getAppliedConfig(AdQualityEventSender owner) {
        return owner.config;
    }

    /** Applies the config loaded last, then runs done. */
    static void retryFetch(AdQualityEventSender owner, Context context, String name, String id, List list, BaseTask done) {
        applyConfig(owner, SdkConfig.getInstance().getConfig());
        done.run();
    }

    /** The network's new report entry keeps what its previous one recorded. */
    static void fillEntry(AdQualityEventSender owner, String id, JSONObject entry) {
        JSONObject previous = owner.entries.get(id);
        if (previous != null) {
            JsonUtils.merge(entry, previous);
        }
    }

    /** Stores the SDK's events not sent yet, then runs done. */
    static void flush(AdQualityEventSender owner, Context context, List items, List otherItems, BaseTask done) {
        AdLoader loader = AdQualityController.getAdLoader(AdQualityController.getInstance());
        if (loader != null) {
            loader.flush();
        }
        done.run();
    }

    static boolean hasPending(AdQualityEventSender owner) {
        return !owner.pending.isEmpty();
    }

    static void reload(AdQualityEventSender owner) {
        owner.pending.clear();
        startInternal(owner, owner.context);
    }

    /** Each network's campaign runs its scripts' function eventName with the payloads. */
    final void send(String eventName, List<?> payloads) {
        for (CacheStatus status : new ArrayList<>(registry.entries.values())) {
            if (status.getHolder() != null) {
                TaskExecutor.execute(new ListenerAction(status.getHolder(), eventName, new ArrayList<Object>(payloads)));
            }
        }
    }

    static void finish(AdQualityEventSender owner) {
        owner.listener.adQualitySdkInitSuccess();
    }
}
