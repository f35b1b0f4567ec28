/*
 * Implements several callback interfaces on one class, with an integer kind choosing behaviour
 * where the branches differ: a sticker touch listener that opens a layer menu, a module version
 * policy, a component registrar processor, an event logger and a flags provider. It also holds
 * view helpers that use a newer View API or reach hidden View members by reflection. Whether each
 * of these works is cached in companion-object fields, so the lookup or failure happens once per
 * process and later calls go straight to the fallback. The constructors set kind to 9 or 7, which
 * sends flagValue to its default branch.
 */
package app.view.compat

import android.app.Activity
import android.content.Context
import android.graphics.Insets
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics
import androidx.core.content.ContextCompat
import androidx.datastore.core.CorruptionException
import app.menu.PowerMenuBuilder
import app.menu.PowerMenuItem
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.dynamite.DynamiteModule
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrarProcessor
import com.sellefen.collagic.R
import components.ComponentHolder
import listener.StickerListener
import menu.MenuDismissListener
import sticker.BitmapSticker
import sticker.StickerView
import sticker.TextSticker
import U2.AppSetCallback
import U2.AppSetClient
import U2.AppSetOptions
import U2.AppSetService
import a3.EventLogger
import a3.FlagsProvider
import com.google.android.gms.internal.measurement.G3_2
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.O3_2
import com.google.android.gms.internal.measurement.X2
import com.google.android.gms.internal.measurement.Z2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.g4
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.internal.measurement.x4_2
import com.google.firebase.components.ComponentRegistrar
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * kind is the only per-instance state: flagValue branches on 13–28, and showLayerMenu treats 2
 * apart.
 */
open class ViewHelper(val kind: Int) : StickerListener, DynamiteModule.VersionPolicy, ComponentRegistrarProcessor, EventLogger, FlagsProvider {

    /**
     * The options argument is ignored; the instance gets kind 9.
     */
    constructor(options: AppSetOptions?) : this(9)

    /**
     * The context must be non-null, since !! throws NullPointerException otherwise; the instance
     * gets kind 7.
     */
    constructor(context: Context?) : this(7) {
        context!!.getSharedPreferences("com.skydoves.powermenu", Context.MODE_PRIVATE)
    }

