/*
 * Names a dialog fragment class to show, with its optional arguments.
 */
package com.lannono.sdk.internal

import android.os.Bundle
import androidx.fragment.app.DialogFragment

internal class DialogRequest(
  internal val fragmentClass: Class<out DialogFragment>,
  internal val arguments: Bundle?
)
