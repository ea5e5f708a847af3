/*
 * Checks the static lookups of four enums. Each one maps a name, an ordinal or a transfer type to
 * a constant and returns null for input it does not match.
 */
package com.bridenix.personalbanking.models.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class EnumLookupTest {
    @Test
    public void namesAndIdsFromScreensPickTheirConstants() {
        // A name with a trailing space still maps to the constant, which pins down how the biller
        // lookup treats surrounding spaces.
        assertEquals(BillerTypes.SALIK, BillerTypes.getBillerType("Salik "));
        assertNull(BillerTypes.getBillerType("Water"));
        assertEquals(TemplateId.DU_POSTPAID, TemplateId.getTemplateId(TemplateId.DU_POSTPAID.ordinal()));
        // -1 is below every ordinal, so getTemplateId returns null rather than throwing.
        assertNull(TemplateId.getTemplateId(-1));
        assertEquals(TransferTypes.SMS_CASH, TransferTypes.getTransferType("SMS_CASH"));
        assertNull(TransferTypes.getTransferType(""));
        assertEquals(TransactionCodes.DELETE_INTERNATIONAL_BENEFICIARY,
                TransactionCodes.getDeleteBeneficiaryTxnCode("INTERNATIONAL_FUNDS_TRANSFER"));
        assertNull(TransactionCodes.getDeleteBeneficiaryTxnCode("SMS_CASH"));
    }
}
