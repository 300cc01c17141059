/*
 * Finds the device's province and city and publishes them as a Lcation on the "get_location" event
 * bus. A caller gets an instance from getLocationUtils and calls initLocation, which asks for both
 * location permissions through the shared PermissionsUtils. Once they are granted, locate uses the
 * newest cached fix of any enabled provider, or asks one provider for a single update. geocode
 * then turns the coordinates into names on a worker thread. A denied permission, no usable
 * provider, a disabled provider and a failed lookup each post an empty Lcation.
 */
package cn.i5.bb.birthday.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import cn.i5.bb.birthday.base.bean.Lcation
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Locale

/**
 * Finds the province and city the device is in and posts them as a Lcation on the "get_location"
 * bus; a Lcation with an empty provide means the location failed.
 */
class LocationUtils private constructor(
    private val activity: Activity,
    private val locationManager: LocationManager
) {

    companion object {
        /**
         * @return null when the device has no location service
         */
        fun getLocationUtils(activity: Activity): LocationUtils? {
            // The as? cast turns a missing service into a null result instead of an exception.
            val manager = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
            return LocationUtils(activity, manager)
        }
    }

    fun initLocation() {
        // The answer comes at once when both permissions are already held. Otherwise it comes only
        // when the activity forwards its result to PermissionsUtils.onRequestPermissionsResult.
        PermissionsUtils.getInstance().checkPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            object : PermissionsUtils.IPermissionsResult {
                override fun passPermissions() = locate()

                override fun forbidPermissions() = post(null)
            })
    }

    @SuppressLint("MissingPermission")
    private fun locate() {
        val providers = locationManager.getProviders(true)
        // Picks the cached fix with the latest time across all enabled providers; a provider with
        // no cached fix drops out.
        val lastKnown = providers.mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
        if (lastKnown != null) {
            geocode(lastKnown)
            return
        }
        // With no cached fix, the network provider is preferred over GPS; if neither is enabled,
        // an empty result is posted.
        val provider = when {
            LocationManager.NETWORK_PROVIDER in providers -> LocationManager.NETWORK_PROVIDER
            LocationManager.GPS_PROVIDER in providers -> LocationManager.GPS_PROVIDER
            else -> {
                post(null)
                return
            }
        }
        @Suppress("DEPRECATION")
        locationManager.requestSingleUpdate(provider, object : LocationListener {
            override fun onLocationChanged(location: Location) = geocode(location)

            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            }

            override fun onProviderEnabled(provider: String) {}

            override fun onProviderDisabled(provider: String) = post(null)
        }, Looper.getMainLooper())
    }

    /**
     * Geocoder may go to the network, so it runs off the main thread.
     */
    private fun geocode(location: Location) {
        Thread {
            val address = try {
                @Suppress("DEPRECATION")
                Geocoder(activity, Locale.CHINA).getFromLocation(location.latitude, location.longitude, 1)
                    ?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            // The province falls back to "". The city is tried as locality, then subAdminArea,
            // then "". A null address, from no match or a caught exception, becomes an empty
            // Lcation in post.
            post(address?.let { Lcation(it.adminArea ?: "", it.locality ?: it.subAdminArea ?: "") })
        }.start()
    }

    private fun post(location: Lcation?) {
        // Null is never posted; listeners always get a Lcation object.
        LiveEventBus.get("get_location", Lcation::class.java).post(location ?: Lcation("", ""))
    }
}
