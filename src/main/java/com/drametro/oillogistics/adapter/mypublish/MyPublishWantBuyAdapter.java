/*
 * Binds want-buy entries into one row layout, item_home_wantbuy, through a single delegate that
 * accepts every item. Its convert method sets the action rows, image, poster-type label and flag,
 * quantity, title, update time, refresh state, footer and browse colouring. It then attaches
 * handlers that pass the bound item and position to the listener fields. Unlike the goods-source
 * adapter in this package, re-shelf reports to its own OnListener, and isCan false hides both
 * action rows.
 */
package com.drametro.oillogistics.adapter.mypublish;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.base.BaseMultiItemTypeAdapter;
import com.drametro.oillogistics.bean.WantBuyDetailBean;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.db.DBUtils;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class MyPublishWantBuyAdapter extends BaseMultiItemTypeAdapter<WantBuyDetailBean> {
    private EditListener editListener;
    private OnListener onListener;
    private RefreshListener refreshListener;
    private ShareListener shareListener;
    private OffListener offListener;
    /**
     * Read during convert. When false, both the edit and off rows are hidden for every item.
     */
    private boolean isCan = true;
    private DeleteListener deleteListener;
    private ReasonListener reasonListener;

    public void setOffListener(OffListener offListener) {
        this.offListener = offListener;
    }


    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setReasonListener(ReasonListener reasonListener) {
        this.reasonListener = reasonListener;
    }

    public void setCan(boolean can) {
        isCan = can;
    }

    /**
     * Registers the only delegate, so all items share one layout.
     */
    public MyPublishWantBuyAdapter(Context context, List<WantBuyDetailBean> data) {
        super(context, data);
        mContext = context;
        addItemViewDelegate(new RouteItemDelagate());
    }

    private Context mContext;

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;

    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface RefreshListener {
        void OnRefreshListener(WantBuyDetailBean item, int position);
    }

    public interface OnListener {
        void OnListener(WantBuyDetailBean item, int position);
    }

    public interface EditListener {
        void OnEditListener(WantBuyDetailBean item, int position);
    }

    public interface OffListener {
        void OnOffListener(WantBuyDetailBean item, int position);
    }

    public interface DeleteListener {
        void OnDeleteListener(WantBuyDetailBean item, int position);
    }

    public interface ReasonListener {
        void OnReasonListener(WantBuyDetailBean item, int position);
    }

    public interface ShareListener {
        void OnShareListener(WantBuyDetailBean item, int position);
    }

    /**
     * The only delegate here. Because isForViewType always returns true, no item is ever routed
     * elsewhere.
     */
    class RouteItemDelagate implements ItemViewDelegate<WantBuyDetailBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_home_wantbuy;
        }

        @Override
        public boolean isForViewType(WantBuyDetailBean item, int position) {
            return true;
        }

        @Override
        public void convert(final ViewHolder holder, final WantBuyDetailBean item, final int position) {
            LinearLayout llEdit = (LinearLayout) holder.getView(R.id.ll_edit);
            LinearLayout llOff = (LinearLayout) holder.getView(R.id.ll_off);
            // An is_show of 2 shows the off row and hides the edit row; any other value does the
            // reverse. With isCan false, both rows are hidden, so a reused row never keeps either
            // one.
            if (isCan == true) {
                if (item.getIs_show() == 2) {
                    llOff.setVisibility(View.VISIBLE);
                    llEdit.setVisibility(View.GONE);
                } else {
                    llOff.setVisibility(View.GONE);
                    llEdit.setVisibility(View.VISIBLE);
                }
            } else {
                llOff.setVisibility(View.GONE);
                llEdit.setVisibility(View.GONE);
            }
            RoundImageView imgView = (RoundImageView) holder.getView(R.id.img);
            ImageView flag_person = (ImageView) holder.getView(R.id.flag_person);
            // The image URL is the item's image appended to a fixed prefix, with default_goods
            // passed to GlideLoad as the drawable resource.
            GlideLoad.loadImg(mContext, "http://img.example/" + item.getImage(), imgView, R.mipmap.default_goods);
            // The flag is cleared before the status check because only status 1 sets it. Without
            // this, a reused row could keep the person flag from an earlier item.
            flag_person.setImageDrawable(null);
            // Status 1, 2 and 3 give 个人, 企业 and 平台. Any other value leaves the name text as the
            // view already held it.
            if (item.getStatus() == 1) {
                holder.setText(R.id.name, "个人");
                flag_person.setImageResource(R.mipmap.flag_person_product);
            } else if (item.getStatus() == 2) {
                holder.setText(R.id.name, "企业");
            } else if (item.getStatus() == 3) {
                holder.setText(R.id.name, "平台");
                holder.setText(R.id.name, "平台");
            }
            // A null or empty number leaves num unchanged. Otherwise the value is shown as is.
            if (!StringUtils.isNullOrEmpty(item.getNumber())) {
                holder.setText(R.id.num, "" + item.getNumber());
            }


            TextView textView = (TextView) holder.getView(R.id.title);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            // A null title leaves the previous title text in place.
            if (item.getTitle() != null) {
                holder.setText(R.id.title, item.getTitle());
            }
            // An update_time of 0 clears the time text.
            if (item.getUpdate_time() != 0) {
                holder.setText(R.id.time, DateTimeUtil.getStandardDate(item.getUpdate_time() + ""));
            } else {
                holder.setText(R.id.time, "");
            }
            TextView refreshTV = holder.getView(R.id.refresh);
            // Only refresh_status 1 gives the grey 已刷新 label; every other value gives 刷新 in the
            // main text colour.
            if (item.getRefresh_status() == 1) {//1：已刷新2：刷新
                refreshTV.setText("已刷新");
                refreshTV.setTextColor(mContext.getResources().getColor(R.color.gray99));
            } else {
                refreshTV.setText("刷新");
                refreshTV.setTextColor(mContext.getResources().getColor(R.color.maintextcolor));
            }
            // The footer shows only on the last row while the base adapter reports isShowNoMore.
            // With 5 items, that is position 4. Every other row hides it.
            if (isShowNoMore() && position == mDatas.size() - 1) {
                holder.getView(R.id.nomore).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.nomore).setVisibility(View.GONE);
            }
            // Only the title is recoloured, using category 2 with the id and update_time as
            // decimal strings. When isShowBrowse is false, the title colour is not set here.
            if (isShowBrowse()) {
                // 浏览过的条目标题显示为灰色
                if (DBUtils.haveBrowseHistory(2, item.getId() + "", item.getUpdate_time() + "")) {
                    holder.setTextColor(R.id.title, mContext.getResources().getColor(R.color.gray99));
                } else {
                    holder.setTextColor(R.id.title, mContext.getResources().getColor(R.color.maintextcolor));
                }
            }
            // Giving the footer a listener makes it clickable, so a tap on it is taken here and
            // does nothing.
            holder.getView(R.id.nomore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Handlers capture this item and position at bind time and replace any handler from an
            // earlier binding of the view. A null listener makes the click a no-op.
            holder.getView(R.id.edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editListener != null) {
                        editListener.OnEditListener(item, position);
                    }
                }
            });
            holder.getView(R.id.share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareListener != null) {
                        shareListener.OnShareListener(item, position);
                    }
                }
            });
            refreshTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (refreshListener != null) {
                        refreshListener.OnRefreshListener(item, position);
                    }
                }
            });
            // Off-shelf reports to offListener.
            holder.getView(R.id.offshelf).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (offListener != null) {
                        offListener.OnOffListener(item, position);
                    }
                }
            });
            // Re-shelf reports to onListener, not to the edit listener.
            holder.getView(R.id.reonshelf).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onListener != null) {
                        onListener.OnListener(item, position);
                    }
                }
            });
            // Delete reports to deleteListener.
            holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.OnDeleteListener(item, position);
                    }
                }
            });
            // The reason view reports to reasonListener.
            holder.getView(R.id.offreason).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reasonListener != null) {
                        reasonListener.OnReasonListener(item, position);
                    }
                }
            });
        }
    }
}
