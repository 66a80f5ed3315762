/*
 * Configures the first-launch privacy dialog when invoked on a CommonBindDialog: it sets the
 * layout and options, then installs a binding callback. That callback fills the title with the app
 * label, builds the message with two tappable policy links, and wires the decline and agree
 * buttons. Decline goes to CloseClickListenerHolder kind 0 with disAgreeCallback, and agree goes
 * to ActionClickListener kind 1 with agreeCallback. Each listener also receives the activity and
 * the dialog passed to the callback.
 */
package com.welsalia.common.module.policy

import android.app.Dialog
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.R
import com.welsalia.common.databinding.DialogPrivacyPolicyLayoutBinding
import com.welsalia.common.module.main.ActionClickListener
import com.rainy.dialog.CommonBindDialog

class SatelliteSignal(private val activity: FragmentActivity, private val disAgreeCallback: (() -> Unit)?, private val agreeCallback: () -> Unit) :
    (CommonBindDialog<DialogPrivacyPolicyLayoutBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogPrivacyPolicyLayoutBinding>) {
        dialog.apply {
            w = R.layout.dialog_privacy_policy_layout
            o(24f)
            c(false)
            d(false)
            val holder: (DialogPrivacyPolicyLayoutBinding, Dialog?) -> Unit = { binding, dialog ->
                val appName = try {
                    val applicationInfo: PackageItemInfo = activity.packageManager
                        .getApplicationInfo(activity.application.packageName, PackageManager.GET_META_DATA)
                    applicationInfo.loadLabel(activity.packageManager).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                binding.title.text = "欢迎使用\n" + appName
                binding.tvMessage.apply {
                    setLineSpacing(8f, 1.0f)
                    // LinkMovementMethod routes taps to the ClickableSpans appended below; without
                    // it the links do not respond.
                    movementMethod = LinkMovementMethod.getInstance()
                    text = "为了给您提供更全面的服务，我们将通过"
                    val userAgreement = SpannableString("《用户协议》")
                    // Both bracketed titles are six characters long, so the range 0 to 6 covers
                    // the whole link text, and changing the wording means changing the end index.
                    userAgreement.setSpan(PolicySpan(context, 0, "《用户协议》"), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(userAgreement)
                    append("和")
                    val privacyPolicy = SpannableString("《隐私政策》")
                    privacyPolicy.setSpan(PolicySpan(context, 1, "《隐私政策》"), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(privacyPolicy)
                    append("帮助您了解我们收集、使用、存储和共享个人信息的情况，特别是我们所采集的个人信息类型与用途的对应关系。此外，您还能了解到您所享有的相关权利及实现途径。如您同意，请点击下方按钮开始接受我们的服务。")
                }
                binding.tvDisagree.setOnClickListener(CloseClickListenerHolder(0, activity, dialog, disAgreeCallback))
                binding.btnSubmit.setOnClickListener(ActionClickListener(1, activity, dialog, agreeCallback))
            }
            v = holder
        }
    }
}
