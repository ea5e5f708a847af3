/*
 * Takes a Base64-encoded PDF and its file name from the launching intent, decodes it once, writes
 * the bytes to the app's private files directory and renders the same bytes in the PDF view.
 * Share-menu clicks arrive through menuToolbarPublisher. Each click checks the saved file's size
 * against a limit chosen by the VIEW_ALL_DOCUMENTS_KEY extra, then either shows a refusal dialog
 * or sends the file through a chooser using a FileProvider content URI. mCardStmtFile is set
 * during onCreate, before any share can happen. The view model only drives the progress, error and
 * timeout UI.
 */
package com.bridenix.personalbanking.adpf.view.transactions

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbarV2
import com.bridenix.personalbanking.common.widgets.CustomAlertDialog
import com.bridenix.personalbanking.home.utils.Utils
import com.bridenix.personalbanking.statement.views.PdfViewerViewModel
import com.bridenix.personalbanking.utils.CustomAlertDialogWithIconsUtil
import com.github.barteksc.pdfviewer.PDFView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class AdpfPdfDownloadActivity : NavigationComponentActivity() {


    private var mPdfView: PDFView? = null
    private var fileName: String = ""
    /**
     * Written by savePDFtoInternalStorage, then read by the size checks and sharing. It stays null
     * when the intent had no extras, and then both size checks return false.
     */
    private var mCardStmtFile: File? = null
    private var fileContent: String = ""
    override fun isUplift(): Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_viewer_adpf)
        mPdfView = findViewById<PDFView>(R.id.activity_pdf)
        // Runs before mViewModel is assigned, which is fine because it touches only the view, the
        // toolbar and the file.
        getAdpfIntentData()
        mViewModel = ViewModelProviders.of(this).get(PdfViewerViewModel::class.java)

        mViewModel.showLoading.observe(this, Observer {
            showProgresDialog()
        })
        mViewModel.dismissLoading.observe(this, Observer {
            hideProgressDialog()
        })
        // errorInfo is force-unwrapped, so a null emitted on showError throws.
        mViewModel.showError.observe(this, Observer { errorInfo -> showError(errorInfo!!) })
        mViewModel.timeoutErrorInfo.observe(this, Observer { Utils.showTimeoutErrorInfo(this, getString(R.string.common_timeout_error_msg), getString(R.string.sign_out_button)) })
        handleShareClick()
    }
    private fun getAdpfIntentData() {

        val bundle = intent.extras
        if (bundle != null) {
            // A missing extra makes getString return null, and toString turns that into the text
            // "null", which then becomes the file name.
            fileName = bundle.getString("AdpfFileName").toString()
            fileContent = bundle.getString("AdpfFileContent").toString()
            setToolbar()
            // Saving and rendering share this one decoded array. Input that is not valid Base64
            // makes decode throw here, outside any catch.
            val pdfAsBytes = Base64.decode(fileContent, 2)
            savePDFtoInternalStorage(pdfAsBytes)
            loadPDF(pdfAsBytes)
        }
    }
    private fun handleShareClick() {
        setDisposable(menuToolbarPublisher.subscribe {
            // Every menu item emitted by menuToolbarPublisher passes through here, but only the
            // share action reacts.
            if (it.itemId == R.id.share_action) {
                shareCardStatement()
            }
        })
    }

    /**
     * Size is counted in whole megabytes by integer division. A 21,000,000-byte file gives 20 and
     * may be shared; refusal starts at 22,020,096 bytes (21 MB).
     */
    private fun isSizeMoreThan20MB(): Boolean {
        if (mCardStmtFile != null) {
            val fileSize = mCardStmtFile!!.length() / 1024
            PbLogger.e("PdfViewerBasicActivity", "file Size :" + fileSize / 1024)
            val fileSizeInMB = mCardStmtFile!!.length() / 1024 / 1024
            return fileSizeInMB > 20
        }
        return false
    }

    /**
     * Same truncation with a limit of 5: files up to 6,291,455 bytes count as 5 or less and may be
     * shared, while 6,291,456 bytes and above are refused.
     */
    private fun isSizeMoreThan5MB(): Boolean {
        if (mCardStmtFile != null) {
            val fileSize = mCardStmtFile!!.length() / 1024
            PbLogger.e("PdfViewerBasicActivity", "file Size :" + fileSize / 1024)
            val fileSizeInMB = mCardStmtFile!!.length() / 1024 / 1024
            return fileSizeInMB > 5
        }
        return false
    }

    private fun loadPDF(pdfAsBytes: ByteArray) {
        mPdfView?.let {
            // Renders from memory, so the PDF still shows when the file write failed.
            it.fromBytes(pdfAsBytes)?.load()
        }
    }
    private fun savePDFtoInternalStorage(pdfAsBytes: ByteArray) {
        val fileDir = filesDir
        // For the documents list, ".pdf" is appended when missing so the shared file has a PDF
        // extension. Otherwise the name is used as given, and append=false overwrites any earlier
        // file with that name.
        mCardStmtFile = if (intent.getBooleanExtra("VIEW_ALL_DOCUMENTS_KEY", false) && !fileName.endsWith(".pdf")) {
            File(fileDir.absolutePath, "${fileName}.pdf")
        } else {
            File(fileDir.absolutePath, fileName)
        }
        try {
            PbLogger.e("PdfViewerBasicActivity", "writing to mCardStmtFile" + fileDir.absolutePath)
            FileOutputStream(mCardStmtFile, false).use { outputStream ->
                outputStream.write(pdfAsBytes)
                outputStream.flush()
            }
        } catch (e: IOException) {
            // Only logged, so the activity still renders the PDF, and sharing later finds no file.
            PbLogger.printStackTrace(e)
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs each time the activity returns to the foreground.
        showShareIcon()
    }

    private fun setToolbar() {
        val rlCustom = findViewById<LinearLayout>(R.id.ll_custom_action_bar)
        val toolbar = rlCustom.findViewById<CenteredTitleToolbarV2>(R.id.toolbar)
        val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.mainPrimaryColor))
        toolbar.setTitleTextColor(colorStateList)
        // Without the ADPF extra, the toolbar only gets its title colour, with no title, menu or
        // back navigation.
        if (intent.getBooleanExtra("ADPF", false)) {
            val title = getString(R.string.account_details_interest)
            setupToolbar(toolbar, 2131623936, title)
            enableBackNavigation()
            val menuItem = getString(R.string.adpf_report)
            setToolBarTitle(menuItem)
        }
    }

    private fun shareCardStatement() {
        // The documents list allows up to the 20 MB check and everything else up to the 5 MB
        // check. An over-limit file shows a dialog and returns before any intent is built.
        if(intent.getBooleanExtra("VIEW_ALL_DOCUMENTS_KEY", false)){
            if(isSizeMoreThan20MB()){
                val cannotShareViewAllDocumentsDialog = CustomAlertDialogWithIconsUtil.getCannotShareViewAllDocsDialog() as CustomAlertDialog
                cannotShareViewAllDocumentsDialog.show(this)
                return
            }
        } else {
            if(isSizeMoreThan5MB()){
                val cannotShareStmtDialog = CustomAlertDialogWithIconsUtil.getCannotShareStatmentDialog() as CustomAlertDialog
                cannotShareStmtDialog.show(this)
                return
            }
        }
        try {
            val intentShare = Intent(Intent.ACTION_SEND)
            // A null file throws here and is logged by the catch. A missing file does nothing,
            // with no feedback.
            if (mCardStmtFile!!.exists()) {
                intentShare.type = "application/pdf"

                // Create the content URI for the file
                val contentUri: Uri? = FileProvider.getUriForFile(this, "$packageName.fileprovider", mCardStmtFile!!)
                // getUriForFile throws IllegalArgumentException when no provider with this
                // authority covers the file, and that exception ends up in the catch below.
                intentShare.putExtra(Intent.EXTRA_STREAM, contentUri);
                // Grant temporary read permission to the content URI
                intentShare.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intentShare, "Share File"))
            }

        } catch (e: Exception) {
            PbLogger.e("PdfViewerBasicActivity", e.message)
        }
    }
    /**
     * Assigned in onCreate before any observer is registered.
     */
    private lateinit var mViewModel: PdfViewerViewModel

    override fun onDestroy() {
        super.onDestroy()
        // Releases the viewer's rendering resources when the activity is destroyed.
        mPdfView?.recycle()
    }

}
