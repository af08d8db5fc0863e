/*
 * Turns a view's attach and detach events into calls of two UnitFunction targets. The view system
 * calls onViewAttachedToWindow or onViewDetachedFromWindow, and both go through dispatchAttach
 * with their own target. That method builds the argument list (this listener, the view, then the
 * extra arguments) and either invokes the target at once or posts an AttachTask to
 * ListenerRegistry. AttachTask later reads caller and bridgeContext back from this object.
 * Failures are logged under the bridge tag and are not passed back to the view system.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Function run when the view is attached; ListenerBindings.addAttachStateListener takes it
     * from argument 0.
     */
    private UnitFunction attachTarget;

    /**
     * Function run when the view is detached, from argument 1 of addAttachStateListener.
     */
    private UnitFunction detachTarget;

    /**
     * Extra arguments added after the listener and the view on every call; null adds nothing, as
     * mergeArgs skips a null list.
     */
    private List extraArgs;

    // true: call at once; false: through ListenerRegistry
    private boolean invokeDirectly;

    /**
     * Package-visible, because AttachTask reads it when a posted call finally runs.
     */
    final Request caller;

    /**
     * Package-visible for AttachTask; its tag also labels the error log in dispatchAttach.
     */
    final BridgeContext bridgeContext;

    private ListenerBindings bindings;

    private static long cryptKey = 4614578234725826372L;
    private static int slotIndex = 0;
    private static int slotCounter = 1;

    AttachStateListener(ListenerBindings bindings, UnitFunction attachTarget, UnitFunction detachTarget, List extraArgs,
                        boolean invokeDirectly, Request caller, BridgeContext bridgeContext)
    {
        this.bindings = bindings;
        this.attachTarget = attachTarget;
        this.detachTarget = detachTarget;
        this.extraArgs = extraArgs;
        this.invokeDirectly = invokeDirectly;
        this.caller = caller;
        this.bridgeContext = bridgeContext;
    }

    public final void onViewAttachedToWindow(View v)
    {
        slotIndex = (slotCounter + 21) % 128;
        // The attach event always uses attachTarget; the detach handler below passes detachTarget
        // to the same routine.
        dispatchAttach(attachTarget, v);
        slotIndex = (slotCounter + 79) % 128;
    }

    public final void onViewDetachedFromWindow(View v)
    {
        slotCounter = (slotIndex + 31) % 128;
        dispatchAttach(detachTarget, v);
        if (slotCounter % 2 == 0)
        {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * Shared by both events, so the argument layout and the direct-or-posted choice are the same
     * for attach and detach.
     */
    private void dispatchAttach(UnitFunction target, View v)
    {
        slotIndex = (slotCounter + 49) % 128;
        try
        {
            List actArgs;
            if (slotIndex % 2 != 0)
            {
                Object[] closures = new Object[3];
                closures[1] = this;
                closures[1] = v;
                actArgs = ListenerBindings.buildArgs(extraArgs, closures);
            }
            else
            {
                // Example: with extraArgs [a, b] and view v the target receives [this listener, v,
                // a, b].
                actArgs = ListenerBindings.buildArgs(extraArgs, new Object[]{this, v});
            }
            // A direct call runs the target inside the view callback itself; a posted call leaves
            // the target to run when ListenerRegistry executes the task.
            if (invokeDirectly)
            {
                target.invoke(caller, bridgeContext, actArgs);
                return;
            }
            // The args list is built now, so the task sees the view that raised this event even if
            // it runs later.
            ListenerRegistry.post(new AttachTask(this, target, actArgs));
            slotIndex = (slotCounter + 85) % 128;
        }
        catch (Throwable e)
        {
            // Catches anything thrown while building the list, invoking directly or posting; an
            // exception from a posted call happens later, outside this try.
            ErrorLogger.log(bridgeContext.getTag(),
                    decryptString("", TextUtils.indexOf("", "", 0, 0)).intern() + target.getName(), e);
        }
    }

    /**
     * Cryptor.cryptString yields a buffer whose first four chars take part in decoding the rest:
     * each later char is XORed with one of those four and with its offset times cryptKey, and the
     * four are dropped from the result. Cryptor's static position and offset are shared, so the
     * whole loop holds Cryptor.lock.
     */
    private static String decryptString(String data, int key)
    {
        char[] chlist = data != null ? data.toCharArray() : null;
        String result;
        synchronized (Cryptor.lock) {
            char[] res = Cryptor.cryptString(cryptKey, chlist, key);
            Cryptor.position = 4;
            while (Cryptor.position < res.length) {
                Cryptor.offset = Cryptor.position - 4;
                res[Cryptor.position] = (char) (res[Cryptor.position] ^ res[Cryptor.position % 4]
                        ^ Cryptor.offset * cryptKey);
                Cryptor.position++;
            }
            result = new String(res, 4, res.length - 4);
        }
        return result;
    }
}
