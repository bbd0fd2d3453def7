/*
 * Shows a grid of image thumbnails from a list of image path strings. For each position, getView
 * inflates a fresh item view and loads the path, appended to a fixed host prefix, through
 * GlideLoad with a placeholder. It then sizes the image as a square. Tapping an image opens
 * BigImgOrLocationActivity with the whole list, the tapped position and type 2.
 */
package com.drametro.oillogistics.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.BigImgOrLocationActivity;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.GlideLoad;

import java.util.ArrayList;

import org.xutils.common.util.DensityUtil;

public class ReturnImageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    ArrayList<String> imageList;

    public ReturnImageAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.imageList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter shows no items instead of failing.
        return imageList != null ? imageList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.item_logistic_image, parent, false);
        ImageView imageView = convertView.findViewById(R.id.riv);
        GlideLoad.loadImg(context, "http://img-host.example/" + imageList.get(position), imageView, R.mipmap.default_goods);
        // Each side is a quarter of the screen width after taking off 84dp. For example, on a
        // 1080px-wide screen at density 3, 84dp is 252px, giving 0.25 × 828 = 207px.
        float width = 0.25f * (DensityUtil.getScreenWidth() - DensityUtil.dip2px(84));

        // The cast requires the image's parent in item_logistic_image to be a RelativeLayout.
        // Width and height both get the same value, so the cell stays square.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        p.height = p.width = (int) width;
        imageView.setLayoutParams(p);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // The full list is passed rather than one path, so the viewer can show every image
                // starting from the tapped position.
                b.putSerializable("imageList", imageList);
                b.putInt("position", position);
                b.putInt("type", 2);
                ActivitySkipUtil.skip(context, BigImgOrLocationActivity.class, b);
            }
        });
        return convertView;
    }
}
