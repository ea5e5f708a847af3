/*
 * Declares a PDF viewing activity whose lifecycle, toolbar, loading, saving, sharing and size
 * checks all run in the native csnogznemu library. The activity holds a view model, a file, a
 * PDFView and lateinit name and content strings. Five private nested function classes take a menu
 * item, a string or an ErrorInfo, and each is built from the activity. A nested class first asks
 * native code for a state array, passes element 1 to the Lambda arity constructor, and then
 * returns the array to native code with the new object. The outer companion loads the library, and
 * the nested classes can only be constructed with an existing activity, so the outer companion has
 * already run by the time any nested class is used.
 */
package com.bridenix.personalbanking.portfoliostatement

import android.os.Bundle
import android.view.MenuItem
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.statement.views.PdfViewerViewModel
import com.github.barteksc.pdfviewer.PDFView
import csnogznemu.Loader
import csnogznemu.Value
import java.io.File
import kotlin.jvm.internal.Lambda

class PortfolioPdfDownloadActivity: AbstractActivity() {
    /**
     * All three are null until assigned, so every use needs a null check.
     */
    private var mViewModel: PdfViewerViewModel? = null
    private var mCardStmtFile: File? = null
    private var mPdfView: PDFView? = null

    /**
     * Both are lateinit; reading either before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fileName: String
    private lateinit var fileContent: String

    /**
     * Handles the menu item action into the toolbar
     */
    private class ShareMenuAction private constructor(
        private val activity: PortfolioPdfDownloadActivity,
        state: Array<Any?>
    ) : Lambda<Unit>((state[1] as Value).i), Function1<MenuItem, Unit> {

        /**
         * Builds the state from the activity before delegating, so state is ready when the private
         * constructor runs; state[1] must be a Value, or the cast throws ClassCastException, and
         * an array shorter than two elements throws ArrayIndexOutOfBoundsException.
         */
        constructor(activity: PortfolioPdfDownloadActivity) : this(activity, `$csnogznemu$B8f8c9c81`(activity))

        init {
            // The state is a constructor parameter rather than a property, which is why only this
            // init block can pass it back to native code.
            `$csnogznemu$E8f8c9c81`(this, state)
        }

        companion object {
            init {
                // This companion only calls Loader.l; it does not load the library itself, because
                // the outer companion has already done so by the time an activity exists to
                // construct this class.
                Loader.l(-178242816)
            }

            @JvmStatic
            private external fun `$csnogznemu$B8f8c9c81`(a: PortfolioPdfDownloadActivity?): Array<Any?>

            @JvmStatic
            private external fun `$csnogznemu$E8f8c9c81`(instance: Any?, state: Any?)
        }

        /**
         * Receives the tapped toolbar menu item.
         */
        override external fun invoke(menuItem: MenuItem)

    }

