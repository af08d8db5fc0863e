package com.ironsource.adqualitysdk.sdk.util;

/**
 * Statement node. width() is the number of lines the statement prints; size(request) the lines
 * completed within it when the request stopped, which a stack trace adds up to a line number.
 */
public abstract class Statement extends Expression {
    public int width() {
        return 1;
    }

    public int size(Request request) {
        return 0;
    }
}
