// Stand-in for com.zaaach.transformerslayout.TransformersLayout: a grid of the app's items,
// spanCount columns by `lines` rows; in paging mode a ViewPager of full pages (row by row), else a
// horizontal scroll of columns (filled column by column). Items are bound by the app's Holder.
package com.zaaach.transformerslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;
import com.zaaach.transformerslayout.listener.OnTransformersItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TransformersLayout<T> extends FrameLayout {
    private TransformersOptions mOptions = new TransformersOptions.Builder().build();
    private OnTransformersItemClickListener mOnItemClickListener;
    private final List<LinearLayout> mColumns = new ArrayList<>();

    public TransformersLayout(Context context) {
        this(context, null);
    }

    public TransformersLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformersLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TransformersLayout<T> apply(TransformersOptions options) {
        if (options != null) {
            mOptions = options;
        }
        return this;
    }

    public TransformersLayout<T> addOnTransformersItemClickListener(OnTransformersItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public void load(List<T> data, TransformersHolderCreator<T> creator) {
        removeAllViews();
        mColumns.clear();
        List<T> list = data == null ? new ArrayList<T>() : data;
        if (mOptions.pagingMode) {
            loadPages(list, creator);
        } else {
            loadColumns(list, creator);
        }
    }

    private void loadPages(List<T> list, TransformersHolderCreator<T> creator) {
        int span = mOptions.spanCount;
        int perPage = span * mOptions.lines;
        final List<View> pages = new ArrayList<>();
        for (int start = 0; start < list.size(); start += perPage) {
            LinearLayout page = new LinearLayout(getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < mOptions.lines && start + row * span < list.size(); row++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                for (int col = 0; col < span; col++) {
                    int position = start + row * span + col;
                    View cell = position < list.size() ? bindItem(rowLayout, list, position, creator) : new View(getContext());
                    rowLayout.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                }
                page.addView(rowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            pages.add(page);
        }
        ViewPager pager = new WrapContentViewPager(getContext());
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void loadColumns(List<T> list, TransformersHolderCreator<T> creator) {
        HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout columnsLayout = new LinearLayout(getContext());
        columnsLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout column = null;
        for (int position = 0; position < list.size(); position++) {
            if (position % mOptions.lines == 0) {
                column = new LinearLayout(getContext());
                column.setOrientation(LinearLayout.VERTICAL);
                columnsLayout.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT));
                mColumns.add(column);
            }
            View cell = bindItem(column, list, position, creator);
            column.addView(cell, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        scrollView.addView(columnsLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private View bindItem(ViewGroup parent, List<T> list, final int position, TransformersHolderCreator<T> creator) {
        View itemView = LayoutInflater.from(getContext()).inflate(creator.getLayoutId(), parent, false);
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        Holder<T> holder = creator.createHolder(itemView);
        holder.onBind(getContext(), list, list.get(position), position);
        return itemView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In scroll mode each column is one spanCount-th of the width.
        int columnWidth = MeasureSpec.getSize(widthMeasureSpec) / mOptions.spanCount;
        for (LinearLayout column : mColumns) {
            column.getLayoutParams().width = columnWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** A ViewPager as tall as its tallest page. */
    private static class WrapContentViewPager extends ViewPager {
        WrapContentViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                int height = 0;
                int childWidthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = Math.max(height, child.getMeasuredHeight());
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
