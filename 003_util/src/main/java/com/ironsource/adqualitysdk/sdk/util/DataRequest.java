package com.ironsource.adqualitysdk.sdk.util;

/**
 * A remote value the DataRequestHandler fetches: a path on a host. getId() names it in the fetch
 * URL, getKey() in the cache.
 */
abstract class DataRequest {
    private final String host;
    private final String path;

    DataRequest(String host, String path) {
        this.host = host;
        this.path = path;
    }

    final String getHost() {
        return host;
    }

    final String getPath() {
        return path;
    }

    String getId() {
        return host + "/" + path;
    }

    final String getKey() {
        return getId();
    }

    /** A path on a host as it is named. */
    static final class PlainRequest extends DataRequest {
        PlainRequest(String host, String path) {
            super(host, path);
        }
    }

    /** A path on a host under the value the config gives that host. */
    static final class KeyedRequest extends DataRequest {
        private final String value;

        KeyedRequest(String host, String path, String value) {
            super(host, path);
            this.value = value;
        }

        @Override
        final String getId() {
            return value + "/" + getPath();
        }
    }
}
