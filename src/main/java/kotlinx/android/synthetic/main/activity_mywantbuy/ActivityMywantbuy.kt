// The views of layout activity_mywantbuy that MyWantBuyListActivity reads through
// `kotlinx.android.synthetic`, looked up by id.
package kotlinx.android.synthetic.main.activity_mywantbuy

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.drametro.oillogistics.R
import com.drametro.oillogistics.customview.actionbar.Actionbar
import net.lucode.hackware.magicindicator.MagicIndicator

val Activity.actionbar get() = findViewById<Actionbar>(R.id.actionbar)
val Activity.magic_indicator get() = findViewById<MagicIndicator>(R.id.magic_indicator)
val Activity.viewPager get() = findViewById<ViewPager>(R.id.viewPager)
