/*
 * Callback for a click on an insurance product, passing its InsuranceProductsModel.
 */
package com.bridenix.personalbanking.home.adapter;

import com.bridenix.personalbanking.models.insuranceproducts.response.InsuranceProductsModel;

public interface OnItemClickListener {
    void onInsuranceClicked(InsuranceProductsModel insuranceProductsModel);
}
