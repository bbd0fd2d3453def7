// Stand-in for ShareSDK's QQ platform name (cn.sharesdk.tencent.qq.QQ).
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
