package com.drametro.oillogistics.event;

/**
 * @describe 描述  绑定
 */
public class OilCardBindEvent {
}
