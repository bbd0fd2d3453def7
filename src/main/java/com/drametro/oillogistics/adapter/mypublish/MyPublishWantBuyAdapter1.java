/*
 * Fills one row of the item_home_wantbuy layout for each want-buy entry, and passes taps on the
 * row's action controls to listeners held by the adapter. convert runs on each bind. It sets the
 * edit and off panels from isCan and the item's show flag. It then fills the image, publisher
 * badge, number, title, time and refresh state. Last, it shows a no-more footer on the final row
 * and, if asked, recolours titles found in browse history. The flags showNoMore, showBrowse and
 * isCan are read at bind time, so a change shows only on rows bound after it.
 */
package com.drametro.oillogistics.adapter.mypublish;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.WantBuyDetailBean;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.db.DBUtils;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;
import com.drametro.oillogistics.utils.UrlUtils;

import java.util.List;

public class MyPublishWantBuyAdapter1 extends BaseQuickAdapter<WantBuyDetailBean, BaseViewHolder> {
    private boolean showNoMore = false;        //是否显示没有更多
    private boolean showBrowse = false;        //是否按浏览记录标记标题颜色
    /**
     * When false, every row hides both the edit panel and the off panel, whatever the item's show
     * flag says; it starts as true.
     */
    private boolean isCan = true;

    public boolean isShowBrowse() {
        return showBrowse;
    }

    public void setShowBrowse(boolean showBrowse) {
        this.showBrowse = showBrowse;
    }

    public boolean isShowNoMore() {
        return showNoMore;
    }

    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    public MyPublishWantBuyAdapter1(List<WantBuyDetailBean> data) {
        super(R.layout.item_home_wantbuy, data);
    }

    /**
     * Each callback gets the bound item and the holder's layout position. The position is read
     * when the tap happens, so it follows the row if items above it move.
     */
    public interface EditListener {
        void OnEditListener(WantBuyDetailBean bean, int position);
    }

    public interface ShareListener {
        void OnShareListener(WantBuyDetailBean bean, int position);
    }

    public interface RefreshListener {
        void OnRefreshListener(WantBuyDetailBean bean, int position);
    }

    public interface OnListener {
        void OnListener(WantBuyDetailBean bean, int position);
    }

    public interface OffListener {
        void OnOffListener(WantBuyDetailBean bean, int position);
    }

    public interface DeleteListener {
        void OnDeleteListener(WantBuyDetailBean bean, int position);
    }

    public interface ReasonListener {
        void OnReasonListener(WantBuyDetailBean bean, int position);
    }

    /**
     * All listeners start null. A tap on a control whose listener is unset does nothing, because
     * each handler checks for null at click time.
     */
    private EditListener editListener;
    private ShareListener shareListener;
    private RefreshListener refreshListener;
    private OnListener onListener;
    private OffListener offListener;
    private DeleteListener deleteListener;
    private ReasonListener reasonListener;

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setReasonListener(ReasonListener reasonListener) {
        this.reasonListener = reasonListener;
    }

    /**
     * Only changes the panels of rows bound after the call.
     */
    public void setCan(boolean can) {
        isCan = can;
    }

    public void setOffListener(OffListener offListener) {
        this.offListener = offListener;
    }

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

