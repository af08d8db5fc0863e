package com.ironsource.adqualitysdk.sdk.util;

/**
 * Waits for the network: onConnected() runs when the ConnectivityReceiver sees a connection.
 */
interface ConnectivityListener {
    void onConnected();
}
