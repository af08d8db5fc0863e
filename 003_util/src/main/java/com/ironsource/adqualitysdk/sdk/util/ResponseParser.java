package com.ironsource.adqualitysdk.sdk.util;

final class ResponseParser {

    /** The answer as it is logged: its status code and body. */
    static String format(EventRecord record) {
        return record.getData().getCode() + " " + record.getData().getBody();
    }
}
