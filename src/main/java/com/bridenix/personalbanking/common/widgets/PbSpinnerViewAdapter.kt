/*
 * The app's spinner adapter over a list of texts, drawn with the layouts the screen gives (the
 * selected item's and, through setDropDownViewResource, the drop-down's).
 */
package com.bridenix.personalbanking.common.widgets

import android.content.Context
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes

class PbSpinnerViewAdapter(context: Context, @LayoutRes resource: Int, items: List<String>) :
    ArrayAdapter<String>(context, resource, items)
