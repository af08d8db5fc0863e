package com.ironsource.adqualitysdk.sdk.util;

/**
 * An SDK error with the frames it occurred in (a FrameBase, or the one StackFrame a request error
 * names); execute() logs it under the given context.
 */
public abstract class BaseException extends Exception {
    private final Object frames;

    public BaseException(String message, Object frames, Throwable cause) {
        super(message, cause);
        this.frames = frames;
    }

    public abstract String getErrorMessage();

    public final void execute(Object context) {
        ErrorLogger.log(context, getErrorMessage() + getMessage() + frames, this);
    }
}
