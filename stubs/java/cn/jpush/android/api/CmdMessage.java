// Stand-in for JPush's command result model (cn.jpush.android.api.CmdMessage); nothing sends one here.
package cn.jpush.android.api;

public class CmdMessage {
}