    @Override
    protected void convert(final BaseViewHolder holder, final WantBuyDetailBean item) {
        LinearLayout llEdit = holder.getView(R.id.ll_edit);
        LinearLayout llOff = holder.getView(R.id.ll_off);

        // With isCan true, a show value of 2 shows the off panel and hides edit. Any other value,
        // for example 1 or 0, shows edit and hides off.
        if(isCan) {
            if(item.getIs_show()==2) {
                llOff.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
            }else {
                llOff.setVisibility(View.GONE);
                llEdit.setVisibility(View.VISIBLE);
            }
        }else {
            llOff.setVisibility(View.GONE);
            llEdit.setVisibility(View.GONE);
        }

        RoundImageView productImage = holder.getView(R.id.img);
        ImageView flagImage = holder.getView(R.id.flag_person);
        // imgUrlToUrl turns the stored image path into the address passed to GlideLoad, and
        // default_goods is given as the default image.
        GlideLoad.loadImg(mContext, UrlUtils.imgUrlToUrl(item.getImage()),productImage,R.mipmap.default_goods);
        // Status picks the publisher label and badge: 1 personal, 2 enterprise, 3 platform. Any
        // other value clears both, so a reused row keeps no badge from its last item.
        if(item.getStatus() == 1){
            holder.setText(R.id.name,"个人");
            flagImage.setImageResource(R.mipmap.flag_person_product);
        }else if(item.getStatus() == 2){
            holder.setText(R.id.name,"企业");
            flagImage.setImageResource(R.mipmap.qiye);
        }else if(item.getStatus() == 3){//平台发布
            holder.setText(R.id.name,"平台");
            flagImage.setImageResource(R.mipmap.pingtai);
        }else {
            holder.setText(R.id.name,"");
            flagImage.setImageDrawable(null);
        }

        // When the number is null or empty, the num view is not written on this bind.
        if(!StringUtils.isNullOrEmpty(item.getNumber())) {
            holder.setText(R.id.num, ""+item.getNumber());
        }
        TextView tvtitle = holder.getView(R.id.title);
        // The bold face is set on every bind, whatever the title holds.
        tvtitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if(item.getTitle()!=null) {
            holder.setText(R.id.title, item.getTitle());
        }
        // An update time of 0 clears the time text. Any other value is turned into a string for
        // getStandardDate, and that same value is part of the browse-history lookup below.
        if (item.getUpdate_time() != 0) {
            holder.setText(R.id.time, DateTimeUtil.getStandardDate(item.getUpdate_time() + ""));
        } else {
            holder.setText(R.id.time, "");
        }
        final TextView refresh = holder.getView(R.id.refresh);
        // A refresh status of 1 shows the already-refreshed label in gray99. Any other value shows
        // the refresh prompt in maintextcolor.
        if (item.getRefresh_status() == 1) {
            refresh.setText("已刷新");
            refresh.setTextColor(mContext.getResources().getColor(R.color.gray99));
        } else {
            refresh.setText("刷新");
            refresh.setTextColor(mContext.getResources().getColor(R.color.maintextcolor));
        }
        // The footer shows only on the row whose layout position is the last index, for example
        // position 9 when the list holds 10 items, and only while showNoMore is true.
        if (isShowNoMore() && holder.getLayoutPosition() == getData().size() - 1) {
            holder.getView(R.id.nomore).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.nomore).setVisibility(View.GONE);
        }

        // The history lookup uses type 2, the item id and the update time, all as strings. A match
        // turns the title gray99, and no match sets maintextcolor. With showBrowse false, the
        // title colour is not set here.
        if (isShowBrowse()) {
            if (DBUtils.haveBrowseHistory(2,item.getId()+"",item.getUpdate_time()+"")) {
                holder.setTextColor(R.id.title,mContext.getResources().getColor(R.color.gray99));
            }else{
                holder.setTextColor(R.id.title,mContext.getResources().getColor(R.color.maintextcolor));
            }
        }

        // The empty listener makes the footer clickable, so it takes taps without doing anything.
        holder.getView(R.id.nomore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Every action handler below captures this item but asks the holder for its position only
        // when clicked.
        holder.getView(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editListener != null) {
                    editListener.OnEditListener(item, holder.getLayoutPosition());
                }
            }
        });
        holder.getView(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.OnShareListener(item, holder.getLayoutPosition());
                }
            }
        });
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshListener != null) {
                    refreshListener.OnRefreshListener(item, holder.getLayoutPosition());
                }
            }
        });

        holder.getView(R.id.offshelf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (offListener != null) {
                    offListener.OnOffListener(item, holder.getLayoutPosition());
                }
            }
        });

        holder.getView(R.id.reonshelf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.OnListener(item, holder.getLayoutPosition());
                }
            }
        });

        holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.OnDeleteListener(item, holder.getLayoutPosition());
                }
            }
        });

        holder.getView(R.id.offreason).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reasonListener != null) {
                    reasonListener.OnReasonListener(item, holder.getLayoutPosition());
                }
            }
        });
    }
}
