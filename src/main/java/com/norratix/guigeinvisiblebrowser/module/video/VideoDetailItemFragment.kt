/*
 * Shows one page of a video feed: a player fed by the view model's detail data, a comment list
 * filled with random sample entries, buttons for like, comment and share, and a dialog chosen by
 * the page index. The arguments set by newInstance reach the view model as its state.
 * onViewCreated wires these up in order: the binding's lifecycle owner, the icon, the dialog
 * check, the comment list, and then the detail observer that builds or resumes the player. The
 * fragment's pause, resume and destroy callbacks then drive that player.
 */
package com.norratix.guigeinvisiblebrowser.module.video

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.ShareHelper
import com.welsalia.common.util.CommonUtils
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.Comment
import com.norratix.guigeinvisiblebrowser.data.bean.CommentDeatilBean
import com.norratix.guigeinvisiblebrowser.databinding.ItemVideoPlayBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment
import com.norratix.guigeinvisiblebrowser.util.createPlayer
import com.lbj.licommon.help.showExitDialog
import com.rainy.dialog.DialogFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoDetailItemFragment :
    MYBaseFragment<ItemVideoPlayBinding, VideoDetailItemViewModel>() {

    /**
     * requireArguments throws if the fragment has no arguments, so create it through newInstance,
     * whose bundle becomes the view model's state.
     */
    override val mViewModel: VideoDetailItemViewModel by viewModel(state = { requireArguments() })

    companion object {
        /** The detail data's observer hands each value to [callback]. */
        @JvmStatic
        fun invokeWith(value: Any?, callback: (Any?) -> Unit) {
            callback(value)
        }

        // Packs position and typeId into the arguments that mViewModel's state lambda hands to the
        // view model.
        fun newInstance(
            position: Int,
            typeId: String
        ) = VideoDetailItemFragment().apply {
            arguments = bundleOf(
                "position" to position,
                "typeId" to typeId
            )
        }
    }

    fun initList() {
        val rvComment = mViewBinding.rvComment
        val adapter = object : CommonAdapter<Comment>(ListHelper.getSimpleItemCallback(), 1) {
            override fun getLayoutId(viewType: Int): Int = 2131558674
        }
        // Fill the comment list with a random number of randomly combined sample entries
        val list = ArrayList<Comment>()
        // The count may be 0, which leaves the list empty because the loop over 1..count then
        // never runs.
        val count = (0..30).random()
        for (i in 1..count) {
            // The index ranges assume that names and icons hold at least 30 entries, details 29,
            // location 19 and time 27; shorter ones throw an index exception.
            val nameIndex = (0..29).random()
            val detailIndex = (0..28).random()
            val iconIndex = (0..29).random()
            val locationIndex = (0..18).random()
            val timeIndex = (0..26).random()
            list.add(
                Comment(
                    bean.names[nameIndex],
                    bean.icons[iconIndex],
                    bean.details[detailIndex],
                    bean.location[locationIndex],
                    bean.time[timeIndex]
                )
            )
        }
        adapter.submitList(list)
        rvComment.adapter = adapter
    }


    override fun isSupportToolbar(): Boolean {
        return false

    }

    @UnstableApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the observer below, which reads lifecycleOwner with !! to create
        // the player.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        // Each pass overwrites the icon, so only the last random pick stays; with zero passes the
        // layout's own image remains.
        repeat((0..30).random()) {
            mViewBinding.ivIcon.setImageResource(bean.icons[(0..29).random()])
        }
        if (CommonUtils.shouldShowAd()) {
            adShow()
        }
        initList()

        // The first value builds a player through createPlayer with its url; later values only
        // call play on that player and leave its media unchanged.
        mViewModel.detailData.observe(viewLifecycleOwner) {
            val url = it.url
            if (mViewBinding.playerView.player == null) {
                mViewBinding.playerView.player = mViewBinding.lifecycleOwner!!.createPlayer(url)
            } else {
                (mViewBinding.playerView.player as ExoPlayer).play()
            }
        }

        mViewBinding.btnIdLove.setOnClickListener {
            isLove()
        }
        mViewBinding.btnIdComment.setOnClickListener {
            onComment()
        }
        mViewBinding.btnIdShare.setOnClickListener {
            DialogFactory.create {
                layoutRes = 2131558583
                widthRatio = 1.0f
                gravity = Gravity.BOTTOM
                // Inside the builder, this is the dialog being configured, and it is passed along
                // with the fragment.
                action(CommentDialogAction(this@VideoDetailItemFragment, this))
            }.show(this)
        }
        mViewBinding.btnClose.setOnClickListener {
            onClose()
        }
    }

    /**
     * 0 means not liked and 1 means liked; isLove flips the flag and swaps the icon to match.
     */
    var flag = 0
    fun isLove() {
        flag = if (0 == flag) {
            mViewBinding.btnIdLove.setImageResource(R.drawable.ic_red_del_love)
            1
        } else {
            mViewBinding.btnIdLove.setImageResource(R.drawable.ic_icon_love)
            0
        }
    }

    fun onClose() {
        mViewBinding.flComment.visibility = View.GONE
    }

    fun onComment() {
        mViewBinding.flComment.visibility = View.VISIBLE
    }

    /**
     * Created with the fragment, so its sample arrays are ready when onViewCreated calls initList.
     */
    val bean = CommentDeatilBean()


    fun onshape(view: View) {
        val activity = requireActivity()
        // With no loaded detail value there is no url, and nothing is shared.
        val url = mViewModel.detailData.value?.url ?: return
        ShareHelper.share(activity, url, "分享", "分享")
    }

    override fun onPause() {
        super.onPause()
        // These ?. calls do nothing until the detail observer has built a player.
        mViewBinding.playerView.player?.pause()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.playerView.player?.play()

    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.playerView.player?.release()
    }

    fun adShow() {
        val pageIndex = mViewModel.pageIndex
        val randomInt = (1..100).random()
        // Multiples of 6, including 0, show the BindDialogConfig dialog; odd multiples of 3 such
        // as 3 or 9 show the exit dialog with NoOpAction; any other index shows nothing.
        if (pageIndex % 3 == 0) {
            if (pageIndex % 2 == 0) {
                DialogFactory.create(
                    BindDialogConfig
                ).show(this)
            } else {
                showExitDialog(this, NoOpAction)
            }
        }
    }


}
