/*
 * Subclasses the SDK's common service and adds no behaviour of its own.
 */
package com.drametro.oillogistics.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
