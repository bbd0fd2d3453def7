/*
 * Builds a ternary chain: yes or no wraps the block's result in Success when the condition
 * matches, and otherwise unwraps that result or runs its fallback.
 */
package com.drametro.oillogistics.ext

inline infix fun <T> Boolean.yes(block: () -> T): BooleanExt<T> {
    return when (this) {
        true -> Success(block())
        else -> OtherWise
    }
}

inline infix fun <T> Boolean.no(block: () -> T): BooleanExt<T> {
    return when (this) {
        true -> OtherWise
        else -> Success(block())
    }
}

inline infix fun <T> BooleanExt<T>.otherwise(block: () -> T): T {
    return when (this) {
        is Success -> this.data
        OtherWise -> block()
    }
}
