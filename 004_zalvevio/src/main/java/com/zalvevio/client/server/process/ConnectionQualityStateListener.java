/*
 * Callbacks that report when a server connection fails or recovers.
 */
package com.zalvevio.client.server.process;

public interface ConnectionQualityStateListener {

    public void onConnectionProblem(Exception e);

    public void onConnectionOK();

}
