/*
 * Resolves two boolean flags and posts them as a pair to a collection result. `collect` resolves
 * the first flag completely before the second, so their source loads run one after the other,
 * never concurrently. Each flag is true when its bundle switch is set. Otherwise it is read from a
 * cache got through the service registry, and loaded from its source on the dispatcher only when
 * the cache holds false. Both `start` and `stop` clear the registry's cache (clearCopyHelper).
 */
package com.lannono.sdk.internal

import android.app.Activity

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [RunCollector] collector that resolves two boolean flags, each either forced on by the [bundle] or loaded
 * from its [FlagSource], and posts the pair to the [CollectionResult].
 * A flag already set in the [FlagCache] is not loaded again.
 *
 * @param firstSource Source of the first flag.
 * @param secondSource Source of the second flag.
 * @param bundle Switches that force each flag on.
 * @param dispatcher Dispatcher the sources are queried on.
 */
internal class FlagCollector private constructor(
    private val firstSource: FlagSource,
    private val secondSource: FlagSource,
    private val bundle: FeatureBundle,
    private val dispatcher: CoroutineDispatcher,
) : RunCollector() {
    @JvmField
    val registry: SdkComponents = SdkComponents.getInstance()

    // The shared cache is resolved through the registry's lookup table.
    private val cache = SdkComponents.dispatch(
        arrayOf<Any?>(registry),
        1343336723,
        -1343336713,
        System.identityHashCode(registry),
    ) as FlagCache

    /**
     * Uses Dispatchers.IO for source loads.
     */
    constructor(firstSource: FlagSource, secondSource: FlagSource, bundle: FeatureBundle) :
        this(firstSource, secondSource, bundle, Dispatchers.IO)

    override fun stop() = registry.clearCopyHelper()

    /**
     * Returns an already completed deferred that wraps the same result object passed in, so
     * awaiting it never suspends; the activity is not used.
     */
    override suspend fun collect(activity: Activity?, result: CollectionResult): CompletableDeferred<CollectionResult> {
        val first = checkBundleFlag()
        val second = checkBundleValue()
        result.setFlags(FlagPair(first, second))
        return CompletableDeferred(result)
    }

    override fun start() = registry.clearCopyHelper()

    private suspend fun checkBundleValue(): BooleanValue {
        // A forced switch bypasses both the cache and the source, so no load happens.
        return if (bundle.secondForced) {
            BooleanValue.fromBoolean(true)
        } else {
            BooleanValue.fromBoolean(loadDisplayValueFlag())
        }
    }

    private suspend fun loadDisplayValueFlag(): Boolean {
        // The ref lets the `withContext` block write the outcome back to this function.
        val result = Ref.BooleanRef()

        result.element = cache.secondFlag

        // Only a cached false triggers a load; for example, a cached true returns true without
        // calling `secondSource`.
        if (!result.element) {
            withContext(dispatcher) {
                val loaded = secondSource.load()
                // The cache receives the freshly loaded value.
                cache.secondFlag = loaded
                // The value returned is the freshly loaded one.
                result.element = loaded
            }
        }

        return result.element
    }

    private suspend fun checkBundleFlag(): BooleanValue {
        return if (bundle.firstForced) {
            BooleanValue.fromBoolean(true)
        } else {
            BooleanValue.fromBoolean(loadDisplayNameFlag())
        }
    }

    private suspend fun loadDisplayNameFlag(): Boolean {
        val result = Ref.BooleanRef()

        result.element = cache.firstFlag

        // The same cache-then-load rule as the second flag applies, using `firstSource`.
        if (!result.element) {
            withContext(dispatcher) {
                val loaded = firstSource.load()
                // The cache receives the freshly loaded value.
                cache.firstFlag = loaded
                result.element = loaded
            }
        }

        return result.element
    }
}
