/*
 * Click listener pairing a DocumentScanJourneyFlow with a ProductSelectorIslamicCcActivity. Both
 * are handed to native code at construction, and onClick is native. The fields are public, so
 * callers can also read or replace them after construction.
 */
package com.bridenix.personalbanking.ntbislamiccc;

import android.view.View;

import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow;

import csnogznemu.Loader;

public final class NtbIslamicCcFlowClickListener implements View.OnClickListener {

	static {
		Loader.l(1722596837);
	}

	public DocumentScanJourneyFlow flow;
	public ProductSelectorIslamicCcActivity activity;

	private static native Object[] $csnogznemu$B96d8368c(DocumentScanJourneyFlow flow, ProductSelectorIslamicCcActivity activity);
	private static native void $csnogznemu$E96d8368c(Object state0, Object state1);

	public NtbIslamicCcFlowClickListener(DocumentScanJourneyFlow flow, ProductSelectorIslamicCcActivity activity) {
		// fields are assigned by the native side
		Object[] _s = $csnogznemu$B96d8368c(flow, activity);
		$csnogznemu$E96d8368c(this, _s);
	}

	@Override
	public final native void onClick(View view);
}
