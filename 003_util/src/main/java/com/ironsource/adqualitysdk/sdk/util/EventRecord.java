/*
 * Holds an HTTP status code and a response body in a pair of final fields. EventRequest builds one
 * for each answer, taking the body from the error stream for codes of 400 and up.
 */
package com.ironsource.adqualitysdk.sdk.util;

/**
 * The server's answer to an event post.
 */
final class EventRecord {
    private final Data data;

    EventRecord(int code, String body) {
        this.data = new Data(code, body);
    }

    final Data getData() {
        return this.data;
    }

    static final class Data {
        private final int code;
        private final String body;

        Data(int code, String body) {
            this.code = code;
            this.body = body;
        }

        final int getCode() {
            return this.code;
        }

        final String getBody() {
            return this.body;
        }
    }
}
