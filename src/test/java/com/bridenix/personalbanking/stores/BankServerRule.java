package com.bridenix.personalbanking.stores;

import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import bankserver.BankServer;

/** Starts the back end's stand-in for a test, with an empty cache and the base-URL setting pointing at it. */
public class BankServerRule extends ExternalResource {
    public BankServer server;

    @Override
    protected void before() throws Throwable {
        server = new BankServer();
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        FABSharedPref.saveString(FABSharedPref.KEY_BASE_URL, server.getBaseUrl());
        AppCache.INSTANCE.clear();
    }

    @Override
    protected void after() {
        server.stop();
    }
}
