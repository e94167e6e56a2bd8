// Stand-in for the workbench host: called back once an asynchronous attempt is over.
package com.zalvevio.api.clc.gui.client;

public interface AsyncCallBack {

    void done();
}
