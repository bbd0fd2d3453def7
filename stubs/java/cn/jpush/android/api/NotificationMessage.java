// Stand-in for JPush's notification model (cn.jpush.android.api.NotificationMessage).
package cn.jpush.android.api;

/**
 * Just two fields; JPush's model has more.
 */
public class NotificationMessage {

    public String notificationTitle;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationTitle='" + notificationTitle
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
