package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

/**
 * A per-frame task of a script: each frame calls the script function with the task first.
 */
final class TaskHandler implements FrameListener {
    private final List<Object> args;
    private final UnitFunction target;
    private final Request request;
    private final BridgeContext bridgeContext;

    TaskHandler(List<Object> args, UnitFunction target, Request request, BridgeContext bridgeContext) {
        this.args = args;
        this.target = target;
        this.request = request;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public final void onFrame() {
        target.invoke(request, bridgeContext, ListenerBindings.buildArgs(args, new Object[]{this}));
    }
}
