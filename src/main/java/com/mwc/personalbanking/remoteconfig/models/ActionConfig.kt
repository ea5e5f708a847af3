/*
 * An in-app action of the remote configuration: what to do (action) and what with (value).
 */
package com.mwc.personalbanking.remoteconfig.models

class ActionConfig(val action: String?, val value: String?)