    /**
     * Sends one binder transaction to the client's service, and the answer arrives later through
     * the callback that wraps taskSource. Both arguments are cast, so wrong types throw
     * ClassCastException.
     */
    fun requestAppSetId(client: Any?, taskSource: Any?) {
        val appSetClient = client as AppSetClient
        @Suppress("UNCHECKED_CAST")
        val source = taskSource as TaskCompletionSource<String>?
        val appSetService: AppSetService = appSetClient.getService() as AppSetService
        val appSetCallback = AppSetCallback(source)

        // The write order is what the remote side reads: interface token, then 1 as the presence
        // marker before a parcelable, then an empty safe-parcel object, then the callback binder.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
        parcel.writeInt(1)
        // request parameters are written as an empty object
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel))
        parcel.writeStrongBinder(appSetCallback)

        val out = Parcel.obtain()
        // Transaction code 1 with flags 0 is a blocking call; readException rethrows anything the
        // remote wrote into the reply, and the finally block recycles both parcels even then.
        try {
            appSetService.remote.transact(1, parcel, out, 0)
            out.readException()
        } finally {
            parcel.recycle()
            out.recycle()
        }
    }

    /**
     * The bundle is unused; a debug line is written only when debug logging is enabled for the
     * tag.
     */
    override fun onCrashlyticsEvent(dimensions: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }
    }

    /**
     * Reads two version numbers from updateProvider and picks 0 when both are 0, -1 when
     * localVersion is at least remoteVersion, and 1 when remoteVersion is higher. For example, 3
     * and 5 give 1, 5 and 5 give -1, and 0 and 0 give 0. In DynamiteModule, -1 selects the local
     * module and 1 the remote one.
     */
    override fun selectModule(context: Context, packageName: String, updateProvider: DynamiteModule.VersionPolicy.IVersions): DynamiteModule.VersionPolicy.SelectionResult {
        val resultUpdateInfo = DynamiteModule.VersionPolicy.SelectionResult()
        resultUpdateInfo.localVersion = updateProvider.zza(context, packageName)
        resultUpdateInfo.remoteVersion = updateProvider.zzb(context, packageName, true)
        var localVersion = resultUpdateInfo.localVersion
        var result = if (localVersion == 0 && resultUpdateInfo.remoteVersion == 0) 0 else 1
        if (result != 0) {
            localVersion = resultUpdateInfo.localVersion
            result = if (localVersion >= resultUpdateInfo.remoteVersion) -1 else 1
        }
        resultUpdateInfo.selection = result
        return resultUpdateInfo
    }

    /**
     * Returns null for every key, so callers never receive defaultValue from here.
     */
    override fun resolveString(key: String?, defaultValue: String?): String? {
        return null
    }

    /**
     * Keeps the registrar's order and count. Each component with a non-null name is replaced by a
     * copy whose factory is a ComponentHolder wrapping the original, and unnamed ones are added
     * unchanged. registrar must be non-null.
     */
    override fun processRegistrar(registrar: ComponentRegistrar?): MutableList<Component<*>> {
        val fakes: MutableList<Component<*>> = ArrayList()
        for (c in registrar!!.components) {
            var component: Component<*> = c
            val name = c.name
            if (name != null) {
                val holder = ComponentHolder(name, 1, c)
                @Suppress("UNCHECKED_CAST")
                component = (c as Component<Any?>).withFactory(holder)
            }
            fakes.add(component)
        }
        return fakes
    }

    /**
     * The Nothing return type tells the compiler this never returns; a null cause makes !! throw
     * NullPointerException instead.
     */
    fun throwSneaky(cause: CorruptionException?): Nothing {
        throw cause!!
    }

    // Each kind reads a different measurement flag after touching its flag holder.
    override val flagValue: Any?
        get() = when (kind) {
            // Kinds 13–23 return Boolean, 24 returns Int, 25 returns String? and 26–28 return
            // Long. Each cast throws ClassCastException if the stored value has another type.
            13 -> {
                j3_2.t.get()
                l3_2.a.a() as Boolean
            }
            14 -> {
                e4_2.t.get()
                g4.e.a() as Boolean
            }
            15 -> {
                e4_2.t.get()
                g4.g.a() as Boolean
            }
            16 -> {
                i3_2.t.get()
                k3_2.c.a() as Boolean
            }
            17 -> {
                k4_2.t.get()
                m4_2.b.a() as Boolean
            }
            18 -> {
                M3_2.t.get()
                O3_2.b.a() as Boolean
            }
            19 -> {
                u3_2.t.get()
                w3_2.b.a() as Boolean
            }
            20 -> {
                i3_2.t.get()
                k3_2.b.a() as Boolean
            }
            21 -> {
                G3_2.t.get()
                I3_2.a.a() as Boolean
            }
            22 -> {
                d3_2.t.get()
                f3_2.a.a() as Boolean
            }
            23 -> {
                w4_2.t.get()
                x4_2.a.a() as Boolean
            }
            // toInt keeps the low 32 bits of the Long, so values above Int.MAX_VALUE wrap around.
            24 -> {
                X2.t.get()
                (Z2.p.a() as Long).toInt()
            }
            25 -> {
                X2.t.get()
                Z2.c0.a() as String?
            }
            26 -> {
                X2.t.get()
                Z2.b.a() as Long
            }
            27 -> {
                X2.t.get()
                Z2.P.a() as Long
            }
            28 -> {
                X2.t.get()
                Z2.F.a() as Long
            }
            else -> {
                // Every kind not listed above lands here, including 7 and 9 from the secondary
                // constructors.
                X2.t.get()
                Z2.C.a() as Long
            }
        }

    /**
     * Tries transitionAlpha first. A NoSuchMethodError turns off the shared useAlphaProperty flag,
     * and from then on every instance reads plain alpha. view must be non-null.
     */
    fun getViewAlpha(view: View?): Float {
        if (useAlphaProperty) {
            try {
                return view!!.transitionAlpha
            } catch (e: NoSuchMethodError) {
                useAlphaProperty = false
            }
        }
        return view!!.alpha
    }

    /**
     * The reflective setFrame lookup runs once, and sSetFrameFetched is set even when the lookup
     * fails, so a missing method is not looked up again and later calls do nothing. An exception
     * thrown inside setFrame is rethrown as a RuntimeException carrying its cause.
     */
    fun setViewFrame(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        if (!sSetFrameFetched) {
            try {
                sSetFrameMethod = View::class.java.getDeclaredMethod("setFrame", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                sSetFrameMethod!!.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsApi19", "Failed to retrieve setFrame method", e)
            }
            sSetFrameFetched = true
        }
        if (sSetFrameMethod != null) {
            try {
                sSetFrameMethod!!.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }

        }
    }

    /**
     * Shares useAlphaProperty with getViewAlpha, so a failure in either method switches both to
     * plain alpha.
     */
    fun setViewAlpha(view: View?, alpha: Float) {
        if (useAlphaProperty) {
            try {
                view!!.transitionAlpha = alpha
                return
            } catch (e: NoSuchMethodError) {
                useAlphaProperty = false
            }
        }
        view!!.alpha = alpha
    }

    /**
     * Writes the visibility bits straight into the hidden mViewFlags field instead of calling
     * setVisibility. The field lookup is cached like setFrame, and when the field is missing this
     * does nothing.
     */
    fun setViewVisibility(view: View?, visibility: Int) {
        if (!sViewFlagsFetched) {
            try {
                sViewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                sViewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            sViewFlagsFetched = true
        }
        if (sViewFlagsField != null) {
            try {
                // For example, flags 0x1005 with GONE (8): masking gives 0x1001, and OR-ing 8
                // gives 0x1009.
                val flags = sViewFlagsField!!.getInt(view)
                // 0xc is the visibility bit mask of the view flags
                sViewFlagsField!!.setInt(view, flags and 0xc.inv() or visibility)
            } catch (ignored: IllegalAccessException) {
            }
        }

    }

    /**
     * transformMatrixToGlobal changes the given matrix in place, mapping it from view-local to
     * screen coordinates. A NoSuchMethodError disables the call for the rest of the process.
     */
    fun setTransformMatrix(view: View?, matrix: Matrix?) {
        if (sTransformAllowed) {
            try {
                view!!.transformMatrixToGlobal(matrix!!)
            } catch (e: NoSuchMethodError) {
                sTransformAllowed = false
            }
        }
    }

    /**
     * Does the same with transformMatrixToLocal, behind its own flag, so a failure here does not
     * affect setTransformMatrix.
     */
    fun setInverseMatrix(view: View?, matrix: Matrix?) {
        if (sInverseTransformAllowed) {
            try {
                view!!.transformMatrixToLocal(matrix!!)
            } catch (e: NoSuchMethodError) {
                sInverseTransformAllowed = false
            }
        }
    }

    /**
     * These flags are shared by all instances; their initial values make the first call try the
     * newer method or the reflective lookup.
     */
    companion object {
        @JvmField
        var useAlphaProperty = true

        @JvmField
        var sSetFrameMethod: Method? = null

        @JvmField
        var sSetFrameFetched = false

        @JvmField
        var sViewFlagsField: Field? = null

        @JvmField
        var sViewFlagsFetched = false

        @JvmField
        var sTransformAllowed = true

        @JvmField
        var sInverseTransformAllowed = true
    }

    /**
     * Only touch-up acts; down and move do nothing.
     */
    override fun onStickerTouchDown(stickerView: StickerView?, e: MotionEvent?) {
    }

    override fun onStickerTouchMove(stickerView: StickerView, e: MotionEvent) {
    }

    private fun onStickerDrag(stickerView: StickerView?, e: MotionEvent?) {
    }

    private fun onStickerRelease(stickerView: StickerView?, e: MotionEvent?) {
    }

    /**
     * Every touch-up ends in showLayerMenu.
     */
    override fun onStickerTouchUp(stickerView: StickerView, e: MotionEvent?) {
        showLayerMenu(stickerView, e)
    }

    /**
     * Kind 2 only sends the sticker back and shows no menu. Every other kind always lists the
     * items 1001 and 1002, adds 1004 for a text sticker and 1005 for a bitmap sticker, so a
     * sticker of another type gets two entries.
     */
    fun showLayerMenu(stickerView: StickerView, e: MotionEvent?) {
        when (kind) {
            2 -> {
                stickerView.sendBack()
            }
            else -> {
                val menus: MutableList<PowerMenuItem> = ArrayList<PowerMenuItem>()
                menus.add(PowerMenuItem("Bring layer forward", R.drawable.ic_bring_layer_front, 1001))
                menus.add(PowerMenuItem("Move layer back", R.drawable.ic_move_layer_back, 1002))

                if (stickerView.currentSticker is TextSticker) {
                    menus.add(PowerMenuItem("Edit text", R.drawable.ic_sticker_edit, 1004))
                }
                if (stickerView.currentSticker is BitmapSticker) {
                    menus.add(PowerMenuItem("Edit this image", R.drawable.ic_outline_auto_awesome, 1005))
                }

                val width: Int
                val height: Int
                // Below Android 11 the size comes from the display metrics. From Android 11 on it
                // is the window bounds minus the system-bar insets: bounds 1080×2400 with a top
                // inset of 80 and a bottom inset of 120 give 1080×2200. Both paths cast the
                // context to Activity and throw if it is not one.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    val displayMetrics = DisplayMetrics()
                    (stickerView.context as Activity)
                        .windowManager
                        .defaultDisplay.getMetrics(displayMetrics)
                    width = displayMetrics.widthPixels
                    height = displayMetrics.heightPixels
                } else {
                    val windowMetrics: WindowMetrics = (stickerView.context as Activity).windowManager.currentWindowMetrics
                    val insets: Insets = windowMetrics.windowInsets
                        .getInsetsIgnoringVisibility(
                            WindowInsets.Type.systemBars()
                        )
                    width = windowMetrics.bounds.width() - insets.left - insets.right
                    height = windowMetrics.bounds.height() - insets.top - insets.bottom
                }

                val powerMenuBuilder = PowerMenuBuilder(stickerView.context)
                powerMenuBuilder.items.addAll(menus)
                powerMenuBuilder.dismissOnSelect = true
                powerMenuBuilder.textSize = 3
                powerMenuBuilder.menuRadius = 10.0f
                powerMenuBuilder.menuShadow = 10.0f
                powerMenuBuilder.iconSize = 24
                powerMenuBuilder.dividerHeight = 1
                // Half the usable width, for example 540 for a width of 1080.
                powerMenuBuilder.width = width / 2
                powerMenuBuilder.divider = ColorDrawable(ContextCompat.getColor(stickerView.context, android.R.color.black))
                powerMenuBuilder.textColor = ContextCompat.getColor(stickerView.context, android.R.color.black)
                powerMenuBuilder.gravity = Gravity.LEFT
                powerMenuBuilder.selectionCallback = MenuDismissListener<Any?>(stickerView, 2)
                val powerMenu = powerMenuBuilder.build()

                // The full width and height are passed as the position. A BadTokenException,
                // thrown when the window token is no longer valid, is swallowed, so the touch then
                // simply shows no menu.
                try {
                    powerMenu.showAtLocation(stickerView, width, height)
                } catch (ignored: WindowManager.BadTokenException) {}
            }
        }
    }
}
