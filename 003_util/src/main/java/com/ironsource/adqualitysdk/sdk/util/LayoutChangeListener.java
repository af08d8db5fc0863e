/*
 * Turns a view's layout change into a call of one UnitFunction with the listener, the view, the
 * four new and four old bounds and the extra arguments. The call runs at once or goes through a
 * LayoutTask posted to ListenerRegistry. LayoutTask reads target, request and bridgeContext back
 * from this object.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

import java.util.List;

final class LayoutChangeListener implements View.OnLayoutChangeListener {

    /**
     * Appended after the ten event values; null adds nothing.
     */
    private List extraArgs;

    // true: the target is invoked at once; false: the call is posted through ListenerRegistry
    private boolean invokeDirectly;

    private ListenerBindings bindings;

    /**
     * Package-visible fields are read by LayoutTask when a posted call runs.
     */
    final UnitFunction target;

    final Request request;

    final BridgeContext bridgeContext;

    private static long cryptKey = -6191082541804156940L;
    private static int slotIndex = 0;
    private static int slotCounter = 1;

    LayoutChangeListener(ListenerBindings bindings, List extraArgs, boolean invokeDirectly, UnitFunction target,
                         Request request, BridgeContext bridgeContext)
    {
        this.bindings = bindings;
        this.extraArgs = extraArgs;
        this.invokeDirectly = invokeDirectly;
        this.target = target;
        this.request = request;
        this.bridgeContext = bridgeContext;
    }

    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                     int oldRight, int oldBottom)
    {
        try
        {
            // The int bounds are autoboxed to Integer; example: a view moving from (0,0,100,50) to
            // (10,0,110,50) gives [this, view, 10, 0, 110, 50, 0, 0, 100, 50, extras...].
            List args = ListenerBindings.buildArgs(extraArgs, new Object[]{this, view, left, top, right, bottom,
                    oldLeft, oldTop, oldRight, oldBottom});
            if (!invokeDirectly)
            {
                // Posted calls get the list built here, so they keep this event's bounds even if
                // more layouts happen first.
                ListenerRegistry.post(new LayoutTask(this, args));
                return;
            }
            slotIndex = (slotCounter + 79) % 128;
            target.invoke(request, bridgeContext, args);
            if (slotIndex % 2 != 0)
            {
                ((LayoutChangeListener) null).hashCode();
            }
        }
        catch (Throwable e)
        {
            // Logs failures from building, posting or a direct call with the tag and the target's
            // name, then returns without rethrowing into the layout pass.
            ErrorLogger.log(bridgeContext.getTag(),
                    decryptString("", 19422 + android.os.Process.getGidForName("")).intern() + target.getName(), e);
            return;
        }
        slotIndex = (slotCounter + 77) % 128;
        if (slotIndex % 2 != 0)
        {
            ((LayoutChangeListener) null).hashCode();
        }
    }

    /**
     * Each char is XORed with its index times the key and with cryptKey; XorDecoder's key and
     * index are shared statics, so the loop holds XorDecoder.lock.
     */
    private static String decryptString(String data, int key)
    {
        char[] chlist = data != null ? data.toCharArray() : null;
        String result;
        synchronized (XorDecoder.lock) {
            XorDecoder.key = key;
            char[] res = new char[chlist.length];
            XorDecoder.index = 0;
            while (XorDecoder.index < chlist.length) {
                res[XorDecoder.index] = (char) (chlist[XorDecoder.index] ^ XorDecoder.index * XorDecoder.key
                        ^ cryptKey);
                XorDecoder.index++;
            }
            result = new String(res);
        }
        return result;
    }
}