    companion object {
        init {
            // Runs once, on first use of the class and before the instance init below, so the
            // external members can be bound.
            System.loadLibrary("csnogznemu")
            Loader.l(-1713150404)
        }

        @JvmStatic
        private external fun `$csnogznemu$Bdca9d920`(): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$Edca9d920`(instance: Any?, state: Any?)

        /**
         * Takes the activity as an explicit parameter, so code without an activity receiver can
         * still reach the private shareCardStatement below.
         */
        @JvmStatic
        external fun `access$shareCardStatement`(activity: PortfolioPdfDownloadActivity?)

        /**
         * Shares its signature with the private function below: a one-argument function and a
         * value.
         */
        @JvmStatic
        external fun e0(f: Function1<Any?, Unit>?, m: Any?)

        @JvmStatic
        private external fun `handleShareClick$lambda$0`(f: Function1<Any?, Unit>?, m: Any?)
    }

    /**
     * Runs after the field initializers above have set the nullable fields to null, so native code
     * sees them at their defaults.
     */
    init {
        // the native library fills in the instance state
        val s = `$csnogznemu$Bdca9d920`()
        // Hands this activity and its state array back to native code.
        `$csnogznemu$Edca9d920`(this, s)
    }


    /**
     * Handles the file name
     */
    private class FileNameCallback private constructor(
        val activity: PortfolioPdfDownloadActivity,
        state: Array<Any?>
    ) : Lambda<Unit>((state[1] as Value).i), Function1<String, Unit> {

        /**
         * Same pattern as the share action: state comes from the activity, and state[1] must be a
         * Value.
         */
        constructor(activity: PortfolioPdfDownloadActivity) : this(activity, `$csnogznemu$Bed39198b`(activity))

        /**
         * Unlike the other callbacks, this one exposes activity as a public property.
         */
        init {
            `$csnogznemu$Eed39198b`(this, state)
        }

        companion object {
            init {
                Loader.l(-2051635369)
            }

            @JvmStatic
            private external fun `$csnogznemu$Bed39198b`(a: PortfolioPdfDownloadActivity?): Array<Any?>

            @JvmStatic
            private external fun `$csnogznemu$Eed39198b`(instance: Any?, state: Any?)
        }


        /**
         * Receives the file name string.
         */
        override external fun invoke(fileName: String)

    }

    /**
     * Handle the error data
     */
    private class FirstErrorCallback private constructor(
        private val activity: PortfolioPdfDownloadActivity,
        state: Array<Any?>
    ) : Lambda<Unit>((state[1] as Value).i), Function1<ErrorInfo, Unit> {

        /**
         * FirstErrorCallback and SecondErrorCallback take the same ErrorInfo argument but are
         * separate classes, each with its own native state.
         */
        constructor(activity: PortfolioPdfDownloadActivity) : this(activity, `$csnogznemu$Bed55488d`(activity))

        init {
            `$csnogznemu$Eed55488d`(this, state)
        }

        companion object {
            init {
                Loader.l(1217835336)
            }

            @JvmStatic
            private external fun `$csnogznemu$Bed55488d`(a: PortfolioPdfDownloadActivity?): Array<Any?>

            @JvmStatic
            private external fun `$csnogznemu$Eed55488d`(instance: Any?, state: Any?)
        }


        /**
         * Receives the ErrorInfo to handle.
         */
        override external fun invoke(detector: ErrorInfo)

    }

    /**
     * Handles the error data
     */
    private class SecondErrorCallback private constructor(
        private val activity: PortfolioPdfDownloadActivity,
        state: Array<Any?>
    ) : Lambda<Unit>((state[1] as Value).i), Function1<ErrorInfo, Unit> {

        /**
         * Builds separate native state, so it can respond differently from FirstErrorCallback.
         */
        constructor(activity: PortfolioPdfDownloadActivity) : this(activity, `$csnogznemu$Bed63600e`(activity))

        init {
            `$csnogznemu$Eed63600e`(this, state)
        }

        companion object {
            init {
                Loader.l(-1832501263)
            }

            @JvmStatic
            private external fun `$csnogznemu$Bed63600e`(a: PortfolioPdfDownloadActivity?): Array<Any?>

            @JvmStatic
            private external fun `$csnogznemu$Eed63600e`(instance: Any?, state: Any?)
        }


        /**
         * Receives the ErrorInfo to handle.
         */
        override external fun invoke(errorInfo: ErrorInfo)

    }

    /**
     * Handel file content
     */
    private class FileContentCallback private constructor(
        private val activity: PortfolioPdfDownloadActivity,
        state: Array<Any?>
    ) : Lambda<Unit>((state[1] as Value).i), Function1<String, Unit> {

        /**
         * State comes from the activity, and state[1] must be a Value.
         */
        constructor(activity: PortfolioPdfDownloadActivity) : this(activity, `$csnogznemu$Bed47310c`(activity))

        init {
            `$csnogznemu$Eed47310c`(this, state)
        }

        companion object {
            init {
                Loader.l(-2137358696)
            }

            @JvmStatic
            private external fun `$csnogznemu$Bed47310c`(a: PortfolioPdfDownloadActivity?): Array<Any?>

            @JvmStatic
            private external fun `$csnogznemu$Eed47310c`(instance: Any?, state: Any?)
        }


        /**
         * Receives the content string.
         */
        override external fun invoke(it: String)

    }

    /**
     * Overriding Methods
     */
    override external fun isUplift(): Boolean
    /**
     * The lifecycle overrides all run natively.
     */
    override external fun onCreate(savedInstanceState: Bundle?)
    override external fun onResume()
    override external fun onDestroy()


    /**
     * set the toolbar
     */
    private external fun setToolbar()


    /**
     * get the portfolio data
     */
    private external fun getPortfolioIntentData()

    /**
     * Load the card statement data
     */
    private external fun loadPDF(data: ByteArray)

    /**
     * Save pdf to Internal interStorage
     */
    private external fun savePDFtoInternalStorage(data: ByteArray)

    /**
     * Share the account statement
     */
    private external fun handleShareClick()

    /**
     *  check file size validations
     */
    private external fun isSizeMoreThan5MB(): Boolean
    /**
     * A second size check with its own threshold, which returns a Boolean like the one above.
     */
    private external fun isSizeMoreThan20MB(): Boolean

    /**
     * Share card statement
     */
    private external fun shareCardStatement()
}
