package com.drametro.oillogistics.event;

/**
 * position is the picture chosen as the main one.
 */
public class ImgEvent {

    private int position;

    public ImgEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
