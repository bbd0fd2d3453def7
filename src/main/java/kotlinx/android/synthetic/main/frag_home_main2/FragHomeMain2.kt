// The views of layout frag_home_main2 that HomeFragmentNew reads through `kotlinx.android.synthetic`,
// looked up by id in the fragment's view; null while the fragment has no view, as the generated
// properties were.
package kotlinx.android.synthetic.main.frag_home_main2

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner
import com.drametro.oillogistics.R
import com.drametro.oillogistics.customview.xmarqueeview.XMarqueeView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Reads the fragment's view, so every property is null before onCreateView has returned a view and
 * after that view is destroyed; Class.cast then checks the found view's type, throwing
 * ClassCastException on a mismatch and passing null through.
 */
private fun <T : View> Fragment.find(type: Class<T>, id: Int) = type.cast(view?.findViewById<View>(id))

/**
 * Each getter searches the view tree anew on every read, so reading one several times in a row
 * repeats the lookup.
 */
val Fragment.banner_main get() = find(BGABanner::class.java, R.id.banner_main)
/**
 * ll_hot_news and price_trend are only typed as View.
 */
val Fragment.ll_hot_news get() = find(View::class.java, R.id.ll_hot_news)
/**
 * Unlike the Activity properties of the same name in the other layout packages, this one searches
 * the fragment's view rather than the activity's window.
 */
val Fragment.magic_indicator get() = find(MagicIndicator::class.java, R.id.magic_indicator)
val Fragment.marquee get() = find(XMarqueeView::class.java, R.id.marquee)
val Fragment.price_trend get() = find(View::class.java, R.id.price_trend)
val Fragment.smart_refresh get() = find(SmartRefreshLayout::class.java, R.id.smart_refresh)
/**
 * The name, price, updownprice and updownrate views come in fixed sets of three, suffixed one, two
 * and three; each is a separate id, so there is no indexed access.
 */
val Fragment.tv_hot_news get() = find(TextView::class.java, R.id.tv_hot_news)
val Fragment.tv_location get() = find(TextView::class.java, R.id.tv_location)
val Fragment.tv_msg_num get() = find(TextView::class.java, R.id.tv_msg_num)
val Fragment.tv_name_one get() = find(TextView::class.java, R.id.tv_name_one)
val Fragment.tv_name_two get() = find(TextView::class.java, R.id.tv_name_two)
val Fragment.tv_name_three get() = find(TextView::class.java, R.id.tv_name_three)
val Fragment.tv_price_one get() = find(TextView::class.java, R.id.tv_price_one)
val Fragment.tv_price_two get() = find(TextView::class.java, R.id.tv_price_two)
val Fragment.tv_price_three get() = find(TextView::class.java, R.id.tv_price_three)
val Fragment.tv_updownprice_one get() = find(TextView::class.java, R.id.tv_updownprice_one)
val Fragment.tv_updownprice_two get() = find(TextView::class.java, R.id.tv_updownprice_two)
val Fragment.tv_updownprice_three get() = find(TextView::class.java, R.id.tv_updownprice_three)
val Fragment.tv_updownrate_one get() = find(TextView::class.java, R.id.tv_updownrate_one)
val Fragment.tv_updownrate_two get() = find(TextView::class.java, R.id.tv_updownrate_two)
val Fragment.tv_updownrate_three get() = find(TextView::class.java, R.id.tv_updownrate_three)
val Fragment.vp_home_pager get() = find(ViewPager::class.java, R.id.vp_home_pager)
