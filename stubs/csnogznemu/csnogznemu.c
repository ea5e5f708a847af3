/*
 * Stand-in: the empty native library csnogznemu. The real one holds the bodies of the bank app's
 * hidden native methods; this one binds none, so calling such a method throws UnsatisfiedLinkError.
 */
