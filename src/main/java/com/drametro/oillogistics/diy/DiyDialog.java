/*
 * Builds the app's modal choices as platform AlertDialogs and turns each button or list pick into
 * a call on a small listener interface. Every dialog except the account type one goes through
 * show, which first closes the dialog it last opened, so at most one of these is on screen and
 * dismissDialog can close it from anywhere. Each AlertDialog click handler dismisses before
 * calling back, and a null listener only closes the dialog. The share choosers resolve a relative
 * link against SHARE_HOST, then shareTo picks the MyShareFriend channel from the clicked row's
 * index and reports success through ShareListener.
 */
package com.drametro.oillogistics.diy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.dialog.MyBaseDialog;
import com.drametro.oillogistics.utils.MyShareFriend;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

/**
 * The app's stock dialogs: confirmations, notices, share and picture-source choosers. The last
 * dialog shown is kept so dismissDialog can close it.
 */
public class DiyDialog {

    /** Applets path meaning "share the plain link, not a mini-program page". */
    public static final String NOT_SHARE_APPLETS = "not_share_applets";
    /** Share paths ("/share/freight?id=1") are pages of this site. */
    public static final String SHARE_HOST = "https://www.freight-app.example";

    /**
     * The one dialog opened through show and not yet dismissed, or null. It is static, so it is
     * shared across every screen that uses these helpers.
     */
    private static Dialog currentDialog;

    public interface HintTweBtnListener {
        void confirm();
    }

    public interface TweBtnListener {
        void confirm();

        void cancel();
    }

    public interface ShareListener {
        void friend();

        void circle();

        void qq();
    }

    public interface PicListener {
        void bigImg();

        void takeCamera();

        void takePic();
    }

    public interface ShowMoreListener {
        void showshare();

        void showdelete();
    }

    public interface TimeListener {
        void anyTime();

        void chooseTime();
    }

    public interface selectTypeListener {
        void selectType(String text, int type);
    }

    /**
     * Closes the previous dialog before recording and showing the new one, so opening a second
     * dialog never leaves the first one on screen.
     */
    private static Dialog show(Dialog dialog) {
        dismissDialog();
        currentDialog = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // A dialog that closes after a newer one has been shown must not clear the newer
                // one, so only the dialog still recorded is forgotten.
                if (currentDialog == d) {
                    currentDialog = null;
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Can be called at any time, even when nothing is showing. A dialog that is already hidden is
     * not dismissed again, but the reference is still dropped.
     */
    public static void dismissDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            // The catch stops a failed dismiss, for example when the dialog's activity window is
            // already gone, from reaching the caller.
            try {
                currentDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        currentDialog = null;
    }

    /**
     * Shared handler for a button that closes the dialog and then calls confirm. A null listener
     * turns it into a plain close button.
     */
    private static DialogInterface.OnClickListener confirmOf(final HintTweBtnListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissing first means a callback that opens another dialog starts after this
                // one is already closing, and show will not try to close this one a second time.
                dialog.dismiss();
                if (listener != null) {
                    listener.confirm();
                }
            }
        };
    }

