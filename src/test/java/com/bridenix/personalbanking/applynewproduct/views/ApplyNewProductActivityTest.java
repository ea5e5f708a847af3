package com.bridenix.personalbanking.applynewproduct.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.applynewproduct.bean.ApplyProductBean;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.stores.BankServerRule;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplyNewProductActivityTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    @Test
    public void fetchesTheStaticDataThenShowsTheProductsFirstStep() throws Exception {
        backEnd.server.putStaticData("PROD_TYPE_ACCOUNT_SAVINGS", "[{\"code\": \"SAV\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyNewProductActivity.class)
                .putExtra("product_type", "101")
                .putExtra("reason_code", "R1");
        ApplyNewProductActivity activity = Robolectric.buildActivity(ApplyNewProductActivity.class, intent).setup().get();
        CommonDataApiStoreTest.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) != null);

        assertEquals("SAV", CommonUtils.getAllStaticData().get("PROD_TYPE_ACCOUNT_SAVINGS").get(0).getCode());
        Fragment step = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(ApplyNewProductMasterFragment.class, step.getClass());
        ApplyProductBean product = (ApplyProductBean) step.requireArguments().getParcelable("product");
        assertNotNull(product);
        assertEquals("PROD_TYPE_ACCOUNT_SAVINGS", product.getCode());
        assertEquals("R1", step.requireArguments().getString("reason_code"));
    }
}
