package com.drametro.oillogistics.event;

/**
 * @describe 描述  加油卡通知
 */
public class OilCardEvent {
}
