/*
 * Declares the loan screen's lifecycle, menu, tap check and loan-detail push as native methods, so
 * their behaviour lives in the library that the static block loads when the class is first
 * initialised.
 */
package com.bridenix.personalbanking.home.loans;

import android.os.Bundle;
import android.view.Menu;

import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.models.customer.Loan;

import csnogznemu.Loader;

public class LoanActivity extends AbstractActivity {
    public static String LOAN_DETAIL;

    @Override
    protected native void onCreate(Bundle savedInstanceState);


    @Override
    public native boolean onCreateOptionsMenu(Menu menu);

    private native boolean isLoanTapped();

    public native void pushLoanDetails(Loan loan);

    static {
        // Has to finish before any native method runs, otherwise that call fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("csnogznemu");
        Loader.l( -109353101);
        $csnogznemu$COI();
    }

    private static native void $csnogznemu$COI();
}
