/*
 * Makes one view follow a drag along one axis at a third of the finger's travel and animate back
 * to zero over 300 ms on release. The decorator is the view's touch listener; it measures each
 * move from the down point and tells the listeners, stubs until replaced, of every state change
 * and offset. detach removes the listener and zeroes both translations.
 */
package com.drametro.oillogistics.widget.overscroll

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Elastic over-scroll for views that do not scroll themselves: a drag moves the view at a third
 * of the finger's distance and it springs back on release.
 */
object OverScrollDecoratorHelper {

    const val ORIENTATION_VERTICAL = 0
    const val ORIENTATION_HORIZONTAL = 1

    const val STATE_IDLE = 0
    const val STATE_DRAG_START_SIDE = 1
    const val STATE_DRAG_END_SIDE = 2
    const val STATE_BOUNCE_BACK = 3

    @JvmStatic
    fun setUpStaticOverScroll(view: View, orientation: Int): IOverScrollDecor {
        // Any orientation other than ORIENTATION_HORIZONTAL means vertical.
        return StaticOverScrollDecor(view, orientation == ORIENTATION_HORIZONTAL)
    }

    private class StaticOverScrollDecor(private val target: View, private val horizontal: Boolean) :
        IOverScrollDecor, View.OnTouchListener {

        private var state = STATE_IDLE
        /**
         * Raw coordinate of the last ACTION_DOWN; every move's offset is taken from it.
         */
        private var start = 0f
        private var updateListener: IOverScrollUpdateListener = ListenerStubs.OverScrollUpdateListenerStub()
        private var stateListener: IOverScrollStateListener = ListenerStubs.OverScrollStateListenerStub()

        init {
            // onTouch returns true for DOWN, MOVE, UP and CANCEL, so while this listener is set
            // the view's own onTouchEvent does not run.
            target.setOnTouchListener(this)
            target.overScrollMode = View.OVER_SCROLL_NEVER
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Raw screen coordinates keep the finger's distance independent of the translation
            // applied to the view itself.
            val pos = if (horizontal) event.rawX else event.rawY
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    start = pos
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    // Example: 90 px past the down point gives 30 and STATE_DRAG_START_SIDE; 90 px
                    // back gives -30 and STATE_DRAG_END_SIDE; zero counts as the start side.
                    val offset = (pos - start) / 3f
                    setState(if (offset >= 0) STATE_DRAG_START_SIDE else STATE_DRAG_END_SIDE)
                    translate(offset)
                    return true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    setState(STATE_BOUNCE_BACK)
                    val animator = target.animate().setDuration(300)
                    if (horizontal) animator.translationX(0f) else animator.translationY(0f)
                    // While the view animates back, the update listener hears each shrinking
                    // offset under STATE_BOUNCE_BACK.
                    animator.setUpdateListener {
                        updateListener.onOverScrollUpdate(this, state, currentOffset())
                    }
                    animator.withEndAction { setState(STATE_IDLE) }.start()
                    return true
                }
            }
            return false
        }

        private fun currentOffset(): Float = if (horizontal) target.translationX else target.translationY

        private fun translate(offset: Float) {
            if (horizontal) target.translationX = offset else target.translationY = offset
            updateListener.onOverScrollUpdate(this, state, offset)
        }

        private fun setState(newState: Int) {
            // Repeated moves in one direction raise no further state callbacks.
            if (newState == state) return
            val old = state
            state = newState
            stateListener.onOverScrollStateChange(this, old, newState)
        }

        override fun detach() {
            target.setOnTouchListener(null)
            target.translationX = 0f
            target.translationY = 0f
        }

        override fun getView(): View = target

        override fun getCurrentState(): Int = state

        override fun setOverScrollUpdateListener(listener: IOverScrollUpdateListener) {
            updateListener = listener
        }

        override fun setOverScrollStateListener(listener: IOverScrollStateListener) {
            stateListener = listener
        }
    }
}
