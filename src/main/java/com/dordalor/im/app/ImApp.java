/*
 * Application-wide registry holding one connection per provider id, so activities share
 * connections for as long as the process lives.
 */
package com.dordalor.im.app;

import android.app.Application;

import com.dordalor.im.engine.ImConnection;

import java.util.HashMap;

public class ImApp extends Application {
    private final HashMap<Long, ImConnection> mConnections = new HashMap<>();

    public ImConnection getConnection(long providerId) {
        return mConnections.get(providerId);
    }

    public ImConnection createConnection(long providerId, long accountId) {
        // Replaces any connection already stored for the provider; initConnection checks
        // getConnection first so an existing one is kept.
        mConnections.put(providerId, new ImConnection(providerId, accountId));
        return getConnection(providerId);
    }
}
