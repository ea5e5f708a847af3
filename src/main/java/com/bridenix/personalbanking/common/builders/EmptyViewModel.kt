/*
 * A view model with nothing of its own, for screens whose helpers need one to scope their work.
 */
package com.bridenix.personalbanking.common.builders

import androidx.lifecycle.ViewModel

class EmptyViewModel : ViewModel()
