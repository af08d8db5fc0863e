package com.ironsource.adqualitysdk.sdk.util;

/**
 * The cipher settings the Encryptor runs with.
 */
enum Environment {
    DEFAULT(16);

    final int rounds;

    Environment(int rounds) {
        this.rounds = rounds;
    }
}
