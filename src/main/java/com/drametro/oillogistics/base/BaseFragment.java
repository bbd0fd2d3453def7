package com.drametro.oillogistics.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;

/**
 * Base of the app's list fragments: inflates setLayout() and binds it with ButterKnife, keeps the
 * paging state, and calls initObserveAbstract once the host activity is created.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * 是否可以加载更多数据
     */
    protected boolean canLoad = true;
    /**
     * 当前页数，第一页为1
     */
    protected int page = 1;
    /**
     * 每页数据条数
     */
    protected int pageSize = 10;

    private Unbinder unbinder;

    protected abstract int setLayout();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initObserveAbstract();
    }

    /**
     * Runs once the view and the host activity exist.
     */
    protected void initObserveAbstract() {
    }

    /**
     * Reloads the list from its first page; the list fragments that can do so override it.
     */
    public void pullRefresh() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests tagged with this fragment don't call back into it after it is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
