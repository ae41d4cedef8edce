/*
 * Declares public top-level functions in kotlin.collections, each passing its arguments straight
 * to a same-named function in one of seven classes and returning that result. JvmName makes the
 * JVM class kotlin.collections.CollectionsKt, so Java callers see these as static methods of that
 * class. The targets are CollectionsKt___CollectionsKt, CollectionsKt__CollectionsKt,
 * CollectionsKt__CollectionsJVMKt, CollectionsKt__MutableCollectionsKt,
 * CollectionsKt__MutableCollectionsJVMKt, CollectionsKt__IterablesKt and
 * CollectionsKt__IteratorsJVMKt. Nothing here holds state or checks input, so empty, null or
 * out-of-range values meet whatever the target does.
 */
@file:JvmName("CollectionsKt")

package kotlin.collections

import java.util.Enumeration

/**
 * A, u, v, y and z target CollectionsKt__MutableCollectionsKt.
 */
public fun A(list: List<*>): Any? { return CollectionsKt__MutableCollectionsKt.A(list) }
/**
 * Every uppercase name from H to Z, and each name made of a letter plus 0, targets
 * CollectionsKt___CollectionsKt.
 */
public fun H(iterable: Iterable<*>): Sequence<*> { return CollectionsKt___CollectionsKt.H(iterable) }
public fun I(iterable: Iterable<*>, element: Any?): Boolean { return CollectionsKt___CollectionsKt.I(iterable, element) }
public fun J(iterable: Iterable<*>, number: Int): List<*> { return CollectionsKt___CollectionsKt.J(iterable, number) }
public fun K(iterable: Iterable<*>): List<*> { return CollectionsKt___CollectionsKt.K(iterable) }
public fun N(list: List<*>): Any? { return CollectionsKt___CollectionsKt.N(list) }
public fun O(list: List<*>): Any? { return CollectionsKt___CollectionsKt.O(list) }
public fun P(list: List<*>, number: Int): Any? { return CollectionsKt___CollectionsKt.P(list, number) }
public fun R(iterable: Iterable<*>, other: Iterable<*>): Set<*> { return CollectionsKt___CollectionsKt.R(iterable, other) }
/**
 * T and V forward their nullable arguments, the Int mask and the marker untouched. T gives back
 * the target's Appendable and V its String, either of which may be null.
 */
public fun T(iterable: Iterable<*>?, appendable: Appendable?, first: CharSequence?, second: CharSequence?, third: CharSequence?, number: Int, fourth: CharSequence?, function: Function1<*, *>?, mask: Int, marker: Any?): Appendable? { return CollectionsKt___CollectionsKt.T(iterable, appendable, first, second, third, number, fourth, function, mask, marker) }
public fun V(iterable: Iterable<*>?, first: CharSequence?, second: CharSequence?, third: CharSequence?, number: Int, fourth: CharSequence?, function: Function1<*, *>?, mask: Int, marker: Any?): String? { return CollectionsKt___CollectionsKt.V(iterable, first, second, third, number, fourth, function, mask, marker) }
public fun X(list: List<*>): Any? { return CollectionsKt___CollectionsKt.X(list) }
public fun Y(list: List<*>): Any? { return CollectionsKt___CollectionsKt.Y(list) }
public fun Z(iterable: Iterable<*>): Comparable<*>? { return CollectionsKt___CollectionsKt.Z(iterable) }
/**
 * a, c, d and e target CollectionsKt__CollectionsJVMKt. c takes nothing and d takes only an Int,
 * so their List comes wholly from the target.
 */
public fun a(list: List<*>): List<*> { return CollectionsKt__CollectionsJVMKt.a(list) }
public fun a0(iterable: Iterable<*>, other: Iterable<*>): List<*> { return CollectionsKt___CollectionsKt.a0(iterable, other) }
public fun b0(iterable: Iterable<*>, element: Any?): List<*> { return CollectionsKt___CollectionsKt.b0(iterable, element) }
public fun c(): List<*> { return CollectionsKt__CollectionsJVMKt.c() }
public fun c0(collection: Collection<*>, iterable: Iterable<*>): List<*> { return CollectionsKt___CollectionsKt.c0(collection, iterable) }
public fun d(number: Int): List<*> { return CollectionsKt__CollectionsJVMKt.d(number) }
public fun d0(iterable: Iterable<*>): List<*> { return CollectionsKt___CollectionsKt.d0(iterable) }
public fun e(element: Any?): List<*> { return CollectionsKt__CollectionsJVMKt.e(element) }
public fun e0(iterable: Iterable<*>): Any? { return CollectionsKt___CollectionsKt.e0(iterable) }
/**
 * The spread operator hands elements on as the target's vararg array; without it the whole array
 * would arrive as a single element. k and m do the same.
 */
