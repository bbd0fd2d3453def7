package com.drametro.oillogistics.event;

/**
 * @describe 描述  银行卡活体认证通知
 */
public class BankFaceAuthEvent {
}
