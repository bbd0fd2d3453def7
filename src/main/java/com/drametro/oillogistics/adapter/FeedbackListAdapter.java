/*
 * Binds a list of FeedBack entries to rows of a list view. Each row shows the sent text, and shows
 * a reply line with a label in front only when the reply is non-empty. The list is kept by
 * reference and never copied, so the caller changes it and then calls notifyDataSetChanged.
 */
package com.drametro.oillogistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.FeedBack;

import java.util.List;

/**
 * My feedback entries: the text sent and, once answered, the reply.
 */
public class FeedbackListAdapter extends BaseAdapter {

    private final List<FeedBack> list;
    private final Context context;

    public FeedbackListAdapter(List<FeedBack> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated against the parent but not attached, so it takes the parent's
            // layout params; recycled rows skip this step.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feedback_list, parent, false);
        }
        FeedBack item = list.get(position);
        TextView content = convertView.findViewById(R.id.tv_content);
        TextView reply = convertView.findViewById(R.id.tv_reply);
        content.setText(item.getContent());
        // Unanswered feedback shows no reply line.
        boolean hasReply = item.getReply() != null && item.getReply().length() > 0;
        // Visibility and text are set in both cases because a recycled row still holds the
        // previous entry's state. For example, an empty reply gives hasReply false, so the line is
        // GONE with no text.
        reply.setVisibility(hasReply ? View.VISIBLE : View.GONE);
        reply.setText(hasReply ? "回复：" + item.getReply() : "");
        return convertView;
    }
}
