/*
 * Shows a user's profile page for the "uid" passed in the intent extras. The action bar's left
 * button closes the page and its right button opens a share dialog. One PersonPageTradeFragment
 * per tab title fills the pager, and initData requests the profile for that uid. On success,
 * setData fills the header, shows the call and follow buttons when the uid differs from the stored
 * one, and rewrites the tab titles with per-category counts. Call, follow and share do nothing
 * until a profile has loaded; a follow change posts a FollowEvent and reloads the profile.
 */
package com.drametro.oillogistics.activity.personal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.widget.HeaderViewPager;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.Constant;
import com.drametro.oillogistics.bean.PersonHomePageBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.MySimplePagerTitleView;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.FollowEvent;
import com.drametro.oillogistics.fragment.personhomepage.HeaderViewPagerFragment;
import com.drametro.oillogistics.fragment.personhomepage.PersonPageTradeFragment;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.AESUtils;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人主页
 * */
public class PersonalHomePageActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.head)
    RoundImageView head;
    @BindView(R.id.remark_name)
    TextView remarkName;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.register_time)
    TextView registerTime;
    @BindView(R.id.companyname)
    TextView companyname;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.cate)
    TextView cate;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.all)
    RelativeLayout all;
    @BindView(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @BindView(R.id.ll_person_info)
    LinearLayout llPersonInfo;
    /**
     * Fixed-size list backed by a copy of the constant array, so set() works but add or remove throws.
     * setData writes indices 0 to 4, so the constant needs at least five titles, and those writes
     * go into the backing array.
     */
    private List<String> tabeList = Arrays.asList(Constant.PERSONL_HOMEPAGE.clone());

    /**
     * Read from the intent extras and passed unchanged to every fragment and to the profile
     * request; it stays null when the intent has no extras.
     */
    private String uid;
    /**
     * Assigned in setData, so it points at the same object as info after every successful load;
     * share needs both to be set.
     */
    private PersonHomePageBean personInfo;
    /**
     * Last profile returned by the server, null until the first response with non-null data; the
     * call, follow and share actions all check it.
     */
    private PersonHomePageBean info;
    /**
     * One fragment per tab, in tab order. The pager adapter shares this same list and overwrites
     * entries in instantiateItem, so lookups by position reach the fragment the FragmentManager
     * actually holds.
     */
    private List<HeaderViewPagerFragment> mFragments = new ArrayList<>();
    /**
     * Kept so setData can ask the navigator to rebuild the tab titles after their counts change.
     */
    private CommonNavigatorAdapter commonNavigatorAdapter;


    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            uid = extras.getString("uid");

        }

        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {
                share();
            }

        });

        initMagicIndicator();

        initFragments();


    }

    @OnClick({R.id.tv_call, R.id.tv_attention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call:
                // Holds the stored uid, despite its name. The call is placed only when the shown
                // profile is not the signed-in user's own.
                String mPhone = SharedPreUtil.getInstance().getUid();
                if (!mPhone.equals(uid)) {
                    // A tap before the profile has loaded is ignored.
                    if (info != null) {
                        if (!StringUtils.isNullOrEmpty(info.getPhone())) {
                            CallPermission.callPhone(this, info.getPhone());
                        } else {
                            MyToast.show(this, "暂无联系电话");
                        }
                    }
                }
                break;
            // 关注 取消关注
            case R.id.tv_attention:
                if (info == null) {
                    return;
                }
                // A follow value of 1 means already following, so unfollowing asks for
                // confirmation first; any other value follows straight away.
                if (info.getFollow() == 1) {
                    DiyDialog.hintTweBtnDialog(this, "您确定要取消关注吗", new DiyDialog.HintTweBtnListener() {
                        @Override
                        public void confirm() {
                            attention(info);
                        }
                    });
                } else {
                    attention(info);
                }

        }

    }

    /**
     * Builds one fragment per tab title, giving each its tab index as "flag" plus the profile uid,
     * so the number of pages always equals the number of titles.
     */
    private void initFragments() {
        for (int i = 0; i < tabeList.size(); i++) {
            PersonPageTradeFragment fragment = new PersonPageTradeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("flag", i);
            bundle.putString("uid", uid);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        MyFrageStatePagerAdapter adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), mFragments);

        viewPager.setAdapter(adapter);
        // HeaderViewPager coordinates header scrolling with the visible page's scrollable
        // container. It starts at page 0 and is swapped on every page change.
        scrollableLayout.setCurrentScrollableContainer(mFragments.get(0));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scrollableLayout.setCurrentScrollableContainer(mFragments.get(position));
            }
        });
        // With five tabs, every page is within four of any selected page, so once created none are
        // destroyed while swiping.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(0);
    }


    private void initMagicIndicator() {

        // Adjust mode spreads the titles across the full indicator width instead of letting them
        // scroll.
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter adapter = commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
                simplePagerTitleView.setPadding(0, 0, 0, 0);
                simplePagerTitleView.setText(tabeList.get(index));
                simplePagerTitleView.setmSelectedSize(13);
                simplePagerTitleView.setmNormalSize(12);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray66));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_red_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(getResources().getColor(R.color.main_red_color));
                linePagerIndicator.setXOffset(0);
                // The indicator line is 2 dp, converted to pixels for this screen.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(PersonalHomePageActivity.this, 2));
                return linePagerIndicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's selected tab and line position in step with pager swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    protected void initData() {

        getPersonalInfo(uid);
    }

    private void getPersonalInfo(String uid) {
        // Tagged with the activity so requests can be found by that tag. The uid goes as a query
        // parameter, and a null uid is sent as-is.
        OkGo.<BaseResponse<PersonHomePageBean>>get("https://www.logistics-app.example/api/user/getUserInfo")
                .tag(this)
                .params("uid", uid)
                .execute(new DialogCallback<BaseResponse<PersonHomePageBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<PersonHomePageBean>> response) {
                        // A response with null data leaves info and the views as they were.
                        if (response.body().data != null) {
                            info = response.body().data;
                            setData(info);
                        }
                    }
                });

    }

    private void share() {
        // profile not loaded yet
        if (personInfo == null || info == null) {
            return;
        }
        // The shared link carries the uid in its AESUtils-encrypted form, not the raw value.
        String uidE = AESUtils.getencryptionStr(uid);
        String title;
        // The title uses the company name when it is present, otherwise the real name with the
        // personal-page suffix.
        if (StringUtils.isNullOrEmpty(personInfo.getCompanyname())) {
            title = personInfo.getRelname() + "个人主页";
        } else {
            title = personInfo.getCompanyname() + "主页";
        }

        // Lists the five category counts separated by three spaces, e.g. freight 3 and to-buy 0
        // start the text as "货源(3)   求购(0)".
        String content = "货源(" + info.getFreight_num() + ")" + "   " +
                "求购(" + info.getTobuy_num() + ")" + "   " +
                "车源(" + info.getTrip_num() + ")" + "   " +
                "产品(" + info.getTogoods_num() + ")" + "   " +
                "服务(" + info.getService_num() + ")";
        String path = "/h5/homepage?id=" + uidE;
        String id = "not_share_applets";

        // Each share channel callback only shows a success toast; nothing else is recorded here.
        DiyDialog.shareDialog(this, id, path, info.getFace(), title, content, new DiyDialog.ShareListener() {
            @Override
            public void friend() {
                MyToast.show(PersonalHomePageActivity.this, "分享成功");
            }

            @Override
            public void circle() {
                MyToast.show(PersonalHomePageActivity.this, "分享成功");
            }

            @Override
            public void qq() {
                MyToast.show(PersonalHomePageActivity.this, "分享成功");
            }
        });

    }

    private void setData(PersonHomePageBean data) {
        personInfo = data;
        // The follow state selects one of two text, colour and background sets for the follow
        // button.
        if (data.getFollow() == 1) {
            tvAttention.setText(R.string.cancleattention);
            tvAttention.setTextColor(getResources().getColor(R.color.maintextcolor));
            tvAttention.setBackgroundResource(R.drawable.bg_ra15_grayf7);
        } else { //未关注
            tvAttention.setText(R.string.sureattention);
            tvAttention.setTextColor(getResources().getColor(R.color.white));
            tvAttention.setBackgroundResource(R.drawable.bg_ra15_redfc);
        }
        String mPhone = SharedPreUtil.getInstance().getUid();
        // This method only ever makes the two buttons visible; it never hides them.
        if (!mPhone.equals(uid)) {
            tvCall.setVisibility(View.VISIBLE);
            tvAttention.setVisibility(View.VISIBLE);
        }

        // Overwrites the titles in place with counts. For example, freight_num 3 turns tab 0 into
        // "货源(3)". The indices must match the tab order used in share.
        tabeList.set(0, "货源(" + data.getFreight_num() + ")");
        tabeList.set(1, "求购(" + data.getTobuy_num() + ")");
        tabeList.set(2, "车源(" + data.getTrip_num() + ")");
        tabeList.set(3, "产品(" + data.getTogoods_num() + ")");
        tabeList.set(4, "服务(" + data.getService_num() + ")");

        // Without this the indicator keeps showing the title views built before the counts
        // arrived.
        commonNavigatorAdapter.notifyDataSetChanged();


        // The face value is appended to the image host base URL; the default head image is used
        // while loading or on failure.
        GlideLoad.loadImg(this, "http://img.logistics-app.example/" + data.getFace(), head, R.mipmap.head_default);
        if (data.getAdd_time() > 0) {
            // add_time is in seconds. Appending "000" as text makes milliseconds, so 1600000000
            // becomes "1600000000000". When add_time is 0 or less, the registration text is left
            // unchanged.
            registerTime.setText("注册：" + DateTimeUtil.stampToDate("yyyy/MM/dd", data.getAdd_time() + "000"));
        }

        remarkName.setText(data.getRelname());
        // Status 1 shows a personal identity. Any other status shows the company name only when it
        // is non-empty, otherwise both labels keep their layout text.
        if (data.getStatus() ==1){
            cate.setText("身份类型：");
            companyname.setText("个人");
        }else {
            if (!StringUtils.isNullOrEmpty(data.getCompanyname())) {
                cate.setText("企业名称：");
                companyname.setText(data.getCompanyname());
            }
        }

        // The parts are joined with no separator between province, city, area and street address.
        address.setText(data.getProvince() + data.getCity() + data.getArea() + data.getToaddress());
    }


    /**
     * FragmentPagerAdapter keeps created fragments attached in the FragmentManager and reuses them
     * by a tag built from getItemId.
     */
    public class MyFrageStatePagerAdapter extends FragmentPagerAdapter {
        private List<HeaderViewPagerFragment> mFragments;

        public MyFrageStatePagerAdapter(FragmentManager fm, List<HeaderViewPagerFragment> mFragments) {
            super(fm);
            this.mFragments = mFragments;
            fm.beginTransaction().commitAllowingStateLoss();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation, the FragmentManager can return an existing fragment rather than
            // the list's new one. Replacing the list entry keeps mFragments pointing at the live
            // instance, and the current page's instance becomes the scroll container.
            Object fragment = super.instantiateItem(container, position);
            mFragments.set(position, (HeaderViewPagerFragment) fragment);
            if (position == viewPager.getCurrentItem()) {
                scrollableLayout.setCurrentScrollableContainer(mFragments.get(position));
            }
            return fragment;
        }

        @Override
        public long getItemId(int position) {
            // Position-based ids tie each stored fragment to its tab slot, so the fragment's tag
            // stays the same across recreation.
            return position;
        }
    }


    private void attention(PersonHomePageBean info) {
        // A follow value of 1 picks the unfollow endpoint, and any other value picks follow; both
        // receive the profile id as follow_user_id.
        String url = info.getFollow() == 1 ? "https://www.logistics-app.example/api/follow/unfollow"
                : "https://www.logistics-app.example/api/follow/follow";
        OkGo.<BaseResponse<String>>post(url)
                .tag(this)
                .params("follow_user_id", info.getId())
                .execute(new DialogCallback<BaseResponse<String>>(this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        //event
                        EventBus.getDefault().post(new FollowEvent(info.getId()));
                        // Reloads the profile so setData redraws the follow button from the
                        // server's new follow value; this request uses the profile id rather than
                        // uid.
                        getPersonalInfo(info.getId() + "");
                    }
                });

    }


    @Override
    protected int setLayout() {
        return R.layout.activity_personal_homepage;
    }


}
