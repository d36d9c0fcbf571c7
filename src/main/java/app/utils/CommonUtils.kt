/*
 * Gathers helpers exposed to Java as static members: resource and URI checks, attribute arrays,
 * list and array building, and primitive class boxing. Both array copiers size their output from
 * the collection's reported size, then follow the iterator, trimming when it ends early and
 * growing by about half when it yields more. The object also implements j1_2 and o2_2 through its
 * two overrides.
 */
package app.utils

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import b5.j1_2
import b5.n1_2
import b5.s0_2
import c5.mb
import com.syvatro.invitationcardmaker.greetingcards.R
import h5.a4_2
import h5.o2_2
import h5.q2_2
import java.util.Collections
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import o4.l_2

object CommonUtils : j1_2, o2_2 {

    @JvmField
    val lock = c1.a_2()

    /**
     * Looks up the "google_app_id" string resource in the given package,
     * or in the package resolved from the context when none is given.
     */
    @JvmStatic
    fun getGoogleAppId(context: Context, packageName: String?): String? {
        l_2.h(context)
        val res = context.resources
        // getIdentifier returns 0 when the package has no such string resource, which skips
        // straight to the null result.
        val resourceId = res.getIdentifier(
            "google_app_id", "string",
            if (TextUtils.isEmpty(packageName)) a4_2.a(context) else packageName
        )
        if (resourceId != 0) {
            try {
                return res.getString(resourceId)
            } catch (e: Resources.NotFoundException) {
                // do nothing
            }
        }
        return null
    }

    /**
     * Read as a styleable set, each attribute's position here is its index in the resulting
     * TypedArray, so reordering entries shifts every lookup.
     */
    @JvmField
    val pickerAttrs =
        intArrayOf(
            R.attr.alphaSlider, R.attr.alphaSliderView, R.attr.border, R.attr.density,
            R.attr.initialColor, R.attr.lightnessSlider, R.attr.lightnessSliderView, R.attr.pickerButtonCancel,
            R.attr.pickerButtonOk, R.attr.pickerColorEdit, R.attr.pickerColorEditTextColor, R.attr.pickerTitle,
            R.attr.wheelType
        )

    @JvmField
    val verticalOrientationAttrs = intArrayOf(R.attr.inVerticalOrientation)

    @JvmStatic
    fun isMediaContentUri(uri: Uri?): Boolean {
        // Needs both the content scheme and exactly the media authority; other providers, file
        // URIs and null all return false.
        return uri != null && "content" == uri!!.getScheme() && "media" == uri!!.getAuthority()
    }

    @JvmField
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    @JvmStatic
    fun singletonListOf(element: Any?): List<Any?> = Collections.singletonList(element)

    /**
     * A non-empty vararg is wrapped as a list view over its array, not copied; no arguments yields
     * the shared empty list.
     */
    @JvmStatic
    fun asList2(vararg elements: Any?): List<Any?> =
        if (elements.isNotEmpty()) elements.asList() else emptyList()

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        // The reported size only sizes the first array; the iterator decides the final length, so
        // a collection resized during reading still yields every returned element.
        val size = collection.size
        if (size == 0) return EMPTY_ARRAY
        val iterator = collection.iterator()
        if (!iterator.hasNext()) return EMPTY_ARRAY
        var result = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                // check if more elements appeared
                if (!iterator.hasNext()) {
                    return result
                }
                // elements count exceeded original collection size - resize
                var newSize = (result.size * 3 + 1) ushr 1
                // A wrapped multiply is clamped to Integer.MAX_VALUE - 2; an array already at that
                // size cannot grow.
                if (newSize <= result.size) {
                    // integer overflow
                    if (result.size >= Integer.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Integer.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else {
                // Iterator ended early: size 5 with 3 elements returns a 3-slot copy.
                if (!iterator.hasNext()) return result.copyOf(i)
            }
        }
    }

    /**
     * Copies the collection into the given array when it fits, otherwise into a new array
     * of the same component type; a slot after the last element is set to null.
     */
    @JvmStatic
    fun copyToArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }

        @Suppress("UNCHECKED_CAST")
        var result = if (size <= array.size) {
            array
        } else {
            // The replacement keeps the caller's component type, so a String array stays a String
            // array.
            java.lang.reflect.Array.newInstance(array.javaClass.getComponentType(), size) as Array<Any?>
        }

        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                // check if more elements appeared
                if (!iterator.hasNext()) {
                    return result
                }
                // elements count exceeded original collection size - resize
                var newSize = (result.size * 3 + 1) ushr 1
                if (newSize <= result.size) {
                    // integer overflow
                    if (result.size >= Integer.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Integer.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else {
                if (!iterator.hasNext()) {
                    // Only slot i is cleared as an end marker: 3 elements in a 5-slot array null
                    // slot 3 and leave slot 4; an exact fit returns above with no marker.
                    if (result === array) {
                        array[i] = null
                        return array
                    } else {
                        return result.copyOf(i)
                    }
                }
            }
        }
    }

    /**
     * Returns the value paired with the first name equal to [value], or null.
     */
    @JvmStatic
    fun namedValue(value: String?, names: Array<String?>, values: Array<String>): String? {
        // Pairs match by index up to the shorter array; the first match wins, so names a, b, a
        // with values 1, 2, 3 and value a give 1.
        val size = Math.min(names.size, values.size)
        for (i in 0 until size) {
            val name = names[i]
            if ((value == null && name == null) || (value != null && value == name)) return values[i]
        }
        return null
    }

    override fun zzb(): Any? {
        val value = s0_2.b
        t4.a_2.o(value)
        return n1_2(value)
    }

    override fun zza_3(): Any? {
        q2_2.a
        return mb.d.zza_5().zzc()
    }

    @JvmStatic
    fun KClass<*>.toBoxedClass(): Class<*> {
        var clazz: Class<*> = (this as ClassBasedDeclarationContainer).jClass

        if (clazz.isPrimitive) {
            // Primitives map to wrappers by name: Int::class resolves to int and returns
            // java.lang.Integer; other classes return unchanged.
            val boxedType = when (clazz.getName()) {
                "byte" -> Byte::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "boolean" -> Boolean::class.javaObjectType
                "void" -> Void::class.javaObjectType
                else -> clazz
            }

            clazz = boxedType
        }
        return clazz
    }
}
