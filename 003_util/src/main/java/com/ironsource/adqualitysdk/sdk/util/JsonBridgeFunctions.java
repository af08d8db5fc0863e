/*
 * Runs JSON operations as commands over positional argument lists. It can read or replace the JSON
 * held by a BridgeContext, merge one object into another, or copy an object. Optional trailing
 * Boolean flags default to true when omitted.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import org.json.JSONObject;

/**
 * Handles JSON manipulation commands.
 */
public final class JsonBridgeFunctions
        extends BaseCommand
    {

        public static JSONObject getJsonFrom(BridgeContext commandContext) {
            return commandContext.getJson();
        }

        public static Object setJson(BridgeContext commandContext, List<Object> args) {
            commandContext.setJson(getArg(args, 0, JSONObject.class));
            return null;
        }

        public static Object mergeJson(final List<Object> args) {
            JSONObject json1 = getArg(args, 0, JSONObject.class);
            JSONObject json2 = getArg(args, 1, JSONObject.class);
            boolean addMissing = true;
            // A third argument overrides the default. A null Boolean there would throw
            // NullPointerException when unboxed.
            if (args.size() > 2) {
                addMissing = getArg(args, 2, Boolean.class);
            }
            JsonUtils.merge(json1, json2, addMissing);
            // The merge produces no result value, so callers always receive null.
            return null;
        }

        public static JSONObject getJson(final List<Object> args) {
            JSONObject json = getArg(args, 0, JSONObject.class);
            boolean forceRegenerate = true;
            // Without a second argument, JsonUtils.copy receives forceRegenerate as true.
            if (args.size() > 1) {
                forceRegenerate = getArg(args, 1, Boolean.class);
            }
            return JsonUtils.copy(json, forceRegenerate);
        }
    }
