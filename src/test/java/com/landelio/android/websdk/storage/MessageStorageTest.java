/*
 * Stores three JSON messages through the message storage after installing the test key store
 * provider, then reads them back newest first. Inserts are asynchronous, so each is awaited by
 * polling the count before the next starts, which fixes their order. Counting before a time and
 * deleting before a time are then checked against the returned records.
 */
package com.landelio.android.websdk.storage;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Date;
import java.util.List;

import keystore.AndroidKeyStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageStorageTest {

    /**
     * Polls every 20 ms for at most 200 rounds, about four seconds, and returns even if the count
     * was never reached, leaving the assertions to fail.
     */
    static void awaitCount(MessageStorage storage, long count) throws InterruptedException {
        for (int i = 0; i < 200 && storage.countMessages() < count; i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void storesEncryptedHistoryAndReadsItBackByTime() throws Exception {
        AndroidKeyStoreProvider.install();
        Context context = RuntimeEnvironment.getApplication();
        MessageStorage storage = MessageStorage.getInstance(context);
        storage.configure(null, "C123");
        for (String text : new String[] {"first", "second", "third"}) {
            long before = storage.countMessages();
            storage.insertMessageAsync("{\"messages\":\"" + text + "\"}");
            awaitCount(storage, before + 1);
            // The short pause keeps each message's stored time apart, so ordering by time is
            // unambiguous.
            Thread.sleep(5);
        }
        // The two newest, newest first: third, then second.
        List<MessageRecord> latest = storage.getLatestMessages(2, false);
        assertEquals("{\"messages\":\"third\"}", latest.get(0).getText());
        assertEquals("{\"messages\":\"second\"}", latest.get(1).getText());
        // Written against the total count, so it still holds if the storage already held older
        // messages; with just these three it is one.
        assertEquals(storage.countMessages() - 2, storage.countMessagesBefore(latest.get(1).getTime()));

        // Deletes everything older than the newest message's time, leaving only that message.
        storage.deleteMessagesBefore(new Date(latest.get(0).getTime().getTime()));
        assertEquals(1, storage.countMessages());
    }
}
