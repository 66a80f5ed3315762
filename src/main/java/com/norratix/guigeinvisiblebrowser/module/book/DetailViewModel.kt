/*
 * Holds the state behind a novel detail screen and the actions it offers. The novel arrives either
 * as a parcel or by fetching and parsing detail JSON from a URL, both in onPauseBundle. The novel
 * LiveData is the shared state that every later action reads, so downloadNovel, addToShelf,
 * checkBook and the flag checks do nothing useful until it is set. A download stores the .txt
 * under filesDir/novel, then marks the novel as downloaded and on the shelf and saves it in the
 * database. Reading imports that file into appDb's book table, and historyNovel keeps one history
 * row per title.
 */
package com.norratix.guigeinvisiblebrowser.module.book

import android.app.Application
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.welsalia.base.coroutine.CoroutineTask
import com.welsalia.common.util.SimpleHttpUtil
import com.norratix.guigeinvisiblebrowser.data.bean.HistoryNovel
import com.norratix.guigeinvisiblebrowser.data.bean.Novel
import com.norratix.guigeinvisiblebrowser.data.dao.MyDatabase
import com.norratix.guigeinvisiblebrowser.data.event.RefreshEvent
import com.norratix.guigeinvisiblebrowser.data.event.RefreshHistoryEvent
import com.norratix.guigeinvisiblebrowser.data.net.NetConfig
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel
import com.norratix.guigeinvisiblebrowser.util.FileDownloadCallback
import com.norratix.guigeinvisiblebrowser.util.FileDownloader
import com.squareup.moshi.Moshi

import io.legado.app.data.appDb
import io.legado.app.model.localBook.LocalBook

import api.NovelNetApi

import logging.LogHolder

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.koin.java.KoinJavaComponent

import retrofit2.HttpException

import toast.ToastUtil

import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

class DetailViewModel(app : Application) : MYBaseViewModel(app) {
    /**
     * Stays null until onPauseBundle fills it, and each public action checks it before doing
     * anything.
     */
    val novel = MutableLiveData<Novel>()
    val onShelf = MutableLiveData(false)
    val downloaded = MutableLiveData(false)
    private val fileDirPath = app.filesDir.absolutePath

    private val novelDao = MyDatabase.getDataBase(app).novelDao()
    private val bookHistoryDao = MyDatabase.getDataBase(app).bookHistoryDao()

