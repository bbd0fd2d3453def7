// Stand-in for Baidu face's init callback (com.baidu.idl.face.api.manager.LogicInitCallback).
package com.baidu.idl.face.api.manager;

public interface LogicInitCallback {

    void onCallback(int resultCode, String resultMsg);
}
