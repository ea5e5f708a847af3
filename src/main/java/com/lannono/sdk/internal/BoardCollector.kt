package com.lannono.sdk.internal

class BoardCollector(private val context: CollectorContext) : AttributeCollector() {
    override fun call(): Any
    = android.os.Build.BOARD

    override fun attributeName(): String = "board"

    override fun writeTo(response: ResultSink) {
        response.put(android.os.Build.BOARD)
    }
}
