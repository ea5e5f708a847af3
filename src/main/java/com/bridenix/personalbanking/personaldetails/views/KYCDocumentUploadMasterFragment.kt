/*
 * The document upload step that KYCDocumentUploadActivity and the ADPF Emirates ID update push as
 * their content; no caller names a member of it.
 */
package com.bridenix.personalbanking.personaldetails.views

import androidx.fragment.app.Fragment

class KYCDocumentUploadMasterFragment : Fragment()
