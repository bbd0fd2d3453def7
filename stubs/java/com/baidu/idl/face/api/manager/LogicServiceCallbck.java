// Stand-in for Baidu face's result callback (com.baidu.idl.face.api.manager.LogicServiceCallbck).
package com.baidu.idl.face.api.manager;

import java.util.Map;

public interface LogicServiceCallbck {

    void onCallback(int resultCode, Map<String, Object> resultMap);
}
