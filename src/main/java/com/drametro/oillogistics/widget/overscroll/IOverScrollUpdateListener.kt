package com.drametro.oillogistics.widget.overscroll

/**
 * Called while the effect moves. Offset may be negative, so it cannot be assumed positive.
 */
interface IOverScrollUpdateListener {

    /**
     * <p>Called when over-scroll effect updated.</p>
     *
     * @param decor The decorator used to listen.
     * @param state Current over-scroll state.
     * @param offset Over-scroll offset (can be negative).
     */
    fun onOverScrollUpdate(decor: IOverScrollDecor, state: Int, offset: Float)

}
