/*
 * A Realm transaction that copies one MessageRecord into the Realm it runs against.
 */
package com.landelio.android.websdk.storage;

import io.realm.Realm;

public final class RealmWriteTransaction
        implements Realm.Transaction {
    public final MessageRecord database;

    public RealmWriteTransaction(MessageRecord db) {
        super();
        this.database = db;
    }

    @Override
    public void execute(Realm realm) {
        realm.copyToRealm(database);
    }
}
