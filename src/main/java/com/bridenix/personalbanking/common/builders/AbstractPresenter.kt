/*
 * Base of the screens' presenters (VIP pattern): it turns an interactor's request into results
 * handed to the screen's APIResponseListener.
 */
package com.bridenix.personalbanking.common.builders

import com.bridenix.personalbanking.common.listener.APIResponseListener

abstract class AbstractPresenter {
    var apiResponseListener: APIResponseListener? = null
}
