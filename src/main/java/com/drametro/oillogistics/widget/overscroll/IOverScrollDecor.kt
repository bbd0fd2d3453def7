package com.drametro.oillogistics.widget.overscroll

import android.view.View

/**
 * Contract for an over-scroll effect that wraps a view. The state is a plain Int, and listeners
 * receive this decor as the source.
 */
interface IOverScrollDecor {

    /**
     * <p>Detach the over-scroll effect from the wrapped view.</p>
     */
    fun detach()

    /**
     * @return The wrapped view.
     */
    fun getView(): View

    /**
     * <p>Get current over-scroll state.</p>
     *
     * @return Current over-scroll state.
     */
    fun getCurrentState(): Int

    /**
     * <p>Set the update listener.</p>
     *
     * @see IOverScrollUpdateListener
     */
    fun setOverScrollUpdateListener(listener: IOverScrollUpdateListener)

    /**
     * <p>Set the state listener.</p>
     *
     * @see IOverScrollStateListener
     */
    fun setOverScrollStateListener(listener: IOverScrollStateListener)

}
