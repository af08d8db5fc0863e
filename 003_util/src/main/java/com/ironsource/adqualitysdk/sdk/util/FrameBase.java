/*
 * Holds a class-name tag and a list of StackFrames, which are printed in the order they were
 * added.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The frames an error report carries, printed one after the other.
 */
public abstract class FrameBase {
    private final String className;
    private final List<StackFrame> frames = new ArrayList<>();

    public FrameBase(String className, String methodName) {
        this.className = className;
    }

    public final String getTag() {
        return className;
    }

    public final void addFrame(StackFrame frame) {
        frames.add(frame);
    }

    @Override
    public String toString() {
        // Frames are joined with no separator, so any spacing comes from each frame's own
        // toString; with no frames the result is an empty string.
        StringBuilder builder = new StringBuilder();
        for (StackFrame frame : frames) {
            builder.append(frame);
        }
        return builder.toString();
    }
}
