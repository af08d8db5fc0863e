/*
 * One unit of work, run by calling execute.
 */
package com.ironsource.adqualitysdk.sdk.util;

interface ActionTask {
    void execute();
}
