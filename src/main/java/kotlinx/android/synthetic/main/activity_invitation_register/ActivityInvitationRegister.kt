// The views of layout activity_invitation_register that InvitationRegisterActivity reads through
// `kotlinx.android.synthetic`, looked up by id.
package kotlinx.android.synthetic.main.activity_invitation_register

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.classic.common.MultipleStatusView
import com.drametro.oillogistics.R
import com.drametro.oillogistics.customview.actionbar.Actionbar

/**
 * Each property runs findViewById on every read, with no caching, and yields null when the
 * activity's current layout has no view with that id.
 */
val Activity.actionbar get() = findViewById<Actionbar>(R.id.actionbar)
val Activity.iv_ir get() = findViewById<ImageView>(R.id.iv_ir)
val Activity.status_view get() = findViewById<MultipleStatusView>(R.id.status_view)
/**
 * tv_download_posters and tv_invitation are typed as plain View, so only View members are
 * reachable without a cast.
 */
val Activity.tv_download_posters get() = findViewById<View>(R.id.tv_download_posters)
val Activity.tv_invitation get() = findViewById<View>(R.id.tv_invitation)
val Activity.tv_user_spread_count get() = findViewById<TextView>(R.id.tv_user_spread_count)
