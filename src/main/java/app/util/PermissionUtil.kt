package app.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtil {
    @JvmField
    val instance = this

    @JvmField
    val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Camera comes first, then the two storage permissions.
     */
    @JvmField
    val cameraStoragePermissions = arrayOf(Manifest.permission.CAMERA) + storagePermissions

    /** True when all are granted; otherwise asks for the missing ones and returns false. */
    fun checkAndRequestPermissions(activity: Activity, permission: Array<String>, requestCode: Int): Boolean {
        // Only ungranted permissions are requested, and an empty array counts as all granted.
        val missing = permission.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) return true
        // The answer arrives later in onRequestPermissionsResult with this requestCode.
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        return false
    }
}
