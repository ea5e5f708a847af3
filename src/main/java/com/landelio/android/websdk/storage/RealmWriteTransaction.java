package com.landelio.android.websdk.storage;

import io.realm.Realm;

public final class RealmWriteTransaction
        implements Realm.Transaction {
    public final InternalMessage database;

    public RealmWriteTransaction(InternalMessage db) {
        super();
        this.database = db;
    }
}
