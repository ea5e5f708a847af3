package com.lannono.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.GsonBuilder;

import org.junit.Test;

/** The transaction a request sends: its type is mandatory, and it goes out under the JSON names it carries. */
public class TransactionDetailsTest {

    @Test
    public void fromDetailsNeedsATypeAndSendsTypeAndUserName() {
        assertThrows(IllegalArgumentException.class, () -> TransactionDetails.fromDetails("", null));

        TransactionDetails details = TransactionDetails.fromDetails("PAYMENT", null).withUserName("alice");
        String json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(details);
        assertEquals("{\"username\":\"alice\",\"transactionType\":\"PAYMENT\"}", json);
    }
}
