package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;

/**
 * The script runtime of one ad unit: its functions (through the descriptor), the unit's root
 * frame, the storage shared by all units, and the built-in functions scripts reach by name.
 */
public final class BridgeContext implements Command {
    private final CampaignManager campaign;
    private final CommandRouter router;
    private final ClassDescriptor descriptor;
    private final Storage storage;
    private final Object[] builtIns = {new ViewFunctions(), new JsonBridgeFunctions(), new ScriptFunctions(), new ReflectionFunctions(),
            new TimerFunctions(), new ListenerBindings(), new StringFunctions(), new WebBridgeFunctions(),
            new MethodBridge()};
    private Request request;
    private JSONObject json;

    public BridgeContext(CampaignManager campaign, CommandRouter router, Adapter adapterInfo, ClassDescriptor descriptor, Storage storage) {
        this.campaign = campaign;
        this.router = router;
        this.descriptor = descriptor;
        this.storage = storage;
    }

    public final void init() {
        request = new Request(null);
    }

    public final void dispose() {
        request = null;
    }

    /**
     * Runs the unit's function of that name, if it has one.
     */
    public final void handle(String name, List<Object> args) {
        UnitFunction function = descriptor.findMethodInfo(name);
        if (function != null) {
            function.invoke(request, this, args);
        }
    }

    /**
     * Calls the built-in function of that name; its parameters take the scope, the frame and the
     * argument list as they are declared.
     */
    @Override
    public final Object invoke(BridgeContext scope, String method, List<Object> args, BridgeCallback callback, Request frame) {
        for (Object builtIn : builtIns) {
            for (Method function : builtIn.getClass().getDeclaredMethods()) {
                if (function.getName().equals(method) && Modifier.isPublic(function.getModifiers())) {
                    Class<?>[] types = function.getParameterTypes();
                    Object[] values = new Object[types.length];
                    for (int i = 0; i < types.length; i++) {
                        values[i] = types[i] == BridgeContext.class ? scope : types[i] == Request.class ? frame : args;
                    }
                    try {
                        return function.invoke(builtIn, values);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(method, e.getCause());
                    }
                }
            }
        }
        new UnknownFunctionException(scope, frame, descriptor.getName(), method).execute(getRouter());
        return null;
    }

    public final ClassDescriptor getDescriptor() {
        return descriptor;
    }

    public final CampaignManager getCampaign() {
        return campaign;
    }

    public final Context getAppContext() {
        return campaign.getContext();
    }

    /**
     * Sends an event with its data through the unit's bridge callback.
     */
    public final void sendCallback(String name, JSONObject data) {
        getBridge().invoke(name, Collections.<Object>singletonList(data));
    }

    public final Storage getStorage() {
        return storage;
    }

    /**
     * A unit seen from another unit's script: its functions by name.
     */
    public final Object lookup(String name) {
        return descriptor.findMethodInfo(name);
    }

    public final CommandRouter getRouter() {
        return router;
    }

    public final String getTag() {
        return router.getLogTag();
    }

    public final BridgeCallback getBridge() {
        return new CommandCallback(this);
    }

    public final JSONObject getJson() {
        return json;
    }

    public final void setJson(JSONObject json) {
        this.json = json;
    }

    public final void post(Runnable runnable) {
        TaskExecutor.getWorker().post(runnable);
    }

    /**
     * Events reach the unit's function of that name in the phase run on the caller's thread.
     */
    static void dispatchCommand(BridgeContext context, String name, boolean immediate, boolean phase, List<Object> args) {
        if (immediate && !phase) {
            context.handle(name, args);
        }
    }

    static void scheduleTask(BridgeContext context, BaseTask task, boolean mainThread) {
        if (mainThread) {
            TaskExecutor.post(task);
        } else {
            TaskExecutor.execute(task);
        }
    }

    static boolean hasPermissions(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    static Request getOwnerContext(BridgeContext context) {
        return context.request;
    }
}
