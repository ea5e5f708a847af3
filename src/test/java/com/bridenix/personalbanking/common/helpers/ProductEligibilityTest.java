/*
 * Checks that CommonUtils.getProductEligibility picks, by its product type text, the matching
 * entry from the list cached under PRODUCT_ELIGIBILITY, and returns null while nothing is cached.
 */
package com.bridenix.personalbanking.common.helpers;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bridenix.personalbanking.models.producteligibility.response.ProductEligibility;

import java.util.List;

import org.junit.After;
import org.junit.Test;

public class ProductEligibilityTest {
    @After
    public void clear() {
        AppCache.clear();
    }

    @Test
    public void eligibilityIsFoundByItsProductType() {
        assertNull(CommonUtils.getProductEligibility(ProductEligibilityType.REFER_AND_EARN));
        ProductEligibility referAndEarn = new ProductEligibility();
        referAndEarn.setProductType("REFER_AND_EARN");
        referAndEarn.setEligible(true);
        ProductEligibility other = new ProductEligibility();
        other.setProductType("CASHBACK");
        // The matching entry is placed second, so the lookup has to search past a non-matching
        // type instead of taking the first element.
        AppCache.addToAppCache(CommonUtils.PRODUCT_ELIGIBILITY, List.of(other, referAndEarn));
        assertTrue(CommonUtils.getProductEligibility(ProductEligibilityType.REFER_AND_EARN).getEligible());
    }
}
