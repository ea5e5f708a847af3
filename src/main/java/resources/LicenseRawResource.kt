/*
 * The raw resource of the liveness licence that ships with the face SDK. None ships with the
 * recovered app, so 0 names no resource and loading it fails: the licence is refused.
 */
package resources

object LicenseRawResource {
    const val resId: Int = 0
}
