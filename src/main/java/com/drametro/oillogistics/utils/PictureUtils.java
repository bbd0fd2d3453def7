package com.drametro.oillogistics.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drametro.oillogistics.bean.UpImageBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picture lists of the publish screens. Entries with mime type "net" are server paths that are
 * already uploaded; all others are local files still to upload.
 */
public class PictureUtils {

    private static final String NET = "net";

    private static boolean isNet(LocalMedia media) {
        return NET.equals(media.getMimeType());
    }

    /** The file to upload: the compressed file if any, else the cropped one, else the original. */
    private static String localPath(LocalMedia media) {
        if (media.isCompressed() && !StringUtils.isNullOrEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !StringUtils.isNullOrEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        return media.getPath();
    }

    /** Numbers the entries by their index, so positions follow the list order. */
    public static List<LocalMedia> resetPosition(List<LocalMedia> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setPosition(i);
        }
        return list;
    }

    /** Paths of the local pictures, in list order. */
    public static ArrayList<String> getLocationImgList(List<LocalMedia> list) {
        ArrayList<String> paths = new ArrayList<>();
        if (list != null) {
            for (LocalMedia media : list) {
                if (!isNet(media)) {
                    paths.add(localPath(media));
                }
            }
        }
        return paths;
    }

    /** List indexes of the local pictures, matching getLocationImgList entry by entry. */
    public static ArrayList<Integer> getLocationPositionList(List<LocalMedia> list) {
        ArrayList<Integer> positions = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (!isNet(list.get(i))) {
                    positions.add(i);
                }
            }
        }
        return positions;
    }

    /**
     * Server paths of all pictures in list order: each local picture is replaced by the url it
     * was uploaded to (matched by position), server pictures keep their path.
     */
    public static ArrayList<String> recombinationList(List<LocalMedia> list, List<UpImageBean> uploaded) {
        ArrayList<String> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (int i = 0; i < list.size(); i++) {
            LocalMedia media = list.get(i);
            if (isNet(media)) {
                result.add(media.getPath());
                continue;
            }
            if (uploaded != null) {
                for (UpImageBean bean : uploaded) {
                    if (bean.position == i) {
                        result.add(bean.imgUrl);
                        break;
                    }
                }
            }
        }
        return result;
    }

    /** Splits a comma-separated picture list, dropping empty entries. */
    public static ArrayList<String> getPicList(String images) {
        ArrayList<String> list = new ArrayList<>();
        if (StringUtils.isNullOrEmpty(images)) {
            return list;
        }
        for (String s : images.split(",")) {
            if (!StringUtils.isNullOrEmpty(s)) {
                list.add(s.trim());
            }
        }
        return list;
    }

    public static boolean judeFileExists(String path) {
        return !StringUtils.isNullOrEmpty(path) && new File(path).exists();
    }

    /** Sizes a certificate picture to the screen width less 30dp, at the ID-card ratio 85.6:54. */
    public static void setCardLayoutParams(Context context, ImageView imageView) {
        setSize(context, imageView, 54f / 85.6f);
    }

    /** Sizes a driving-licence picture to the screen width less 30dp, at 3:2. */
    public static void setCarImgLayoutParams(Context context, ImageView imageView) {
        setSize(context, imageView, 2f / 3f);
    }

    private static void setSize(Context context, ImageView imageView, float ratio) {
        if (context == null || imageView == null) {
            return;
        }
        int width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context, 30);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, (int) (width * ratio));
        } else {
            params.width = width;
            params.height = (int) (width * ratio);
        }
        imageView.setLayoutParams(params);
    }
}