public fun f(vararg elements: Any?): ArrayList<*> { return CollectionsKt__CollectionsKt.f(*elements) }
public fun g0(list: List<*>): Any? { return CollectionsKt___CollectionsKt.g0(list) }
/**
 * f, h, i, j, k, l, m, n, o and p target CollectionsKt__CollectionsKt.
 */
public fun h(): List<*> { return CollectionsKt__CollectionsKt.h() }
public fun h0(iterable: Iterable<*>, comparator: Comparator<*>): List<*> { return CollectionsKt___CollectionsKt.h0(iterable, comparator) }
/**
 * i is the only function here that returns an IntRange.
 */
public fun i(collection: Collection<*>): IntRange { return CollectionsKt__CollectionsKt.i(collection) }
public fun i0(iterable: Iterable<*>, number: Int): List<*> { return CollectionsKt___CollectionsKt.i0(iterable, number) }
public fun j(list: List<*>): Int { return CollectionsKt__CollectionsKt.j(list) }
public fun k(vararg elements: Any?): List<*> { return CollectionsKt__CollectionsKt.k(*elements) }
public fun l(element: Any?): List<*> { return CollectionsKt__CollectionsKt.l(element) }
public fun l0(iterable: Iterable<*>): List<*> { return CollectionsKt___CollectionsKt.l0(iterable) }
public fun m(vararg elements: Any?): List<*> { return CollectionsKt__CollectionsKt.m(*elements) }
public fun n(list: List<*>): List<*> { return CollectionsKt__CollectionsKt.n(list) }
public fun n0(collection: Collection<*>): List<*> { return CollectionsKt___CollectionsKt.n0(collection) }
/**
 * o and p take no arguments and return nothing, so a call has only the target's side effects.
 */
public fun o() { CollectionsKt__CollectionsKt.o() }
public fun p() { CollectionsKt__CollectionsKt.p() }
public fun p0(iterable: Iterable<*>): Set<*> { return CollectionsKt___CollectionsKt.p0(iterable) }
/**
 * q alone targets CollectionsKt__IterablesKt, and r alone targets CollectionsKt__IteratorsJVMKt,
 * taking a java.util.Enumeration and returning an Iterator.
 */
public fun q(iterable: Iterable<*>, number: Int): Int { return CollectionsKt__IterablesKt.q(iterable, number) }
public fun q0(iterable: Iterable<*>, other: Iterable<*>): List<*> { return CollectionsKt___CollectionsKt.q0(iterable, other) }
public fun r(enumeration: Enumeration<*>): Iterator<*> { return CollectionsKt__IteratorsJVMKt.r(enumeration) }
/**
 * s and t take a List and return nothing, and t also takes a Comparator; both target
 * CollectionsKt__MutableCollectionsJVMKt.
 */
public fun s(list: List<*>) { CollectionsKt__MutableCollectionsJVMKt.s(list) }
public fun t(list: List<*>, comparator: Comparator<*>) { CollectionsKt__MutableCollectionsJVMKt.t(list, comparator) }
public fun u(collection: Collection<*>, iterable: Iterable<*>): Boolean { return CollectionsKt__MutableCollectionsKt.u(collection, iterable) }
public fun v(collection: Collection<*>, array: Array<Any?>): Boolean { return CollectionsKt__MutableCollectionsKt.v(collection, array) }
public fun y(list: List<*>, function: Function1<*, *>): Boolean { return CollectionsKt__MutableCollectionsKt.y(list, function) }
public fun z(list: List<*>): Any? { return CollectionsKt__MutableCollectionsKt.z(list) }
