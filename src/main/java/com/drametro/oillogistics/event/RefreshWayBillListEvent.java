package com.drametro.oillogistics.event;

/**
 * @describe 描述 运单列表刷新事件
 */
public class RefreshWayBillListEvent {
}
