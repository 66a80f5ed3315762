package com.welsalia.common.module.mine.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.hutool.core.date.j_2
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.module.base.AhzyFragment
import com.welsalia.common.module.web.WebPageFragment
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.p_2
import com.welsalia.modulecommon.base.FragmentAttachActivity

/**
 * VIP page base: lists the offers in the subclass's list with its item layout (each item bound
 * under [goodItemBrId]), links the member agreement and rechecks the VIP state on request.
 */
abstract class AhzyVipFragment<VB : ViewBinding, VM : AhzyVipViewModel> : AhzyFragment<VB, VM>() {

    abstract val vipGoodRecyclerView: RecyclerView?
    abstract val goodItemLayoutId: Int?
    abstract val goodItemBrId: Int?
    abstract val protocolTextView: TextView
    abstract val recheckVipTextView: TextView

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        val list = vipGoodRecyclerView
        val layoutId = goodItemLayoutId
        val brId = goodItemBrId
        if (list != null && layoutId != null && brId != null) {
            val adapter = GoodAdapter(layoutId, brId)
            list.layoutManager = GridLayoutManager(requireContext(), 3)
            list.adapter = adapter
            addItemDecoration(list)
            mViewModel.goodList.observe(viewLifecycleOwner) { adapter.submit(it) }
        }
        protocolTextView.setTextColor(getVipProtocolColor())
        recheckVipTextView.setTextColor(getRecheckVipColor())
        protocolTextView.setOnClickListener {
            WebPageFragment.openWeb(requireContext(), j_2.j, protocolTextView.text.toString(), false, null, true, true)
        }
        recheckVipTextView.setOnClickListener {
            val text = if (mViewModel.recheckVip()) "会员已恢复" else "未查询到会员"
            Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
        }
        mViewModel.loadGoods()
        loadGoodListFinish(true)
    }

    /** Spacing of the offer list; none unless the page adds it. */
    open fun addItemDecoration(vipGoodRecyclerView: RecyclerView) {}

    /** Colours of the recheck and agreement links; the layout's unless the page sets them. */
    open fun getRecheckVipColor(): Int = recheckVipTextView.currentTextColor

    open fun getVipProtocolColor(): Int = protocolTextView.currentTextColor

    /** Called once the offers are loaded ([success]) or could not be. */
    open fun loadGoodListFinish(success: Boolean) {}

    /** Closes the page with RESULT_OK; whoever opened it reads the VIP state again on return. */
    fun finishWithResultOk() {
        requireActivity().setResult(android.app.Activity.RESULT_OK)
        requireActivity().finish()
    }

    private class GoodAdapter(private val layoutId: Int, private val brId: Int) :
        RecyclerView.Adapter<GoodAdapter.Holder>() {

        class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        private var items: List<GoodInfoWrap> = emptyList()

        @android.annotation.SuppressLint("NotifyDataSetChanged")
        fun submit(list: List<GoodInfoWrap>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.setVariable(brId, items[position])
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = items.size
    }

    /**
     * Holds the VIP page's result launcher for the owner's lifecycle. The page is [vipFragment]
     * hosted in FragmentAttachActivity; on return the VIP state is read again.
     */
    class VipResultLauncherLifecycleObserver(
        private val registry: ActivityResultRegistry,
        private val vipFragment: Class<out Fragment>
    ) : DefaultLifecycleObserver {
        private var launcher: ActivityResultLauncher<Intent>? = null
        private var onResult: ((Boolean) -> Unit)? = null
        private var context: Context? = null

        override fun onCreate(owner: LifecycleOwner) {
            launcher = registry.register("ahzy_vip", owner, ActivityResultContracts.StartActivityForResult()) {
                val ctx = context ?: return@register
                onResult?.invoke(p_2.T(ctx))
            }
        }

        fun launch(context: Context, callback: (Boolean) -> Unit) {
            this.context = context.applicationContext
            onResult = callback
            launcher?.launch(
                Intent(context, FragmentAttachActivity::class.java)
                    .putExtra(FragmentLauncher.EXTRA_FRAGMENT, vipFragment.name)
            )
        }
    }

    object a_2 {
        /** Opens the VIP page; [onSuccess] runs when the user is VIP on return, [onFail] otherwise. */
        @JvmStatic
        fun a(
            companion: Companion,
            observer: VipResultLauncherLifecycleObserver,
            activity: FragmentActivity,
            onFail: () -> Unit,
            onSuccess: () -> Unit
        ) {
            observer.launch(activity) { if (it) onSuccess() else onFail() }
        }
    }

    companion object
}
