package com.drametro.oillogistics.event;

/**
 * @describe 描述  切换车辆 承运
 */
public class ChangeCarEvent {
}
