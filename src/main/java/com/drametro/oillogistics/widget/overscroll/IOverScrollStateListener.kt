package com.drametro.oillogistics.widget.overscroll

/**
 * Notified on each state transition with both the previous and the new state.
 */
interface IOverScrollStateListener {

    /**
     * <p>Called when over-scroll state changed.</p>
     *
     * @param decor The decorator used to listen.
     * @param oldState The previous state.
     * @param newState The new (current) state.
     */
    fun onOverScrollStateChange(decor: IOverScrollDecor, oldState: Int, newState: Int)

}