    private static DialogInterface.OnClickListener dismissOnly() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
    }

    /** Message with 取消 / 确定; only 确定 calls the listener. */
    public static void hintTweBtnDialog(Context context, String msg, HintTweBtnListener listener) {
        hintTweBtnDialog(context, msg, "取消", "确定", listener);
    }

    /** Message with a dismissing left button and a confirming right button. */
    public static void hintTweBtnDialog(Context context, String msg, String leftText, String rightText,
                                        HintTweBtnListener listener) {
        // Left at the builder's default, this dialog is cancelable, so the back key or a touch
        // outside closes it without calling the listener.
        show(new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(leftText, dismissOnly())
                .setPositiveButton(rightText, confirmOf(listener))
                .create());
    }

    /** Like hintTweBtnDialog, with a listener for the left button too. */
    public static void loginTweBtnDialog(Context context, String msg, String leftText, String rightText,
                                         HintTweBtnListener confirmListener, final HintTweBtnListener cancelListener) {
        // With cancelable false, back and outside touches are ignored, so the user has to press
        // one of the two buttons and one of the two listeners always runs; either listener may be
        // null.
        show(new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton(leftText, confirmOf(cancelListener))
                .setPositiveButton(rightText, confirmOf(confirmListener))
                .create());
    }

    /** A notice with a single button. */
    public static void oneBtnDialog(Context context, String msg, String btnText, HintTweBtnListener listener) {
        // Not cancelable, so the single button is the only way out and the listener runs on every
        // close, unless the listener is null.
        show(new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(btnText, confirmOf(listener))
                .create());
    }

    /** A titled notice with a single button. */
    public static void OrderPriceTipDialog(Context context, String title, String content, String btnText,
                                           HintTweBtnListener listener) {
        // Unlike oneBtnDialog this one stays cancelable, so it can close without the listener
        // being called.
        show(new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(btnText, confirmOf(listener))
                .create());
    }

    /** Leave-the-order dialog: the left button ("确认离开") confirms, the right one stays. */
    public static void orderViewDialog(Context context, String msg, String leftText, String rightText,
                                       HintTweBtnListener listener) {
        // Here the roles are swapped from hintTweBtnDialog: the negative button carries the
        // listener and the positive one only closes the dialog. Back or an outside touch acts like
        // the right button.
        show(new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(leftText, confirmOf(listener))
                .setPositiveButton(rightText, dismissOnly())
                .create());
    }

    /** Two actions: the left button calls cancel(), the right one confirm(). */
    public static void orderViewDialog(Context context, String msg, String leftText, String rightText,
                                       final TweBtnListener listener) {
        // Both buttons dismiss first and then check the listener, so a null listener only closes
        // the dialog. Closing it with back or an outside touch calls neither method.
        show(new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(leftText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.cancel();
                        }
                    }
                })
                .setPositiveButton(rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.confirm();
                        }
                    }
                })
                .create());
    }

    /** Share chooser for a link without a picture. */
    public static void shareDialog(Activity activity, String appletsPath, String url, String title, String content,
                                   ShareListener listener) {
        shareDialog(activity, appletsPath, url, "", title, content, listener);
    }

    /**
     * Share chooser: 微信好友 (the mini-program page when appletsPath is one, else the link),
     * 朋友圈 and QQ. The listener hears which channel succeeded.
     */
    public static void shareDialog(final Activity activity, final String appletsPath, String url, final String img,
                                   final String title, final String content, final ShareListener listener) {
        // The link is resolved once, when the dialog is built, so every channel shares the same
        // full address.
        final String link = fullUrl(url);
        // The row order is the channel number that shareTo expects: 0 for friend, 1 for circle, 2
        // for QQ.
        String[] items = {"微信好友", "朋友圈", "QQ"};
        show(new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        shareTo(activity, which, appletsPath, link, img, title, content, listener);
                    }
                })
                .setNegativeButton("取消", dismissOnly())
                .create());
    }

    /** Share chooser for the app's own store page. */
    public static void shareAppDialog(Activity activity, String url, String img, String title, String content,
                                      ShareListener listener) {
        shareDialog(activity, NOT_SHARE_APPLETS, url, img, title, content, listener);
    }

    /** Share chooser of the invitation page: 微信好友, 朋友圈 or 复制链接. */
    public static void shareDialogWXCircleCopyLink(final Activity activity, final String appletsPath, String url,
                                                   final String img, final String title, final String content,
                                                   final ShareListener listener) {
        // The link is resolved before the dialog opens, so the copy row and the share rows use the
        // same address.
        final String link = fullUrl(url);
        String[] items = {"微信好友", "朋友圈", "复制链接"};
        show(new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Row 2 is the copy row. With a listener present, the copy is handed to
                        // the caller through qq() and nothing is written to the clipboard here.
                        if (which == 2 && listener != null) {
                            listener.qq(); // the caller copies its link
                        } else if (which == 2) {
                            // Without a listener the link is copied here. If the clipboard service
                            // is unavailable nothing is copied and no toast is shown.
                            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            if (clipboard != null) {
                                clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
                                MyToast.show(activity, "链接已复制");
                            }
                        } else {
                            // Only rows 0 and 1 get this far, so shareTo's QQ branch is never
                            // taken from this chooser.
                            shareTo(activity, which, appletsPath, link, img, title, content, listener);
                        }
                    }
                })
                .setNegativeButton("取消", dismissOnly())
                .create());
    }

    private static String fullUrl(String url) {
        // An empty value or a value that StringUtils.IsUrl accepts is returned as given, with null
        // turned into "" so that callers never receive null.
        if (StringUtils.isNullOrEmpty(url) || StringUtils.IsUrl(url)) {
            return url == null ? "" : url;
        }
        // A relative path gets the host in front, with a slash added if it lacks one:
        // "share/freight?id=1" and "/share/freight?id=1" both become SHARE_HOST +
        // "/share/freight?id=1".
        return SHARE_HOST + (url.startsWith("/") ? url : "/" + url);
    }

    /**
     * Starts a share on one channel and routes the outcome back. success is mapped to a
     * ShareListener method by the same channel number, while error always shows a toast, whether
     * or not there is a listener.
     */
    private static void shareTo(final Activity activity, final int channel, String appletsPath, String link, String img,
                                String title, String content, final ShareListener listener) {
        MyShareFriend.OnMyShareFriendListener result = new MyShareFriend.OnMyShareFriendListener() {
            @Override
            public void success() {
                if (listener == null) {
                    return;
                }
                if (channel == 0) {
                    listener.friend();
                } else if (channel == 1) {
                    listener.circle();
                } else {
                    listener.qq();
                }
            }

            @Override
            public void error() {
                MyToast.show(activity, "分享失败");
            }
        };
        if (channel == 0) {
            // Channel 0 shares the mini-program page only when appletsPath is non-empty and is not
            // NOT_SHARE_APPLETS; the link is not used in that case.
            if (!StringUtils.isNullOrEmpty(appletsPath) && !NOT_SHARE_APPLETS.equals(appletsPath)) {
                MyShareFriend.weixinApplets(activity, appletsPath, img, title, content, result);
            } else {
                MyShareFriend.weixinFriend(activity, link, img, title, content, result);
            }
        } else if (channel == 1) {
            MyShareFriend.weixinCircle(activity, link, img, title, content, result);
        } else {
            // Every channel number above 1 goes to qqShare, so the row index 2 from shareDialog
            // ends up here.
            MyShareFriend.qqShare(activity, link, img, title, content, result);
        }
    }

    /** Owner's menu on a detail page: 分享 or 删除. */
    public static void showMore(Activity activity, final ShowMoreListener listener) {
        String[] items = {"分享", "删除"};
        show(new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener == null) {
                            return;
                        }
                        // Row 0 is 分享; any other row, which can only be row 1, means 删除.
                        if (which == 0) {
                            listener.showshare();
                        } else {
                            listener.showdelete();
                        }
                    }
                })
                .setNegativeButton("取消", dismissOnly())
                .create());
    }

    /** Picture source chooser; 查看大图 is offered only when there is a picture. */
    public static void selectPicDialog(Activity activity, final boolean hasImg, final PicListener listener) {
        // The list is one row shorter when there is no picture, so the row indexes shift, and the
        // click handler below undoes that shift.
        String[] items = hasImg ? new String[]{"查看大图", "拍照", "从相册选择"} : new String[]{"拍照", "从相册选择"};
        show(new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener == null) {
                            return;
                        }
                        // Without a picture the rows are shifted by one: tapping row 0, 拍照, gives
                        // index 1 and takeCamera, and row 1 gives index 2 and takePic. With a
                        // picture, which is used as it is.
                        int index = hasImg ? which : which + 1;
                        if (index == 0) {
                            listener.bigImg();
                        } else if (index == 1) {
                            listener.takeCamera();
                        } else {
                            listener.takePic();
                        }
                    }
                })
                .setNegativeButton("取消", dismissOnly())
                .create());
    }

    /** Shipping time chooser: 随时起运 or a date picked next. */
    public static void selecTimeDialog(Activity activity, final TimeListener listener) {
        String[] items = {"随时起运", "选择日期"};
        show(new AlertDialog.Builder(activity)
                .setTitle("起运时间")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener == null) {
                            return;
                        }
                        // Row 0 is 随时起运; row 1 tells the caller to open its own date picker
                        // through chooseTime.
                        if (which == 0) {
                            listener.anyTime();
                        } else {
                            listener.chooseTime();
                        }
                    }
                })
                .setNegativeButton("取消", dismissOnly())
                .create());
    }

    /** Account type chooser: 对公账户 (1) or 私人账户 (2). The dialog can be shown again later. */
    public static MyBaseDialog bankTypeDialog(Activity activity, final selectTypeListener listener) {
        // Built without show, so this dialog is never stored in currentDialog: dismissDialog does
        // not close it, and opening it does not close the dialog that is already showing. The
        // labels and values are matched by position, so 私人账户 reports 2.
        final MyBaseDialog dialog = new MyBaseDialog(activity, "账户类型",
                new String[]{"对公账户", "私人账户"}, new int[]{1, 2});
        dialog.setOnItemSelectListener(new MyBaseDialog.OnItemSelectListener() {
            @Override
            public void onItemSelect(String text, int value) {
                if (listener != null) {
                    listener.selectType(text, value);
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /** Settlement mode of a self-run order: 1 full payment, 2 deposit. */
    public static void settlementMethodDialog(Activity activity, int currentMode, final selectTypeListener listener) {
        final String[] names = {activity.getString(R.string.kdfh), activity.getString(R.string.hdfk)};
        final int[] modes = {1, 2};
        // The current mode picks the pre-checked row: mode 1 checks row 0 and mode 2 checks row 1;
        // any other mode, such as 0, passes -1 so that no row is checked.
        int checked = currentMode == 1 ? 0 : currentMode == 2 ? 1 : -1;
        show(new AlertDialog.Builder(activity)
                .setTitle("结算方式")
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            // names and modes are index-aligned, so tapping row 1 reports the
                            // second label with mode 2, and the dialog closes on the first tap.
                            listener.selectType(names[which], modes[which]);
                        }
                    }
                })
                .setNegativeButton("取消", dismissOnly())
                .create());
    }
}
