// Stand-in for JPush's custom message model (cn.jpush.android.api.CustomMessage); nothing sends one here.
package cn.jpush.android.api;

public class CustomMessage {
}
