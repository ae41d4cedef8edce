/*
 * Declares public top-level functions in kotlin.collections, each passing its arguments unchanged
 * to a same-named function in ArraysKt___ArraysKt or ArraysKt___ArraysJvmKt and returning that
 * result. JvmName sets the JVM class to kotlin.collections.ArraysKt, so Java callers see these as
 * static methods of that class. Nothing here holds state or checks input, so empty arrays, nulls
 * or out-of-range numbers meet whatever the target does.
 */
@file:JvmName("ArraysKt")

package kotlin.collections

/**
 * A and L share the shape IntArray and Int to Int, as B and M do for LongArray, D and N for
 * ShortArray, and J and y for ByteArray. The distinct names let each pair reach a different
 * target.
 */
public fun A(array: IntArray, element: Int): Int { return ArraysKt___ArraysKt.A(array, element) }
public fun B(array: LongArray, element: Long): Int { return ArraysKt___ArraysKt.B(array, element) }
public fun C(array: Array<Any?>, element: Any?): Int { return ArraysKt___ArraysKt.C(array, element) }
public fun D(array: ShortArray, element: Short): Int { return ArraysKt___ArraysKt.D(array, element) }
public fun G(array: Array<Any?>?, appendable: Appendable?, first: CharSequence?, second: CharSequence?, third: CharSequence?, number: Int, fourth: CharSequence?, function: Function1<*, *>?, mask: Int, marker: Any?): Appendable? { return ArraysKt___ArraysKt.G(array, appendable, first, second, third, number, fourth, function, mask, marker) }
public fun I(array: Array<Any?>?, first: CharSequence?, second: CharSequence?, third: CharSequence?, number: Int, fourth: CharSequence?, function: Function1<*, *>?, mask: Int, marker: Any?): String? { return ArraysKt___ArraysKt.I(array, first, second, third, number, fourth, function, mask, marker) }
public fun J(array: ByteArray, element: Byte): Int { return ArraysKt___ArraysKt.J(array, element) }
public fun L(array: IntArray, element: Int): Int { return ArraysKt___ArraysKt.L(array, element) }
public fun M(array: LongArray, element: Long): Int { return ArraysKt___ArraysKt.M(array, element) }
public fun N(array: ShortArray, element: Short): Int { return ArraysKt___ArraysKt.N(array, element) }
public fun P(array: Array<Any?>): Array<Any?> { return ArraysKt___ArraysKt.P(array) }
public fun Q(array: CharArray): Char { return ArraysKt___ArraysKt.Q(array) }
public fun R(array: Array<Any?>): Any? { return ArraysKt___ArraysKt.R(array) }
public fun U(array: Array<Any?>): List<*> { return ArraysKt___ArraysKt.U(array) }
/**
 * c through k target ArraysKt___ArraysJvmKt; every other function here targets
 * ArraysKt___ArraysKt.
 */
public fun c(array: Array<Any?>): List<*> { return ArraysKt___ArraysJvmKt.c(array) }
public fun d(array: Array<Any?>, other: Array<Any?>, first: Int, second: Int, third: Int): Array<Any?> { return ArraysKt___ArraysJvmKt.d(array, other, first, second, third) }
public fun e(array: Array<Any?>?, other: Array<Any?>?, first: Int, second: Int, third: Int, mask: Int, marker: Any?): Array<Any?>? { return ArraysKt___ArraysJvmKt.e(array, other, first, second, third, mask, marker) }
public fun f(array: Array<Any?>, first: Int, second: Int): Array<Any?> { return ArraysKt___ArraysJvmKt.f(array, first, second) }
/**
 * g, h and i return nothing, so a call has only the target's side effects.
 */
public fun g(array: IntArray, element: Int, first: Int, second: Int) { ArraysKt___ArraysJvmKt.g(array, element, first, second) }
public fun h(array: Array<Any?>, element: Any?, first: Int, second: Int) { ArraysKt___ArraysJvmKt.h(array, element, first, second) }
public fun i(array: Array<Any?>?, element: Any?, first: Int, second: Int, mask: Int, marker: Any?) { ArraysKt___ArraysJvmKt.i(array, element, first, second, mask, marker) }
public fun j(array: Array<Any?>, element: Any?): Array<Any?> { return ArraysKt___ArraysJvmKt.j(array, element) }
public fun k(array: Array<Any?>, other: Array<Any?>): Array<Any?> { return ArraysKt___ArraysJvmKt.k(array, other) }
public fun m(array: Array<Any?>): Sequence<*> { return ArraysKt___ArraysKt.m(array) }
/**
 * n through s return a Boolean, one per element type: ByteArray, CharArray, IntArray, LongArray,
 * Array and ShortArray.
 */
public fun n(array: ByteArray, element: Byte): Boolean { return ArraysKt___ArraysKt.n(array, element) }
public fun o(array: CharArray, element: Char): Boolean { return ArraysKt___ArraysKt.o(array, element) }
public fun p(array: IntArray, element: Int): Boolean { return ArraysKt___ArraysKt.p(array, element) }
public fun q(array: LongArray, element: Long): Boolean { return ArraysKt___ArraysKt.q(array, element) }
public fun r(array: Array<Any?>, element: Any?): Boolean { return ArraysKt___ArraysKt.r(array, element) }
public fun s(array: ShortArray, element: Short): Boolean { return ArraysKt___ArraysKt.s(array, element) }
public fun u(array: Array<Any?>): List<*> { return ArraysKt___ArraysKt.u(array) }
public fun x(array: Array<Any?>, number: Int): Any? { return ArraysKt___ArraysKt.x(array, number) }
public fun y(array: ByteArray, element: Byte): Int { return ArraysKt___ArraysKt.y(array, element) }
