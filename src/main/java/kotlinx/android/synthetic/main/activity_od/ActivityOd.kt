// The views of layout activity_od that OdActivity reads through `kotlinx.android.synthetic`, looked
// up by id (what the retired Kotlin Android Extensions plugin generated).
package kotlinx.android.synthetic.main.activity_od

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drametro.oillogistics.R
import com.drametro.oillogistics.customview.actionbar.Actionbar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Activity.actionbar get() = findViewById<Actionbar>(R.id.actionbar)
val Activity.etAge get() = findViewById<TextView>(R.id.etAge)
val Activity.iv_aaaaa get() = findViewById<ImageView>(R.id.iv_aaaaa)
val Activity.none get() = findViewById<View>(R.id.none)
val Activity.recyclerview get() = findViewById<RecyclerView>(R.id.recyclerview)
val Activity.smart_refresh get() = findViewById<SmartRefreshLayout>(R.id.smart_refresh)
val Activity.tvClick get() = findViewById<View>(R.id.tvClick)