    //文件下载
    private fun downFile(url: String, destFileDir: String, destFileName: String, action: (Boolean) -> Unit) {
        // The downloader is created once and kept on FileDownloader, so later downloads reuse its
        // client. The result comes back through action: true on success and false on failure, and
        // progress is ignored.
        if (FileDownloader.instance == null) {
            FileDownloader.instance = FileDownloader()
        }
        val downloader = FileDownloader.instance!!
        // 进度回调接口
        val listener = object : FileDownloader.DownloadListener {
            override fun onDownloadFailed(e: Exception?) {
                // 下载失败
                LogHolder.logger.log("download fail${e?.printStackTrace()}")
                action(false)
            }

            override fun onDownloading(progress: Int) {
            }

            override fun onDownloadSuccess(file: File?) {
                action(true)
            }
        }

        val request = Request.Builder().url(url)
            .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64)").get().build()
        // The call is enqueued and does not block, so downFile returns before action is called.
        downloader.client.newCall(request).enqueue(FileDownloadCallback(listener, destFileDir, destFileName))
    }

    fun downloadNovel() {
        val novelValue = novel.value

        // The checks run in this order: no detail, a link that does not end in .txt, a title that
        // escapes the novel folder, then a file already present. Each one shows its own toast and
        // stops before the loading state starts.
        if (novelValue == null) {
            ToastUtil.show(app, "详情为空，暂时无法下载")
            return
        }

        if (!novelValue.download.endsWith(".txt")) {
            ToastUtil.show(app, "下载地址有误，暂时无法下载")
            return
        }

        val dir = "$fileDirPath/novel/"
        val fileName = "${novelValue.title}.txt"

        // A title such as "../x" resolves outside the novel folder, so resolveNovelFile returns
        // null and the download is refused.
        if (resolveNovelFile(novelValue.title) == null) {
            ToastUtil.show(app, "下载地址有误，暂时无法下载")
            return
        }

        if (File(dir + fileName).exists()) {
            ToastUtil.show(app, "小说已下载")
            return
        }

        setStateLoading("正在加载小说")

        // A list novel names its .txt by a path on the content server; a fetched detail gives the
        // whole address, which resolves to itself.
        val downloadUrl = URL(URL(NetConfig.baseUrl), novelValue.download).toString()
        println("下载链接：$downloadUrl")

        // The success branch records localPath before saving, so the stored row points at the
        // file. setStateNormal runs on both outcomes, which clears the loading state.
        downFile(downloadUrl, dir, fileName) {
            if (it) {
                ToastUtil.show(app, "下载成功")
                this@DetailViewModel.downloaded.value = true
                onShelf.value = true
                novelValue.localPath = dir + fileName
                saveNovel(novelValue)
            } else {
                ToastUtil.show(app, "下载失败")
            }
            setStateNormal()
        }
    }

    /**
     * A non-empty NOVEL_URL wins, and only a missing or empty URL falls back to the NOVEL_DATA
     * parcel.
     */
    override fun onPauseBundle(bundle: Bundle?) {
        super.onPauseBundle(bundle)
        val url = bundle?.getString("NOVEL_URL")
        println("detail ===> $url")

        if (url.isNullOrEmpty()){
            novel.value = bundle?.getParcelable("NOVEL_DATA")
            novel.value?.run { checkOnShelfAndDownloaded(title) }
        }else{
            loadNovelDataFromNet(url)
        }
    }

    /**
     * The flags use postValue because this block runs inside executeWithPageState.
     */
    private fun checkOnShelfAndDownloaded(title:String){
        executeWithPageState {
            onShelf.postValue(novelDao.isDataExist(title) > 0L)
            val downloaded = resolveNovelFile(title)?.exists() == true
            this@DetailViewModel.downloaded.postValue(downloaded)
        }
    }

    /**
     * Returns the file only if its canonical path lies strictly inside the novel folder. The added
     * separator stops a sibling such as "novel2/a.txt" from passing the prefix test.
     */
    private fun resolveNovelFile(title: String): File? {
        val dir = File(fileDirPath, "novel")
        val file = File(dir, "$title.txt")
        return if (file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) file else null
    }

    private fun loadNovelDataFromNet(url:String){
        executeWithPageState {
            // The built request picks the call: GET passes params as strings, a non-JSON request
            // posts them as a form, and a JSON request serializes the params map with Moshi as the
            // body.
            val originRequest = SimpleHttpUtil.buildRequest(url)
            val moshi: Moshi = KoinJavaComponent.get(Moshi::class.java, null,null)
            kotlin.runCatching {
                val response = if (originRequest.method == SimpleHttpUtil.SimpleRequestMethod.Get) {
                    KoinJavaComponent.get<NovelNetApi>(NovelNetApi::class.java, null,null).get(
                        originRequest.url,
                        originRequest.params.mapValues { it.value.toString() },
                        originRequest.headers
                    )
                } else if (!originRequest.jsonBody) {
                    KoinJavaComponent.get<NovelNetApi>(NovelNetApi::class.java, null,null).post(
                        originRequest.url,
                        originRequest.params.mapValues { it.value.toString() },
                        originRequest.headers
                    )
                } else {
                    KoinJavaComponent.get<NovelNetApi>(NovelNetApi::class.java,null,null).postJson(
                        originRequest.url,
                        moshi.adapter<Map<String, Any>>(MapParamsTypeToken().type).toJson(originRequest.params)
                            .toRequestBody("application/json".toMediaTypeOrNull()),
                        originRequest.headers
                    )
                }

                val httpCode = response.code()
                val httpMessage = response.message()
                // A non-2xx response throws, and runCatching turns that into the failure toast.
                if (!response.isSuccessful) {
                    throw HttpException(response)
                }
                // use closes the body after it is read.
                val body = response.body()?.use { it.string() }
                    ?: throw Throwable("httpCode: $httpCode, httpMessage: $httpMessage, response body is null")

                // JSON that parses to null throws here, which also ends in onFailure.
                moshi.adapter(Novel::class.java).fromJson(body)!!
            }.onSuccess {
                novel.postValue(it)
                // The shelf and download flags are checked with the fetched title, because only
                // the URL was known before this point.
                checkOnShelfAndDownloaded(it.title)
            }.onFailure {
                ToastUtil.show(app,"小说详情暂时无法获取")
            }
        }
    }

    /**
     * Inserts only when no row with this title exists, so the title works as the key. The refresh
     * event is posted once the task succeeds.
     */
    private fun saveNovel(nov: Novel) {
        CoroutineTask.onSuccess(
            executeWithPageState {
                if (novelDao.isDataExist(nov.title) == 0L) {
                    novelDao.insert(nov)
                }
            },
            {
                EventBus.getDefault().post(RefreshEvent())
            }
        )
    }

    /**
     * onShelf becomes true even if the title was already stored, because the insert is skipped but
     * success still fires.
     */
    fun addToShelf() {
        val novelValue = novel.value
        if (novelValue != null) {
            CoroutineTask.onSuccess(
                executeWithPageState {
                    if (novelDao.isDataExist(novelValue.title) == 0L) {
                        novelDao.insert(novelValue)
                    }
                },
                {
                    ToastUtil.show(app, "加入书架成功")
                    onShelf.value = true
                    EventBus.getDefault().post(RefreshEvent())
                }
            )
        }
    }

    /**
     * If the file is missing or the title escapes the folder, a download starts and canRead is not
     * called, so the caller has to ask again once the download ends. Otherwise the file is
     * imported into appDb once, keyed by its path and using the novel's image, and then canRead
     * receives the path.
     */
    fun checkBook(canRead:(String)-> Unit){
        val novelValue = novel.value
        if (novelValue != null) {
            val filePath = "$fileDirPath/novel/${novelValue.title}.txt"

            val insideDir = resolveNovelFile(novelValue.title) != null
            val novelFile = File(filePath)
            if(!insideDir || !novelFile.exists()){
                ToastUtil.show(app,"加载中")
                downloadNovel()
            }else{
                executeWithPageState {
                    val book = appDb.bookDao.getBook(filePath)
                    if(book == null){
                        LocalBook.importFiles(listOf(Uri.fromFile(novelFile)),novel.value?.img)
                    }

                    canRead(filePath)
                }
            }
        }
    }


    /**
     * Keeps one history row per title. The first row found has its time and formatted date
     * updated; with no row, a new one is inserted from the novel's fields.
     */
    fun historyNovel(nov: Novel) {
        CoroutineTask.onSuccess(execute {
            val time = System.currentTimeMillis()
            val data = bookHistoryDao.queryData(nov.title)

            if (data.size == 0) {
                val dat = Date(time)
                // The pattern gives the year, a two-digit month and a two-digit day, with 年, 月 and
                // 日 after each part.
                val format = SimpleDateFormat("yyyy年MM月dd日")

                val timeString = format.format(dat)
                bookHistoryDao.insert(
                    HistoryNovel(
                        title = nov.title,
                        author = nov.author,
                        type = nov.type,
                        img = nov.img,
                        download = nov.download,
                        js = nov.js,
                        localPath = nov.localPath,
                        time = time,
                        timeString = timeString
                    )
                )
            } else {
                val novelHis = data[0]
                novelHis.time = time
                val dat = Date(time)
                val format = SimpleDateFormat("yyyy年MM月dd日")

                val timeString = format.format(dat)
                novelHis.timeString = timeString

                bookHistoryDao.update(novelHis)
            }

        }, {
            EventBus.getDefault().post(RefreshHistoryEvent())
        })
    }
}
