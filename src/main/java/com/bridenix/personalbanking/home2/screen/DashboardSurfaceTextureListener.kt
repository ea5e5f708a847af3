/*
 * Receives TextureView surface events on behalf of a DashboardActivity. Android calls
 * onSurfaceTextureAvailable first, then reports size changes and frame updates, and calls
 * onSurfaceTextureDestroyed last.
 */
package com.bridenix.personalbanking.home2.screen

import android.graphics.SurfaceTexture

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED")
class DashboardSurfaceTextureListener(
    private val activity: DashboardActivity
) : android.view.TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Returning true tells TextureView to release the SurfaceTexture itself after this call,
     * since this listener does not release it.
     */
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean = true
}
