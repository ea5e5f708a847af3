/*
 * Shows a PDF whose bytes arrive base64-encoded, taken from intent extras, from the session's IBAN
 * letter, or from one of three PdfViewerViewModel downloads picked by boolean intent flags.
 * onCreate registers the LiveData observers first and only then starts the one matching request,
 * so results come back through observers that set fileName before passing the response on. Every
 * decoded payload is both written under filesDir as mCardStmtFile and rendered in the PDFView. The
 * toolbar share item later reads mCardStmtFile, checks its size against a limit that depends on
 * the mode, and sends it through a FileProvider URI.
 */
package com.bridenix.personalbanking.statement.views

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.account.ibanletter.model.response.FileAttachment
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbar
import com.bridenix.personalbanking.common.widgets.CustomAlertDialog
import com.bridenix.personalbanking.home.utils.Utils
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.SessionContext
import com.bridenix.personalbanking.models.bank.response.StaticData
import com.bridenix.personalbanking.models.statement.response.DocumentDownloadResponse
import com.bridenix.personalbanking.models.statement.response.StatementDownloadResponse
import com.bridenix.personalbanking.models.statement.response.SwiftTransferDownloadResponse
import com.bridenix.personalbanking.models.viewalldocuments.AllDocumentsData
import com.bridenix.personalbanking.utils.CustomAlertDialogWithIconsUtil
import com.github.barteksc.pdfviewer.PDFView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PdfViewerBasicActivity : AbstractActivity() {
    /**
     * Null until onCreate looks it up; loadPDF does nothing while it is null.
     */
    private var mPdfView: PDFView? = null
    /**
     * The last file written by savePDFtoInternalStorage; it stays null when nothing was saved or
     * the name resolved outside filesDir, and both the size checks and sharing read it.
     */
    private var mCardStmtFile: File? = null
    private lateinit var mViewModel: PdfViewerViewModel
    /**
     * Every path assigns this before saving, because savePDFtoInternalStorage takes the file name
     * from it rather than from a parameter.
     */
    private var fileName: String = ""
    private var fileContent = ""
    private var allDocumentsData: AllDocumentsData? = null
    private var documentMenuTypeData: StaticData? = null

    /**
     * The three writeResponseBodyToDisk overloads share one body: decode the base64 field with
     * NO_WRAP, save, then render the same bytes; they return false and do nothing when the
     * response or its field is null.
     */
    private fun writeResponseBodyToDisk(swiftTransferDownloadResponse: SwiftTransferDownloadResponse?): Boolean {

        if (swiftTransferDownloadResponse != null && swiftTransferDownloadResponse.encodedSwiftMsg != null) {

            val decodedBytes: ByteArray = Base64.decode(swiftTransferDownloadResponse.encodedSwiftMsg!!, Base64.NO_WRAP)
            PbLogger.e("PdfViewerBasicActivity", "fileSizeDownloaded :${decodedBytes.size}")
            savePDFtoInternalStorage(decodedBytes)
            loadPDF(decodedBytes)
            return true
        }
        return false
    }

    private fun writeResponseBodyToDisk(documentDownloadResponse: DocumentDownloadResponse?): Boolean {

        if (documentDownloadResponse != null && documentDownloadResponse.contentB64 != null) {

            val decodedBytes: ByteArray = Base64.decode(documentDownloadResponse.contentB64!!, Base64.NO_WRAP)

            PbLogger.e("PdfViewerBasicActivity", "fileSizeDownloaded :${decodedBytes.size}")
            savePDFtoInternalStorage(decodedBytes)
            loadPDF(decodedBytes)
            return true
        }
        return false
    }


    private fun writeResponseBodyToDisk(statementDownloadResponse: StatementDownloadResponse?): Boolean {

        if (statementDownloadResponse != null && statementDownloadResponse.contentB64 != null) {

            val decodedBytes: ByteArray = Base64.decode(statementDownloadResponse.contentB64!!, Base64.NO_WRAP)
            PbLogger.e("PdfViewerBasicActivity", "fileSizeDownloaded :${decodedBytes.size}")
            savePDFtoInternalStorage(decodedBytes)
            loadPDF(decodedBytes)
            return true
        }
        return false
    }

    /**
     * Normalises the name before saving: "letter" becomes "letter.pdf", "letter.pdf" is kept, and
     * null or empty gives "ibanletter.pdf"; endsWith is case-sensitive, so "LETTER.PDF" becomes
     * "LETTER.PDF.pdf".
     */
    private fun downloadIbanLetter(ibanLetter: FileAttachment): Boolean {
        val decodedBytes = Base64.decode(ibanLetter.fileContent, Base64.NO_WRAP)
        val fileName = ibanLetter.fileName

        if (!fileName.isNullOrEmpty()) {
            this.fileName = if (fileName.endsWith(".pdf")) {
                fileName
            } else {
                "$fileName.pdf"
            }
        } else {
            this.fileName = "ibanletter.pdf"
        }
        PbLogger.e("PdfViewerBasicActivity", "fileSizeDownloaded :${decodedBytes.size}")
        savePDFtoInternalStorage(decodedBytes)
        loadPDF(decodedBytes)
        return true
    }


    /**
     * Runs on every launch, not only in ADPF mode; getString(...).toString() turns a missing extra
     * into the text "null" rather than null, and that text is what gets decoded.
     */
    private fun getAdpfIntentData() {
        val bundle = intent.extras
        bundle?.let {
            fileName = "${it.getString("AdpfFileName")}"
            fileContent = "${it.getString("AdpfFileContent")}"
            val decodedBytes =
                Base64.decode(fileContent, Base64.NO_WRAP)
            if (intent.getBooleanExtra("ADPF", false)) {
                savePDFtoInternalStorage(decodedBytes)
            }
            loadPDF(decodedBytes)
        }
    }

    /**
     * Needs the documentMenuTypeData extra, since the non-null cast to StaticData throws when it
     * is absent, while a missing ALL_DOCUMENTS_DATA just leaves allDocumentsData null.
     */
    private fun getAllDocumentsData() {
        allDocumentsData =
            intent.getSerializableExtra("ALL_DOCUMENTS_DATA") as AllDocumentsData?
        documentMenuTypeData =
            intent.getSerializableExtra("documentMenuTypeData") as StaticData
    }

    private fun handleDownloadClick() {
        // Only the shareIcon item reacts; the subscription is passed to setDisposable.
        getMenuToolbarPublisher()?.subscribe { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.shareIcon -> {
                    shareCardStatement()
                }
            }
        }.also {
            setDisposable(it)
        }

    }

    /**
     * Both divisions truncate, so the file must reach 21 MB to count: 21,915,238 bytes gives 21401
     * KB and then 20 MB, which is not over 20.
     */
    private fun isSizeMoreThan20MB(): Boolean {
        return when (mCardStmtFile != null) {
            true -> {
                val fileSizeInKB = mCardStmtFile!!.length() / 1024
                PbLogger.e("PdfViewerBasicActivity", "file Size :" + fileSizeInKB / 1024)
                val fileSizeInMB = fileSizeInKB / 1024
                fileSizeInMB > 20
            }
            else -> {
                false
            }
        }
    }

    /**
     * Same truncation with a limit of 5: 6,291,455 bytes gives 6143 KB and 5 MB and passes, while
     * 6,291,456 bytes gives 6 and is over.
     */
    private fun isSizeMoreThan5MB(): Boolean {
        return when (mCardStmtFile != null) {
            true -> {
                val fileSizeInKB = mCardStmtFile!!.length() / 1024
                PbLogger.e("PdfViewerBasicActivity", "file Size :" + fileSizeInKB / 1024)
                val fileSizeInMB = fileSizeInKB / 1024
                fileSizeInMB > 5
            }
            else -> {
                false
            }
        }

    }

    private fun loadPDF(decodedBytes: ByteArray) {
        mPdfView?.let {
            it.fromBytes(decodedBytes).defaultPage(0).load()
        }
    }

    private fun saveDocument(documentDownloadResponse: DocumentDownloadResponse) {
        writeResponseBodyToDisk(documentDownloadResponse)

    }

    private fun savePDF(statementSetupResponse: StatementDownloadResponse) {
        writeResponseBodyToDisk(statementSetupResponse)

    }

    /**
     * Adds ".pdf" to fileName only in view-all-documents mode, because the other paths already
     * supply complete names.
     */
    private fun savePDFtoInternalStorage(pdfAsBytes: ByteArray) {

        val pdfStorageDir = filesDir

        val pdfFile = if (intent.getBooleanExtra("VIEW_ALL_DOCUMENTS_KEY", false) && !fileName.endsWith(".pdf")) {
            File(pdfStorageDir.absolutePath, "$fileName.pdf")
        } else {
            File(pdfStorageDir.absolutePath, fileName)
        }

        try {
            // Compares canonical paths so that names containing ".." or separators that resolve
            // outside filesDir are refused; in that case mCardStmtFile is cleared and nothing is
            // written, which later makes sharing do nothing.
            if (!pdfFile.canonicalPath.startsWith(pdfStorageDir.canonicalPath + File.separator)) {
                PbLogger.e("PdfViewerBasicActivity", "invalid file name")
                mCardStmtFile = null
                return
            }
            mCardStmtFile = pdfFile
            PbLogger.e("PdfViewerBasicActivity", "writing to mCardStmtFile" + pdfStorageDir.absolutePath)

            // append=false replaces any earlier file that has the same name.
            val fos = FileOutputStream(mCardStmtFile, false)
            fos.write(pdfAsBytes)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            PbLogger.printStackTrace(e)
        }
    }

    private fun saveSwiftTransferPDF(swiftTransferDownloadResponse: SwiftTransferDownloadResponse) {
        writeResponseBodyToDisk(swiftTransferDownloadResponse)
    }

    private fun setToolbar() {
        val toolbar = findViewById<CenteredTitleToolbar>(R.id.pdfViewerToolbar)
        // The flags are checked in a fixed priority order (swift advice, view all documents, ADPF,
        // otherwise notification), so only the first flag that is set decides the menu and title.
        if (intent.getBooleanExtra("SWIFT_TRANSFER_ADVICE_KEY", false)) {
            setupToolbar(toolbar, 2131623941)
            toolbar.showOverflowMenu()
            toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.account_info_text_color))
        } else if (intent.getBooleanExtra("VIEW_ALL_DOCUMENTS_KEY", false)) {
            //showing toolbar without title
            setupToolbar(toolbar, R.menu.menu_download_pdf)
            toolbar.showOverflowMenu()
            toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.account_info_text_color))
        } else if (intent.getBooleanExtra("ADPF", false)) {
            // Relies on getAdpfIntentData having already set fileName earlier in onCreate.
            setToolBarTitle(fileName)
            setupToolbar(toolbar, R.menu.menu_download_adpf)
            toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
            toolbar.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        } else {
            setToolBarTitle(getString(R.string.pdf_viewer_title))
            setupToolbar(toolbar, R.menu.menu_download_enabled)
            toolbar.showOverflowMenu()
            toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.account_info_text_color))
        }
    }

    /**
     * The size limit depends on mode: 20 MB in view-all-documents mode and 5 MB otherwise; a null
     * mCardStmtFile makes both checks false, and the !! below then throws NullPointerException,
     * which the catch logs so that nothing is shared.
     */
    private fun shareCardStatement() {
        if (intent.getBooleanExtra("VIEW_ALL_DOCUMENTS_KEY", false)) {
            if (isSizeMoreThan20MB()) {
                (CustomAlertDialogWithIconsUtil.getCannotShareViewAllDocsDialog() as CustomAlertDialog).show(
                    this
                )
                return
            }
        } else if (isSizeMoreThan5MB()) {
            (CustomAlertDialogWithIconsUtil.getCannotShareStatmentDialog() as CustomAlertDialog).show(
                this
            )
            return
        }

        try {
            val intent = Intent(Intent.ACTION_SEND)
            if (mCardStmtFile!!.exists()) {
                intent.type = "application/pdf"
                intent.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        this,
                        packageName + ".fileprovider",
                        mCardStmtFile!!
                    )
                )
                // Lets the app chosen in the chooser read the content URI without holding storage
                // permission itself.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                startActivity(Intent.createChooser(intent, "Share File"))
            }
        } catch (e: Exception) {
            PbLogger.e("PdfViewerBasicActivity", e.message)
        }
    }

    /**
     * The order matters: getAdpfIntentData runs before setToolbar so the ADPF title has a name,
     * getAllDocumentsData runs before the requests that need documentMenuTypeData, and the
     * observers exist before any request is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_viewer_basic)
        mPdfView = findViewById<PDFView>(R.id.pdfView)
        getAdpfIntentData()
        setToolbar()
        enableBackNavigation()
        if (intent.getBooleanExtra("VIEW_ALL_DOCUMENTS_KEY", false)) {
            getAllDocumentsData()
        }

        mViewModel = ViewModelProviders.of(this).get(
            PdfViewerViewModel::class.java
        )
        mViewModel.showLoading.observe(this) { showProgresDialog() }
        mViewModel.dismissLoading.observe(this) { hideProgressDialog() }

        mViewModel.showError.observe(this) { errorInfo ->
            showError(
                errorInfo
            )
        }
        mViewModel.customErrorInfo.observe(this) { errorInfo: ErrorInfo ->
            val returnIntent = Intent()
            returnIntent.putExtra(
                "SWIFT_TRANSFER_ERROR_MESSAGE",
                errorInfo.desc
            )
            this.setResult(2, returnIntent)
            this.finish()
        }

        mViewModel.swiftTransferDocument.observe(this) {
            it?.let {
                // Falls back to "statement.pdf" when the response carries no name, so the save
                // always has a file name.
                fileName = it.fileName ?: "statement.pdf"
                setToolBarTitle(getString(R.string.transfer_advice_title))
                saveSwiftTransferPDF(it)
            }
        }

        mViewModel.viewAllDocCustomErrorInfo.observe(
            this
        ) { errorInfo ->
            val returnIntent = Intent()
            returnIntent.putExtra(
                "VIEW_ALL_DOCUMENTS_ERROR_MESSAGE",
                errorInfo.desc
            )
            // View-all-documents errors return result code 110 with the description, again
            // finishing the activity.
            this.setResult(110, returnIntent)
            this.finish()
        }
        mViewModel.timeoutErrorInfo.observe(
            this
        ) {
            Utils.showTimeoutErrorInfo(
                this,
                getString(R.string.fab_network_api_error),
                getString(R.string.fab_error_message)
            )
        }

        mViewModel.downloadViewAllDocPDF.observe(this) {
            it?.let {
                fileName = it.fileName ?: "statement.pdf"
                setToolBarTitle(fileName)
                saveDocument(it)
            }
        }

        // Notification downloads keep the title that setToolbar's default branch set; only the
        // file name changes.
        mViewModel.downloadDocument.observe(this) {
            it?.let {
                fileName = it.fileName ?: "statement.pdf"
                savePDF(it)
            }
        }

        // Calling Api
        if (intent.getBooleanExtra("SWIFT_TRANSFER_ADVICE_KEY", false)) {
            mViewModel.downloadSwiftTransferAdvice(
                intent.getStringExtra("ACCOUNT_NUMBER").toString(),
                intent.getStringExtra("TXN_REFERENCE_NUMBER").toString(),
                intent.getStringExtra("TXN_DATE").toString(),
                intent.getStringExtra("TRANSFER_TYPE").toString()
            )
        } else if (intent.getBooleanExtra("VIEW_ALL_DOCUMENTS_KEY", false)) {
            documentMenuTypeData?.let {
                // Sends an empty document ID when ALL_DOCUMENTS_DATA was absent.
                mViewModel.downloadDdownloadViewAllDocPDF(
                    allDocumentsData?.documentID ?: "",
                    it
                )
            }
        } else if (intent.getBooleanExtra("iban_letter_documents", false)) {
            // The IBAN letter comes from SessionContext rather than the view model; when it is
            // null, nothing is loaded and the default toolbar stays.
            val ibanLetterResponse = SessionContext.ibanLetterResponse
            ibanLetterResponse?.let {
                // setToolbar has no IBAN branch, so it first applied the default title and menu,
                // which are replaced here after the letter is saved.
                val toolbar = findViewById<CenteredTitleToolbar>(R.id.pdfViewerToolbar)
                downloadIbanLetter(it.fileAttachment)
                setToolBarTitle(it.fileAttachment.fileName ?: "")
                setupToolbar(toolbar, R.menu.menu_download_pdf)
                toolbar.showOverflowMenu()
                toolbar.setTitleTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.account_info_text_color
                    )
                )
            }
        } else {
            // Missing notification extras become empty strings before being passed to
            // downloadDocument.
            val notificationId = intent.getStringExtra("notification.notificationId") ?: ""
            val callApiUrl = intent.getStringExtra("notification.callApiUrl") ?: ""
            mViewModel.downloadDocument(notificationId, callApiUrl)
        }

        // Subscribed last, after every branch has installed its toolbar menu.
        handleDownloadClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the PDFView's rendering resources along with the activity.
        mPdfView?.recycle()
    }

    override fun onResume() {
        super.onResume()
        showShareIcon()
    }
}
