/*
 * Binds goods-source entries into one row layout for a list where each row offers edit, share,
 * refresh, off-shelf, re-shelf, delete and off-shelf-reason actions. A single delegate accepts
 * every item. Its convert method sets the promotion flags, which action row shows, the seller or
 * stock block, price, route, timestamps, refresh state, footer and browse colouring from the bean.
 * It then attaches a click handler to each action view that forwards the bound item and position
 * to the matching listener field. The listener fields and isCan are read during convert and inside
 * click handlers, so a changed value reaches a row when that row is next bound or clicked.
 */
package com.drametro.oillogistics.adapter.mypublish;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.base.BaseMultiItemTypeAdapter;
import com.drametro.oillogistics.bean.main.GoodsSourceListBean;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.db.DBUtils;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class MyPublishGoodsSourceAdapter extends BaseMultiItemTypeAdapter<GoodsSourceListBean> {
    private EditListener editListener;
    private RefreshListener refreshListener;
    private ShareListener shareListener;
    private OffListener offListener;
    private boolean offShow = false;
    /**
     * When true, convert picks between the edit row and the off row from each item's statuss. When
     * false, convert leaves the visibility of both rows unchanged.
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

    public void setOffShow(boolean offShow) {
        this.offShow = offShow;
    }

    /**
     * Registers only one delegate, so every item is drawn with item_my_sourceofgoods whatever its
     * fields hold.
     */
    public MyPublishGoodsSourceAdapter(Context context, List<GoodsSourceListBean> data) {
        super(context, data);
        // Kept for image loading and for resolving colours inside convert.
        mContext = context;
        addItemViewDelegate(new RouteItemDelagate());
    }

    private Context mContext;

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }


    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface RefreshListener {
        void OnRefreshListener(GoodsSourceListBean item, int position);
    }

    public interface EditListener {
        void OnEditListener(GoodsSourceListBean item, int position);
    }

    public interface OffListener {
        void OnOffListener(GoodsSourceListBean item, int position);
    }

    public interface DeleteListener {
        void OnDeleteListener(GoodsSourceListBean item, int position);
    }

    public interface ReasonListener {
        void OnReasonListener(GoodsSourceListBean item, int position);
    }

    public interface ShareListener {
        void OnShareListener(GoodsSourceListBean item, int position);
    }

    /**
     * The only delegate of this adapter. It never distinguishes items by type, so all rows share
     * one layout and one binding path.
     */
    class RouteItemDelagate implements ItemViewDelegate<GoodsSourceListBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_my_sourceofgoods;
        }

        @Override
        public boolean isForViewType(GoodsSourceListBean item, int position) {
            return true;
        }

        @Override
        public void convert(final ViewHolder holder, final GoodsSourceListBean item, final int position) {
            final LinearLayout llEdit = (LinearLayout) holder.getView(R.id.ll_edit);
            LinearLayout llOff = (LinearLayout) holder.getView(R.id.ll_off);
            // A positive product_order_id shows the limited flag and the hot strip. Otherwise the
            // limited flag is hidden, and the hot icon and strip both show only when is_hot is 1.
            if (item.getProduct_order_id() > 0) {
                holder.setVisible(R.id.iv_flag_limited, true);
                holder.setVisible(R.id.view_flag_hot, true);
            } else {
                holder.setVisible(R.id.iv_flag_limited, false);
                if (item.getIs_hot() == 1) {
                    holder.setVisible(R.id.iv_flag_hot, true);
                    holder.setVisible(R.id.view_flag_hot, true);
                } else {
                    holder.setVisible(R.id.iv_flag_hot, false);
                    holder.setVisible(R.id.view_flag_hot, false);
                }
            }
            // A statuss of 2 shows the off row and hides the edit row; any other value does the
            // reverse.
            if (isCan == true) {
                if (item.getStatuss() == 2) {
                    llOff.setVisibility(View.VISIBLE);
                    llEdit.setVisibility(View.GONE);
                } else {
                    llEdit.setVisibility(View.VISIBLE);
                    llOff.setVisibility(View.GONE);
                }
            }
            TextView address = holder.getView(R.id.address);
            TextView address2 = holder.getView(R.id.address2);
            address.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            address2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            RoundImageView imgView = (RoundImageView) holder.getView(R.id.img);
            // A null goodsname leaves cate with whatever text the view already held.
            if (item.getGoodsname() != null) {
                holder.setText(R.id.cate, item.getGoodsname());
            }
            // A time of 0 clears starttime. The number goes to DateTimeUtil as a decimal
            // string, and 起运 is appended.
            if (item.getTime() != 0) {
                holder.setText(R.id.starttime, DateTimeUtil.getQYDate(item.getTime() + "") + "起运");
            } else {
                holder.setText(R.id.starttime, "");
            }
            // Identity chooses the seller block. Values 1 and 2 show the avatar and company text
            // and hide the stock, end and settlement views. Value 3 hides the avatar and company
            // text and shows the stock and self flags. Any other value changes none of these
            // views.
            if (item.getIdentity() == 1) {
                holder.setVisible(R.id.remaining, false);
                holder.setVisible(R.id.iv_end, false);
                holder.setVisible(R.id.tv_settlement, false);
                holder.setVisible(R.id.self_flag, false);
                holder.setVisible(R.id.company, true);
                holder.setVisible(R.id.img, true);
                holder.setText(R.id.company, "个人");
                // The avatar URL is head_portrait appended to a fixed prefix, with head_default
                // passed to GlideLoad as the drawable resource.
                GlideLoad.loadImg(mContext, "http://img.example/" + item.getHead_portrait(), imgView, R.mipmap.head_default);
            } else if (item.getIdentity() == 2) {
                holder.setVisible(R.id.remaining, false);
                holder.setVisible(R.id.iv_end, false);
                holder.setVisible(R.id.tv_settlement, false);
                holder.setVisible(R.id.self_flag, false);
                holder.setVisible(R.id.company, true);
                holder.setVisible(R.id.img, true);
                holder.setText(R.id.company, item.getCompanyname());
                GlideLoad.loadImg(mContext, "http://img.example/" + item.getHead_portrait(), imgView, R.mipmap.head_default);
            } else if (item.getIdentity() == 3) {//自营
                holder.setVisible(R.id.company, false);
                holder.setVisible(R.id.img, false);
                holder.setVisible(R.id.remaining, true);
                holder.setVisible(R.id.self_flag, true);
                // Remaining tonnage is DoubleUtil.sub of total_number and sold_number, followed by
                // the sold amount as stored.
                holder.setText(R.id.tv_sold, "剩余" + DoubleUtil.sub(item.getTotal_number(), item.getSold_number()) + "吨 | 已抢购" + item.getSold_number() + "吨");
                // 支付方式说明
                holder.setVisible(R.id.tv_settlement, !StringUtils.isNullOrEmpty(item.getPayment_method_explain()));
                holder.setText(R.id.tv_settlement, item.getPayment_method_explain());
                // Any goods_status other than 1 shows the end mark.
                if (item.getGoods_status() == 1) {//1: 未完成
                    holder.setVisible(R.id.iv_end, false);
                } else {
                    holder.setVisible(R.id.iv_end, true);
                }
            }
            // A null or empty price shows 议价. Otherwise tax_point is checked first: with a
            // positive tax_point, price_after_tax is shown even if price parses to 0. Example:
            // price "3500", tax_point "6", price_after_tax "3710" shows "3710元/吨". With tax_point
            // not positive, price "3500" shows "3500元/吨", and price "0" falls through to 议价.
            if (StringUtils.isNullOrEmpty(item.getPrice())) {
                holder.setText(R.id.price, "议价");
            } else {
                if (DoubleUtil.getDouble(item.getTax_point()) > 0) {// 含税
                    holder.setText(R.id.price, item.getPrice_after_tax() + "元/吨");
                } else if (DoubleUtil.getDouble(item.getPrice()) > 0) {
                    holder.setText(R.id.price, item.getPrice() + "元/吨");
                } else {
                    holder.setText(R.id.price, "议价");
                }

            }
            // Parts are joined with no separator, and a null city or area is left out.
            address.setText(item.getStart_province() + (item.getStart_city() == null ? "" : item.getStart_city()) + (item.getStart_area() == null ? "" : item.getStart_area()));
            // Same joining for the destination. Example: province "P", city null, area "A" gives
            // "PA".
            address2.setText(item.getEnd_province() + (item.getEnd_city() == null ? "" : item.getEnd_city()) + (item.getEnd_area() == null ? "" : item.getEnd_area()));
            // An update_time of 0 clears the time text.
            if (item.getUpdate_time() != 0) {
                holder.setText(R.id.time, DateTimeUtil.getStandardDate(item.getUpdate_time() + ""));
            } else {
                holder.setText(R.id.time, "");
            }
            TextView refreshTV = holder.getView(R.id.refresh);
            // Only refresh_status 1 gives the grey 已刷新 label. Every other value gives 刷新 in the
            // main text colour.
            if (item.getRefresh_status() == 1) {//1：已刷新2：刷新
                refreshTV.setText("已刷新");
                refreshTV.setTextColor(mContext.getResources().getColor(R.color.gray99));
            } else {
                refreshTV.setText("刷新");
                refreshTV.setTextColor(mContext.getResources().getColor(R.color.maintextcolor));
            }
            // The footer shows only on the last row, and only when the base adapter reports
            // isShowNoMore. With 10 items, that is position 9. Every other row hides it, because a
            // reused view may still show it.
            if (isShowNoMore() && position == mDatas.size() - 1) {
                holder.getView(R.id.nomore).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.nomore).setVisibility(View.GONE);
            }

            // Route texts turn grey when DBUtils reports a browse record for category 3 with this
            // id and update_time, both as decimal strings. When isShowBrowse is false, their
            // colour is not set here.
            if (isShowBrowse()) {
                // 浏览过的条目显示为灰色
                if (DBUtils.haveBrowseHistory(3, item.getId() + "", item.getUpdate_time() + "")) {
                    address.setTextColor(mContext.getResources().getColor(R.color.gray99));
                    address2.setTextColor(mContext.getResources().getColor(R.color.gray99));
                } else {
                    address.setTextColor(mContext.getResources().getColor(R.color.maintextcolor));
                    address2.setTextColor(mContext.getResources().getColor(R.color.maintextcolor));
                }
            }

            // Setting a listener makes the footer clickable, so a tap on it is taken here and does
            // nothing.
            holder.getView(R.id.nomore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Each handler captures this item and position at bind time. setOnClickListener
            // replaces the handler from any earlier binding of the view, so a click reports the
            // item currently shown. An unset listener makes the click a no-op.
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
            // Re-shelf reports to editListener, the same listener as the edit button.
            holder.getView(R.id.reonshelf).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editListener != null) {
                        editListener.OnEditListener(item, position);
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
