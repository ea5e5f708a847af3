/*
 * Bottom sheet the pattern screen opens from its pending-requests link: it shows the title and
 * description of the request the screen answers (the AuthUiData it is made with). Its host
 * fragment implements Listener, so that the host can close the sheet.
 */
package com.lannono.sdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lannono.sdk.authentication.AuthUiData

class PendingRequestsSheet : ExpandedBottomSheetDialogFragment() {

    interface Listener {
        fun dismissPendingRequests()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val data = requireArguments().getParcelable<AuthUiData>(AUTH_UI_DATA_KEY)
        return TextView(requireContext()).apply {
            text = listOfNotNull(data?.title, data?.description).joinToString("\n")
        }
    }

    companion object {
        private const val AUTH_UI_DATA_KEY = "AUTH_UI_DATA_KEY"

        @JvmStatic
        fun newInstance(authUiData: AuthUiData): PendingRequestsSheet =
            PendingRequestsSheet().apply {
                arguments = Bundle().apply { putParcelable(AUTH_UI_DATA_KEY, authUiData) }
            }
    }
}
