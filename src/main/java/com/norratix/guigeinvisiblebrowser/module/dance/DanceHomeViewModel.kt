/*
 * Backs the dance home screen by loading video categories and pages of videos from MainApi. Each
 * item's image URL is decrypted with the response's iv and prefixed with urlPrefix, and results go
 * out through LiveData and the inherited dataList. loadList overrides the inherited list paging,
 * while loadVideo replaces the list with the current category's first page; both pre-increment the
 * shared pageIndex. Screen callbacks go through a ViewModelAction set with setViewModelAction.
 * Feed-ad timing reads mFeedAdLoadStatus, a public status this class only reads.
 */
package com.norratix.guigeinvisiblebrowser.module.dance

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyUserHelper
import com.norratix.guigeinvisiblebrowser.MyApplication
import com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoBean
import com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoTypeBean
import com.norratix.guigeinvisiblebrowser.data.bean.dance.VideoTypeModel
import com.norratix.guigeinvisiblebrowser.data.event.PayVipSuccessEvent
import com.norratix.guigeinvisiblebrowser.data.net.MainApi
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListViewModel
import com.norratix.guigeinvisiblebrowser.util.AesCipherUtil
import logging.LogHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DanceHomeViewModel(app: Application,private val mainApi: MainApi) :
    MYBaseListViewModel<VideoBean>(app) {

    //视频类型的数据
    var videoTypeData:MutableLiveData<List<VideoTypeBean>> = MutableLiveData()

    //视频地址
    var mVideoData: MutableLiveData<List<VideoBean>> = MutableLiveData()

    /**
     * Starts at 0 and is filled by loadVideoType; loadVideo force-unwraps it, so it must stay
     * non-null.
     */
    var videoTypeID:MutableLiveData<Int> = MutableLiveData(0)


    //信息流广告 每隔几页曝光一次广告
    private val mFeedAdPageGap: Int = 2


    //控件状态回调
    private var mViewModelAction: ViewModelAction? = null

    //广告加载状态
    var mFeedAdLoadStatus = 0

    //控件的状态
    interface ViewModelAction {
        //请求视频类型数据成功
        fun loadVideoTypeSuccess()

        //请求视频类型数据失败
        fun loadVideoTypeFailure()

        //请求视频数据成功
        fun loadData()

        //请求信息流广告
        fun loadFeedAd()
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    override suspend fun loadList(): List<VideoBean> {
        //如果需要插入广告
        var feedAdPageGap = mFeedAdPageGap
        if (feedAdPageGap == 0) {
            feedAdPageGap = 2
        }
        // pageIndex is tested before it is incremented: at 0 the feed ad is requested at once, at
        // 2 or 4 it first waits if the status is not 2, and at 1 or 3 no ad is requested.
        if (pageIndex % feedAdPageGap == 0) {
            if (pageIndex != 0) { //第二页开始如果广告没有加载成功就延时加载
                if (mFeedAdLoadStatus != 2) {
                    // Gives the ad up to two seconds to reach status 2 before the page is fetched;
                    // the result is not checked again afterwards.
                    delay(2000)
                }
            }
            // loadList is a suspend function that may run off the main thread, so the screen
            // callback is switched to the main dispatcher.
            withContext(Dispatchers.Main) {
                mViewModelAction?.loadFeedAd()
            }
        }
        // Pre-increment: the first call requests page 1, with 12 items per page. Inside a selected
        // category the pages are that category's, with "最新" (id 0) the random feed's.
        val typeId = videoTypeData.value?.firstOrNull { it.select.get() }?.id ?: 0
        val models = if (typeId == 0) mainApi.getHomeRandomVideo(++pageIndex, 12)
        else mainApi.getVideoList(++pageIndex, 12, typeId)
        val list = models.content
        //然后要遍历一下这个列表
        val newList: MutableList<VideoBean> = ArrayList()
        if (list!=null){
            for( (i,item) in list.withIndex()){
                LogHolder.debug("imgUrl：${item.imgUrl}")
                LogHolder.debug("videoUrl：${item.videoUrl}")
                LogHolder.debug(AesCipherUtil.decrypt(item.imgUrl,models.iv))

                //因为每次的数据都不一样，所以每次访问的时候都需要解密

                val url = models.urlPrefix+AesCipherUtil.decrypt(item.imgUrl,models.iv)
                item.imgUrl = url
                item.videoUrl = ""
                newList.add(item)

                //判断是不是非VIP会员
                if (!AhzyUserHelper.isVip(MyApplication.instance)){
                    // For non-VIP users, an empty VideoBean follows every sixth item: 12 items
                    // gives slots after indices 5 and 11, returning 14 entries.
                    if (i%6==5){
                        newList.add(VideoBean())
                    }
                }

            }
        }

        return newList
    }

    //请求视频类型的数据
    fun loadVideoType() {
        //请求视频类型的数据
        executeWithPageState {
            mainApi.getVideoType()
        }.onSuccess { response:List<VideoTypeModel>? ->
            if (response != null) {
                for (model in response){
                    // Only a model with a blank firstType builds the category list; if several
                    // match, the last one wins.
                    if (model.firstType.isBlank()){

                        val newList: MutableList<VideoTypeBean> = ArrayList()

                        // The synthetic "最新" entry with id 0 is placed first and starts selected.
                        val tempModel = VideoTypeBean(
                            id = 0,
                            name = "最新",
                            isSelected = ObservableBoolean(true)
                        )



                        newList.add(tempModel)


                        val secondType = model.secondType
                        if (secondType != null) {
                            for((i,item) in secondType.withIndex()){


                                newList.add(item)

                                if (i == 0){
                                    // The first secondType id becomes the current category, and
                                    // the force-unwrap fails on a null id.
                                    videoTypeID.value = item.id!!
                                }
                            }
                        }
                        videoTypeData.value = newList
                        // This only changes videoTypeID if it is still 0, for example when
                        // secondType was null or empty. In that case it takes the first non-zero
                        // id in list order after "最新".
                        for (item in videoTypeData.value as ArrayList<VideoTypeBean>){
                            if (videoTypeID.value == 0) videoTypeID.value = item.id
                        }

                        //状态改为成功
                        mViewModelAction?.loadVideoTypeSuccess()
                    }

                }
            }

        }.onError {
            mViewModelAction?.loadVideoTypeFailure()
        }
    }


    //请求视频数据
    fun loadVideo() {
        //请求视频数据
        executeWithPageState {
            // This does not reset pageIndex, so it fetches the page after whatever was last
            // loaded.
            mainApi.getVideoList(++pageIndex,12,videoTypeID.value!!)
        }.onSuccess{
            val models = it
            val list = models?.content

            val newList: MutableList<VideoBean> = ArrayList()
            if (list!=null){
                for( (i,item) in list.withIndex()){
                    //因为每次的数据都不一样，所以每次访问的时候都需要解密

                    val url = models!!.urlPrefix+AesCipherUtil.decrypt(item.imgUrl,models.iv)
                    item.imgUrl = url
                    item.videoUrl = ""
                    newList.add(item)

                }
            }

            mVideoData.value = newList
            // The category's first page is the list that load more goes on from.
            dataList.clear()
            // The list is replaced rather than appended, and an empty page turns off hasMore.
            dataList.addAll(newList)
            hasMore = newList.isNotEmpty()


            //状态更改为成功
            mViewModelAction?.loadData()
        }.onError {  }
    }


    // A refresh starts again at page 1.
    override fun onRefresh() {
        // It is reset before the base refresh runs, so the next loadList sees 0, requests the feed
        // ad immediately, and fetches page 1.
        pageIndex = 0
        super.onRefresh()
    }

    //加载更多数据
    public override fun onLoadMore() {
        //广告加载中，避免频繁加载广告数据
        if (mFeedAdLoadStatus != 1) {
            // Load more is ignored while mFeedAdLoadStatus is 1; any other value lets it through.
            super.onLoadMore()
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payVipSuccessEvent(payVipSuccessEvent: PayVipSuccessEvent) {
        // Reloads after a VIP purchase, so that the blank slots for non-VIP users are left out of
        // the lists built afterwards.
        onFetchData()
    }

    //设置控件的状态
    fun setViewModelAction(action: ViewModelAction) {
        // Until this is set, every mViewModelAction call is skipped silently by the safe call.
        mViewModelAction = action
    }

}
