package com.drametro.oillogistics.event;

/**
 * @describe 描述  更新运单
 */
public class WayBillEvent {
}
