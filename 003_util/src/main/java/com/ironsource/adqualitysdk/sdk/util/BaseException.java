package com.ironsource.adqualitysdk.sdk.util;

/**
 * An SDK error with the frames it occurred in; execute() logs it under the given context.
 */
public abstract class BaseException extends Exception {
    private final FrameBase frames;

    public BaseException(String message, FrameBase frames, Throwable cause) {
        super(message, cause);
        this.frames = frames;
    }

    public abstract String getErrorMessage();

    public final void execute(Object context) {
        ErrorLogger.log(context, getErrorMessage() + getMessage() + frames, this);
    }
}
