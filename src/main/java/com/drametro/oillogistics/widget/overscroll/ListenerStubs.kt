package com.drametro.oillogistics.widget.overscroll

/**
 * No-op listeners nested in an interface. Neither class is open, so they cannot be subclassed to
 * override a single method. Use them as-is when no reaction is wanted.
 */
interface ListenerStubs {

    /**
     * <p>Base update listener.</p>
     */
    class OverScrollUpdateListenerStub : IOverScrollUpdateListener {

        /**
         * <p>Simple [IOverScrollUpdateListener], do nothing.</p>
         *
         * @param decor The decorator used to listen.
         * @param state Current state.
         * @param offset Over-scroll offset.
         */
        override fun onOverScrollUpdate(decor: IOverScrollDecor, state: Int, offset: Float) {}

    }

    /**
     * <p>Base state listener.</p>
     */
    class OverScrollStateListenerStub : IOverScrollStateListener {

        /**
         * <p>Simple [IOverScrollStateListener], do nothing.</p>
         *
         * @param decor The decorator used to listen.
         * @param oldState The previous state.
         * @param newState The new (current) state.
         */
        override fun onOverScrollStateChange(decor: IOverScrollDecor, oldState: Int, newState: Int) {}

    }

}
