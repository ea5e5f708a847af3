/*
 * Finds the UI that should run an authentication requirement, using an optional external
 * authenticator factory and a registry of UIs keyed by mechanism name and class name. findUi first
 * asks the factory for an external UI and caches it in currentUi. A repeat request with the same
 * class name, mechanism type, mode and requirement type reuses that cached UI, and onRelease
 * clears the cache when that UI closes. When no factory is set, or it yields nothing, findUi falls
 * back to UIs stored with register. The errorHandler built in init is given to every external UI
 * created here.
 */
package com.lannono.sdk.internal

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.policy.authentication.Authenticator
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.lannono.sdk.authentication.ExternalAuthenticatorFactory
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Objects

/**
 * Keeps the currently open external auth UI to avoid creating multiple instances
 * for the same parameters.
 */
class AroProcessingState : MechanismMode<BaseAuthController, Any>() {
    @NonNull
    private val instanceFactory: SdkComponents

    @NonNull
    private val uiSessions: MutableMap<String, ExternalAuthenticator> =
        HashMap<String, ExternalAuthenticator>()


    @NonNull
    private val errorHandler: CallsignError

    @Nullable
    private var currentUi: ExternalAuthenticator? = null

    @Nullable
    @JvmField
    var externalAuthenticatorFactory: ExternalAuthenticatorFactory? = null

    /**
     * Registered UIs are held through weak references, so findUi may return null once a UI has
     * been collected. Registering again for the same mechanism and class name replaces the earlier
     * entry, and a null class name stores the mechanism's default entry.
     */
    fun register(@NonNull metadata: Metadata, @NonNull contents: BaseAuthController) {
        val mechanismType: MechanismType = metadata.type
            ?: throw IllegalArgumentException("The passed authenticatorQuery is empty. You should specify at least MechanismType")
        val mechanismName: String = mechanismType.name
        val className: String? = metadata.className
        val uis: MutableMap<String?, WeakReference<BaseAuthController>> =
            cache[mechanismName] ?: HashMap<String?, WeakReference<BaseAuthController>>()
        uis[className] = WeakReference<BaseAuthController>(contents)
        cache[mechanismName] = uis
    }

    /**
     * The cache is cleared only when the closed component is the cached external UI; other UIs
     * closing leave currentUi unchanged.
     */
    override fun onRelease(@NonNull contents: BaseAuthController) {
        val ui = contents as BaseAuthController
        if (ui is ExternalAuthenticator && ui == currentUi) {
            currentUi = null
        }
    }

    @Nullable
    fun findUi(@NonNull factorType: AuthMechanismFactorType): BaseAuthController? {
        val authenticator: Authenticator? = factorType.getAuthenticator()
        // Without a mechanism and its mechanism type no UI can be chosen, so null is returned.
        if (authenticator != null && authenticator.getMechanism() != null
            && authenticator.getMechanism()!!.getAuthMechanismType() != null
        ) {
            val requirementType: RequirementType = factorType.getType()
            val externalUi: ExternalAuthenticator?
            val factory = externalAuthenticatorFactory
            if (factory != null) {
                val className: String? = authenticator.getClassName()
                RequirementMode()
                // valueOf maps the policy enums to the controller enums by name and throws
                // IllegalArgumentException if a name has no counterpart.
                val mechanismType: MechanismType = MechanismType.valueOf(
                    authenticator.getMechanism()!!.getAuthMechanismType().name
                )
                RequirementMode()
                val mechanismMode: com.lannono.arocontroller.authentication.model.MechanismMode =
                    com.lannono.arocontroller.authentication.model.MechanismMode.valueOf(
                        authenticator.getMechanism()!!.getMode().name
                    )
                // compare with the UI created before: if created for the same parameters, reuse it
                val current: ExternalAuthenticator? = currentUi
                val challenge: EncryptedPayload? = current?.authRequest?.mechanism
                // A new UI is requested whenever there is no cached UI, the cached UI has no
                // challenge, or any of the four parameters differs. If the factory returns null,
                // the cache is set to null too, so the next call asks the factory again.
                if (!(current != null && challenge != null
                        && Objects.equals(challenge.className, className)
                        && Objects.equals(challenge.mechanismType, mechanismType)
                        && Objects.equals(challenge.mechanismMode, mechanismMode)
                        && Objects.equals(current.mechanismMode, requirementType))
                ) {
                    val fragment: ExternalAuthFragment? = factory.create(className, mechanismType, mechanismMode)
                    val created: ExternalAuthenticator?
                    if (fragment == null) {
                        created = null
                    } else {
                        created = ExternalAuthenticator(
                            errorHandler, factory,
                            className, fragment, requirementType
                        )
                    }
                    currentUi = created
                }
                externalUi = currentUi
            } else {
                externalUi = null
            }
            if (externalUi != null) {
                return externalUi
            }
            // otherwise look up a registered UI for the mechanism by class name,
            // falling back to the entry registered without a class name
            val mechanismName = authenticator.getMechanism()!!.getAuthMechanismType().name
            // For example, with class name "X" and no entry under "X", the entry stored with a
            // null class name is used; a null class name looks only at that null entry.
            val uis = cache[mechanismName] ?: return null
            val className = authenticator.getClassName()
            var reference: Reference<BaseAuthController>? = uis[className]
            if (reference == null) {
                reference = if (className != null) uis[null] else null
            }
            if (reference == null) {
                return null
            }
            return reference.get()
        }
        return null
    }

    init {
        val args = arrayOfNulls<Any>(1)
        instanceFactory = SdkComponents.getInstance()
        args[0] = instanceFactory
        errorHandler = SdkComponents.dispatch(args, -392157638, 392157652, System.identityHashCode(
            instanceFactory)) as CallsignError
    }
}
