// Stand-in for ShareSDK's WechatFavorite platform name (cn.sharesdk.wechat.favorite.WechatFavorite).
package cn.sharesdk.wechat.favorite;

public class WechatFavorite {

    public static final String NAME = "WechatFavorite";
}
