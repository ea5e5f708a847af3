/*
 * Wraps a storage backend so that values are set, read and deleted under one fixed storage id, and
 * logs each outcome. initialize opens the backend through the factory and assigns it to storage.
 * It must finish before any other call, because storage is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.lannono.sdk.internal

import Qc.i_2
import ia.b_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class ValueStore private constructor(
  private val storageId: Int,
  private val metadata: SdkLog,
  private val requirementType: StorageFactory,
  private val context: CoroutineDispatcher
) : KeyValueStore {
  private lateinit var storage: CryptoEngine
  private val requirementData: SchedulerSource

  init {
    // ensureInitialized runs first so that schedulerProvider is called only after the dependencies
    // are prepared.
    SdkComponents.ensureInitialized()
    requirementData = SdkComponents.createRequirementSetup()
  }

  /**
   * Uses Dispatchers.IO as the default dispatcher.
   */
  constructor(storageId: Int, metadata: SdkLog, requirementType: StorageFactory) :
    this(storageId, metadata, requirementType, Dispatchers.IO)

  override fun initialize(field: String, value: String): b_2 =
    i_2.b(context) {
      requirementType.openStorage(field, value)
    }.d { storage = it }
      .B(requirementData.getBackgroundScheduler())
      .r()

  override fun setValue(field: String, value: String) = storage
    .setValue(storageId, field, value)
    .also { logResult("setValue", field, it) }

  /**
   * Success means a value came back, so a missing field logs false.
   */
  override fun getValue(field: String) = storage
    .getValue(storageId, field)
    .also { logResult("getValue", field, it != null) }

  override fun deleteValue(field: String) = storage
    .deleteValue(storageId, field)
    .also { logResult("deleteValue", field, it) }

  private fun logResult(method: String, field: String, success: Boolean) {
    // The message is built, but the log call takes no arguments.
    String.format("%s(%s) success : %s", method, field, success)
    SdkLog.log()
  }

  companion object
}
