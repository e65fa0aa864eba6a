package com.welnemex.grip

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Proxy
import kotlin.math.ln
import kotlin.math.pow
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A plain stand-in of the device's Google Play services, which Robolectric's device doesn't have (not part of the
 * project): this shadow answers that they are installed, for a test that names it in its `@Config(shadows)`.
 */
@Implements(GoogleApiAvailability::class)
class ShadowGoogleApiAvailability {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

/**
 * A plain stand-in of the map renderer that Play services load into the maps library on a device (not part of the
 * project), handed to the library where it keeps the renderer it loaded: each map fragment gets a blank view and a map,
 * loaded at once, that keeps its camera and markers and draws nothing.
 */
object StandInMapRenderer {

    fun install() {
        Class.forName("com.google.android.gms.maps.internal.zzca").getDeclaredField("zzc").apply { isAccessible = true }
            .set(null, standIn(Class.forName("com.google.android.gms.maps.internal.zzf")) { _, name, _ ->
                when (name) {
                    "zze" -> cameraUpdates
                    "zzj" -> standIn(Class.forName("com.google.android.gms.internal.maps.zzi")) { _, _, args -> ObjectWrapper.wrap(args.firstOrNull() ?: "marker") }
                    "zzf" -> mapFragment()
                    else -> null
                }
            })
    }

    /** A camera update is the change it makes to the camera. */
    private val cameraUpdates = standIn(ICameraUpdateFactoryDelegate::class.java) { _, name, args ->
        ObjectWrapper.wrap<(CameraPosition) -> CameraPosition> { camera ->
            when (name) {
                "newCameraPosition" -> args[0] as CameraPosition
                "newLatLng" -> CameraPosition(args[0] as LatLng, camera.zoom, 0f, 0f)
                "newLatLngZoom" -> CameraPosition(args[0] as LatLng, args[1] as Float, 0f, 0f)
                "newLatLngBounds", "newLatLngBoundsWithSize" -> (args[0] as LatLngBounds).let {
                    val span = maxOf(it.northeast.longitude - it.southwest.longitude, 2 * (it.northeast.latitude - it.southwest.latitude), 1e-4)
                    CameraPosition(it.center, (ln(360 / span) / ln(2.0)).toFloat().coerceIn(2f, 21f), 0f, 0f)
                }
                "zoomIn" -> CameraPosition(camera.target, camera.zoom + 1, 0f, 0f)
                "zoomOut" -> CameraPosition(camera.target, camera.zoom - 1, 0f, 0f)
                "zoomTo" -> CameraPosition(camera.target, args[0] as Float, 0f, 0f)
                "zoomBy", "zoomByWithFocus" -> CameraPosition(camera.target, camera.zoom + args[0] as Float, 0f, 0f)
                else -> camera
            }
        }
    }

    private fun mapFragment(): IMapFragmentDelegate {
        val map = map()
        return standIn(IMapFragmentDelegate::class.java) { _, name, args ->
            when (name) {
                "onCreateView" -> ObjectWrapper.wrap(View((ObjectWrapper.unwrap(args[0] as IObjectWrapper) as LayoutInflater).context))
                "getMapAsync" -> (args[0] as com.google.android.gms.maps.internal.zzar).zzb(map)
                "getMap" -> map
                "isReady" -> true
                else -> null
            }
        } as IMapFragmentDelegate
    }

    private fun map(): IGoogleMapDelegate {
        var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        val projection = standIn(IProjectionDelegate::class.java) { _, name, _ ->
            when (name) {
                "getVisibleRegion" -> visibleRegion(camera)
                "toScreenLocation" -> ObjectWrapper.wrap(Point())
                "fromScreenLocation" -> camera.target
                else -> null
            }
        }
        return standIn(IGoogleMapDelegate::class.java) { _, name, args ->
            @Suppress("UNCHECKED_CAST")
            when (name) {
                "getCameraPosition" -> camera
                "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" ->
                    (ObjectWrapper.unwrap(args[0] as IObjectWrapper) as (CameraPosition) -> CameraPosition)(camera).also { camera = it }.let { null }
                "getProjection" -> projection
                "setOnMapLoadedCallback" -> (args[0] as com.google.android.gms.maps.internal.zzan?)?.zzb()
                "addMarker" -> marker(args[0] as MarkerOptions)
                else -> null
            }
        } as IGoogleMapDelegate
    }

    /** The camera's target in the middle of a region 360 / 2^zoom degrees wide and half as high. */
    private fun visibleRegion(camera: CameraPosition): VisibleRegion {
        val half = 180.0 / 2.0.pow(camera.zoom.toDouble())
        val (latitude, longitude) = camera.target.latitude to camera.target.longitude
        val bounds = LatLngBounds(LatLng(latitude - half / 2, longitude - half), LatLng(latitude + half / 2, longitude + half))
        return VisibleRegion(
            bounds.southwest, LatLng(bounds.southwest.latitude, bounds.northeast.longitude),
            LatLng(bounds.northeast.latitude, bounds.southwest.longitude), bounds.northeast, bounds,
        )
    }

    /** A marker keeps what it is given (position, title, snippet, alpha, visibility, tag) and answers it back. */
    private fun marker(options: MarkerOptions): Any {
        val kept = mutableMapOf<String, Any?>(
            "zzi" to options.position, "zzl" to options.title, "zzk" to options.snippet, "zzd" to options.alpha,
            "zzG" to options.isVisible, "zzh" to ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, null), "zzj" to "m${System.nanoTime()}",
        )
        val setters = mapOf("zzu" to "zzi", "zzy" to "zzl", "zzw" to "zzk", "zzo" to "zzd", "zzz" to "zzG", "zzx" to "zzh")
        return standIn(Class.forName("com.google.android.gms.internal.maps.zzx")) { self, name, args ->
            when (name) {
                in setters -> null.also { kept[setters.getValue(name)] = args[0] }
                "zzg" -> System.identityHashCode(self)
                "zzC" -> self === args[0]
                else -> kept[name]
            }
        }
    }

    /** An object of [type] whose calls [answer] gives (by the method's name); what it leaves null is the type's default. */
    private fun standIn(type: Class<*>, answer: (Any, String, Array<Any?>) -> Any?): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            val given = args ?: emptyArray()
            when (method.name) {
                "equals" -> self === given[0]
                "hashCode" -> System.identityHashCode(self)
                "toString" -> "stand-in ${type.simpleName}"
                "asBinder" -> null
                else -> answer(self, method.name, given) ?: when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Float.TYPE -> 0f
                    java.lang.Long.TYPE -> 0L
                    java.lang.Double.TYPE -> 0.0
                    else -> if (method.returnType.isInterface && method.returnType != IObjectWrapper::class.java) {
                        standIn(method.returnType) { _, _, _ -> null }
                    } else null
                }
            }
        }
}
