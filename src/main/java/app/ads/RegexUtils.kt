/*
 * Builds a Regex from this string with no option, a set of options or one option. An invalid
 * pattern throws PatternSyntaxException, and each call compiles a new pattern.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads

import kotlin.internal.InlineOnly

@Suppress("NOTHING_TO_INLINE")
@InlineOnly
public inline fun String.toRegex(): Regex = Regex(this)

@Suppress("NOTHING_TO_INLINE")
@InlineOnly
public inline fun String.toRegex(options: Set<RegexOption>): Regex = Regex(this, options)

@Suppress("NOTHING_TO_INLINE")
@InlineOnly
public inline fun String.toRegex(option: RegexOption): Regex = Regex(this, option)
