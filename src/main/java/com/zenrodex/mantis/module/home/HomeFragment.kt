/*
 * Builds the home screen: a banner, the current subject's name, a course list, a teacher strip and
 * a paged news list, plus buttons that open web routes or other activities. onViewCreated sizes
 * the views, wires the adapters and calls onRefresh. onRefresh sends the home request, which
 * drives the banner and splash list, and the subjects request. Only a successful subjects reply
 * picks subjectId, then starts loadCategory for courses and teachers and loadNews for page 1.
 * Later news pages come from the scroll view's touch listener. The fields subjectId, page, loading
 * and allLoaded are shared between these request callbacks and that listener.
 */
package com.zenrodex.mantis.module.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.selvavio.chaozhi.api.bean.BannerBean
import com.selvavio.chaozhi.api.bean.NewBean
import com.selvavio.chaozhi.api.bean.ProductBean
import com.selvavio.chaozhi.api.bean.TeacherBean
import com.selvavio.chaozhi.api.bean.VideoBean
import com.selvavio.chaozhi.api.response.HomeCategoryResponse
import com.selvavio.chaozhi.api.response.HomeResponse
import com.selvavio.chaozhi.api.response.NewsResponse
import com.selvavio.chaozhi.api.response.SubjectsResponse
import com.selvavio.chaozhi.data.ApiClient
import com.selvavio.chaozhi.data.SessionManager
import com.selvavio.chaozhi.binding.HomeBinding
import com.selvavio.chaozhi.binding.ItemCourseBinding
import com.selvavio.chaozhi.db.PlaybackRecordHelper
import com.selvavio.chaozhi.event.MessageEvent
import com.selvavio.chaozhi.module.home.BaseHomeActivity
import com.selvavio.chaozhi.module.home.SubjectActivity
import com.selvavio.chaozhi.module.home.viewmodel.FooterViewModel
import com.selvavio.chaozhi.module.home.viewmodel.ProfileActionViewModel
import com.selvavio.chaozhi.module.home.viewmodel.RatingViewModel
import com.selvavio.chaozhi.module.login.LoginActivity
import com.selvavio.chaozhi.module.web.WebActivity
import com.selvavio.chaozhi.utils.ImageLoaderHelper
import com.zenrodex.mantis.R
import com.libra.base.BaseAdapter
import com.libra.base.BaseFragment
import com.libra.base.BaseViewHolder
import com.libra.base.BaseXmlModel
import com.libra.frame.utils.WindowUtils
import com.libra.http.ApiException
import com.libra.utils.dp2px
import com.libra.utils.toast
import com.talkfun.cloudlive.core.play.playback.activity.PlaybackNativeActivity
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoader
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeFragment : BaseFragment<HomeBinding>() {

    /**
     * True from the moment the scroll listener starts a load-more until that news reply or error
     * arrives, so the stream of ACTION_MOVE events starts only one request.
     */
    private var loading = false
    /**
     * Set by showNews once the adapter holds at least total items; cleared again by onRefresh and
     * by a news error.
     */
    private var allLoaded = false
    /**
     * Number of the next news page to request. onRefresh sets it to 1, and each successful
     * loadNews raises it after showNews runs, so showNews sees the page it just received. Example:
     * refresh requests page 1, showNews replaces the list, page becomes 2; the next load-more
     * requests page 2, which is appended.
     */
    private var page = 0
    /**
     * Cleared and refilled from each subjects reply; used only to resolve subjectId.
     */
    private var subjectList = ArrayList<SubjectsResponse>()
    /**
     * Starts at -1, is loaded from the session in initData and is then resolved by onRefresh
     * against the subject list.
     */
    private var subjectId = -1
    /**
     * Kept so the next loadNews can dispose the previous news subscription.
     */
    private var newsRequest: Disposable? = null

    /**
     * Created in initData and read by the video click to look up a playback record.
     */
    private var playbackRecords: PlaybackRecordHelper? = null

    //视频item
    private var video: VideoBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * The isRegistered guard makes repeated calls register only once. Reading subjectId from the
     * session lets the first refresh prefer that subject.
     */
    override fun initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        playbackRecords = PlaybackRecordHelper(context!!)
        subjectId = SessionManager.instance.getSubjectId()
    }

    override fun initView() {}

    override fun bindListeners() {
        // Does nothing while video is null. The isMt branch opens native playback, and the other
        // branch opens a web route built from live_id.
        xmlModel.setVideoClickListener(View.OnClickListener {
            if (null != video) {
                if (video!!.isMt) {
                    // Falls back to 0 without a helper, so the last argument becomes false; it is
                    // true only when getRecord returns a positive value.
                    val user_mt = if (playbackRecords != null) playbackRecords!!.getRecord(video!!.live_id, 0) else 0
                    PlaybackNativeActivity.start(activity, video!!.live_id.toString(), video!!.access_token, 0, 1, user_mt > 0)
                } else {
                    WebActivity.start(activity, "", "#/hybrid/study/video/play/0/" + video!!.live_id + "/" + 1)
                }
            }
        })
        // subjectId is read at click time, so the route follows any later subject change.
        xmlModel.setShareClickListener(View.OnClickListener { WebActivity.start(activity!!, "", "#/hybrid/store/$subjectId") })
        xmlModel.setLikeClickListener(View.OnClickListener { WebActivity.start(activity!!, "", "#/hybrid/store/free") })
        xmlModel.setCommentClickListener(View.OnClickListener { WebActivity.start(activity!!, "", "#/hybrid/vike/list") })
        xmlModel.setMoreClickListener(View.OnClickListener {
            SubjectActivity.start(activity!!)
        })
        // A logged-out user is sent to login instead of the message page.
        xmlModel.setFollowClickListener(View.OnClickListener {
            if (!SessionManager.instance.isLogin()) {
                LoginActivity.start(activity)
                return@OnClickListener
            }
            WebActivity.start(activity!!, "我的消息", "#/hybrid/message/")
        })
        // Binds the model to the layout after every listener is set on it.
        getBinding()?.setViewModel(xmlModel)
    }

    /**
     * Requests the current page with a page size of 10, the same number the scroll listener
     * requires before it tries a load-more.
     */
    private fun loadNews() {
        val request = ApiClient.instance.getNews(subjectId, page, 10)
        // Order matters: page is raised only after showNews, because showNews checks page == 1 to
        // choose between replacing and appending.
        request.onSuccess(Consumer<NewsResponse> { newsResponse ->
            loading = false
            showNews(newsResponse.rows, newsResponse.total)
            page++
        })
        // page is not raised on error, so a later scroll retries the same page. Both footer views
        // are hidden and allLoaded is cleared.
        request.onError(Consumer<ApiException> { error ->
            context?.toast(error.message)
            loading = false
            allLoaded = false
            requireView().findViewById<View>(com.selvavio.chaozhi.R.id.load_more_complete).visibility = View.GONE
            requireView().findViewById<View>(com.selvavio.chaozhi.R.id.load_more_ing).visibility = View.GONE
        })
        // A news request still in flight, such as a load-more when a refresh starts, is cancelled,
        // so its reply can't land on the reset paging.
        newsRequest?.dispose()
        newsRequest = request.subscribe()
        addDisposable(newsRequest!!)
    }

    /**
     * Created on first use, either by bindListeners or by an event arriving in onMessageEvent.
     */
    private val xmlModel by lazy {
        ProfileActionViewModel()
    }

    /**
     * Loads courses and teachers for subjectId. Both outcomes stop the refresh spinner, so on a
     * normal refresh this reply ends it.
     */
    private fun loadCategory() {
        val request = ApiClient.instance.getHomeCategory(subjectId)
        request.onSuccess(Consumer<HomeCategoryResponse> { categoryResponse ->
            requireView().findViewById<SwipeRefreshLayout>(com.selvavio.chaozhi.R.id.refreshLayout).isRefreshing = false
            showProducts(categoryResponse.products)
            showTeachers(categoryResponse.teachers)
        })
        request.onError(Consumer<ApiException> { error ->
            requireView().findViewById<SwipeRefreshLayout>(com.selvavio.chaozhi.R.id.refreshLayout).isRefreshing = false
            context?.toast(error.message)
        })
        addDisposable(request.subscribe())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK reply to request code 1111 is handled. Missing data or a missing extra
        // gives -1, which onRefresh resolves to the first subject unless a subject has id -1.
        if (Activity.RESULT_OK == resultCode && 1111 == requestCode) {
            subjectId = data?.getIntExtra("subjectId", -1) ?: -1
            // The spinner is shown by hand because onRefresh() does not set it. loadCategory or a
            // failed or empty subject request clears it.
            requireView().findViewById<SwipeRefreshLayout>(com.selvavio.chaozhi.R.id.refreshLayout).isRefreshing = true
            onRefresh()
        }
    }

    /**
     * One adapter class serves both lists, with the row layout passed to the constructor. Each
     * holder gets its model from createItemModel.
     */
    inner class ItemAdapter(val layoutID: Int) : BaseAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutID, parent, false)

            return object : BaseViewHolder(binding) {
                override fun initXmlModel(data: Any?, position: Int): BaseXmlModel {
                    return createItemModel(data, binding, position)
                }
            }.apply {
                // Course images keep a 360:220 shape within the screen width less 24dp per side.
                // Example: 1080px wide at density 3 gives 1080 - 144 = 936 and a height of 936 *
                // 220 / 360 = 572.
                if(layoutID == R.layout.item_course){
                    val width = resources.displayMetrics.widthPixels - dp2px(context!!, 24f) * 2
                    (binding as ItemCourseBinding).itemProductImg.layoutParams.height = width * 220 / 360
                }
            }
        }
    }

    /**
     * Mirrors the registration in initData and runs before super.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * Copies the unread message count into the model's likes field.
     */
    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        xmlModel.likes.set(event.msgUnread)
    }

    /**
     * Maps a ProductBean to a RatingViewModel and a NewBean to a FooterViewModel. Anything else,
     * null included, gets a plain BaseXmlModel.
     */
    private fun createItemModel(item: Any?, binding: ViewDataBinding?, position: Int): BaseXmlModel {
        when (item) {
            is ProductBean -> {
                return RatingViewModel().apply {
                    headline.set(item.img)
                    // "0" or "0.00" parse to 0f and show the free label. A price that does not
                    // parse gives null, not 0f, so the raw text is shown.
                    count.set(if (item.price.toFloatOrNull() == 0f) getString(R.string.free) else item.price)
                    footnote.set(item.name)
                    author.set(item.sub_name)
                    source.set(item.review_num.toString() + "人正在学习")
                    clickListener = View.OnClickListener { WebActivity.start(activity!!, "", "#/hybrid/store/product/${item.id}") }
                }
            }
            is NewBean -> {
                return FooterViewModel().apply {
                    email.set(item.img)
                    address.set(item.ct)
                    phone.set(item.title)
                    name.set(item.subtitle)
                    clickListener = View.OnClickListener {
                        WebActivity.start(activity!!, "", "#/hybrid/infinite/news/${item.id}")
                    }
                }
            }
        }
        return BaseXmlModel()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so it runs after onViewCreated returns. The view is read at that point through
        // ?., so a view already gone passes null.
        Handler().post {
            WindowUtils.setRootViewBgColor(activity?.window, this@HomeFragment.view?.findViewById<FrameLayout>(com.selvavio.chaozhi.R.id.top_layout))
        }
        // The banner uses the screen width less 24dp in total and keeps a 750:400 shape. Example:
        // 1080px at density 3 gives w = 1008 and a height of 1008 * 400 / 750 = 537.
        val w = resources.displayMetrics.widthPixels - dp2px(context!!, 24f)
        requireView().findViewById<Banner>(com.selvavio.chaozhi.R.id.home_banner).apply {
            //width == 750 height == 400
            layoutParams.width = w
            layoutParams.height = w * 400 / 750

            //设置图片加载器
            setImageLoader(BannerImageLoader())
        }

        setupRecyclers()

        requireView().findViewById<SwipeRefreshLayout>(com.selvavio.chaozhi.R.id.refreshLayout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                this@HomeFragment.onRefresh()
            }
        })

        // The first load starts here, once the view and listeners exist.
        requireView().findViewById<SwipeRefreshLayout>(com.selvavio.chaozhi.R.id.refreshLayout).isRefreshing = true
        onRefresh()
        // Works as the load-more trigger for the news list. It returns false so the scroll view
        // still handles the touch.
        requireView().findViewById<NestedScrollView>(com.selvavio.chaozhi.R.id.scrollView).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                val nestedScrollView = requireView().findViewById<NestedScrollView>(com.selvavio.chaozhi.R.id.scrollView)
                val dayNewsRecyclerView = requireView().findViewById<RecyclerView>(com.selvavio.chaozhi.R.id.day_news_recycler)
                val itemSize = (dayNewsRecyclerView.adapter as BaseAdapter).data?.size ?: 0

                val scrollY = nestedScrollView.scrollY
                // scrollY > 0 skips the resting top position. The next check means the bottom is
                // reached. Example: content 3000px, viewport 1800px, scrollY 1200 gives 3000 <=
                // 3000, which triggers.
                if (scrollY > 0) {
                    val v = nestedScrollView.getChildAt(0)
                    val measuredHeight = v.measuredHeight//实际高度
                    if (measuredHeight <= scrollY + nestedScrollView.height) {
                        // A list shorter than 10 means the first page was already short, so no
                        // more pages are requested.
                        if (!loading && !allLoaded && itemSize >= 10) {
                            loading = true
                            requireView().findViewById<View>(com.selvavio.chaozhi.R.id.load_more_ing).visibility = View.VISIBLE
                            loadNews()
                        }
                    }
                }
            }
            false
        }
    }

    /**
     * Both lists have nested scrolling turned off, so the outer NestedScrollView does the
     * scrolling and its bottom check stays valid.
     */
    private fun setupRecyclers() {
        requireView().findViewById<RecyclerView>(com.selvavio.chaozhi.R.id.recycler).adapter = ItemAdapter(R.layout.item_course)
        requireView().findViewById<RecyclerView>(com.selvavio.chaozhi.R.id.recycler).layoutManager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(com.selvavio.chaozhi.R.id.day_news_recycler).adapter = ItemAdapter(R.layout.item_home_news)
        requireView().findViewById<RecyclerView>(com.selvavio.chaozhi.R.id.day_news_recycler).layoutManager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(com.selvavio.chaozhi.R.id.recycler).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(com.selvavio.chaozhi.R.id.day_news_recycler).isNestedScrollingEnabled = false
    }

    /**
     * Public, so it can be called from outside; it must run only while the view exists, because
     * requireView throws otherwise.
     */
    fun setBannerAutoPlay(autoPlay: Boolean) {
        if (autoPlay) {
            requireView().findViewById<Banner>(com.selvavio.chaozhi.R.id.home_banner).startAutoPlay()
        } else {
            requireView().findViewById<Banner>(com.selvavio.chaozhi.R.id.home_banner).stopAutoPlay()
        }
    }

    /**
     * A null or empty list hides the banner.
     */
    private fun showBanners(banners: List<BannerBean>?) {
        if (!banners.isNullOrEmpty()) {
            val images = ArrayList<String>()
            for (block in banners) {
                images.add(block.img)
            }

            requireView().findViewById<Banner>(com.selvavio.chaozhi.R.id.home_banner).apply {
                visibility = View.VISIBLE
                setIndicatorGravity(5)
                //设置图片地址集合
                setImages(images)
                // 1 * 60 * 100 evaluates to 6000.
                setDelayTime(1 * 60 * 100)
                start()

                // Widens only the first dot to 20dp at start; onPageSelected then sets the
                // selected dot to 20dp and the rest to 10dp.
                val circleIndicator = findViewById<LinearLayout>(R.id.circleIndicator)
                if (circleIndicator.childCount > 0) {
                    val item = circleIndicator.getChildAt(0)
                    val params = item.layoutParams
                    params.width = dp2px(this@HomeFragment.context!!, 20f)
                }

                setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    override fun onPageScrollStateChanged(state: Int) {}
                    override fun onPageSelected(position: Int) {
                        for (i in 0 until circleIndicator.childCount) {
                            val item = circleIndicator.getChildAt(i)
                            val params = item.layoutParams

                            params.width = if (i == position) {
                                dp2px(this@HomeFragment.context!!, 20f)
                            } else {
                                dp2px(this@HomeFragment.context!!, 10f)
                            }
                        }
                    }
                })
                // position indexes straight into banners, so image order must match list order.
                // Items with an empty param are not clickable.
                setOnBannerListener { position ->
                    val bannerBean = banners[position]
                    if (!TextUtils.isEmpty(bannerBean.param)) {
                        WebActivity.start(activity, bannerBean.title, bannerBean.param)
                    }
                }
            }
        } else {
            requireView().findViewById<Banner>(com.selvavio.chaozhi.R.id.home_banner).visibility = View.GONE
        }
    }

    /**
     * Hands the splash list to the host activity; a null activity skips the call.
     */
    private fun forwardSplashs(splashs: List<BannerBean>?) {
        val homeActivity = this@HomeFragment.activity as BaseHomeActivity?
        homeActivity?.showSplashs(splashs)
    }

    /**
     * Replaces the list for page 1 and appends for later pages, then shows or hides the section
     * and the footers. Example: total 23 with pages of 10 sets allLoaded after the third page, at
     * 23 items.
     */
    private fun showNews(news: ArrayList<NewBean>?, total: Int) {
        if (page == 1) {
            (requireView().findViewById<RecyclerView>(com.selvavio.chaozhi.R.id.day_news_recycler).adapter as BaseAdapter).setData(news
                    ?: ArrayList())
        } else {
            (requireView().findViewById<RecyclerView>(com.selvavio.chaozhi.R.id.day_news_recycler).adapter as BaseAdapter).append(news
                    ?: ArrayList())
        }

        val itemSize = (requireView().findViewById<RecyclerView>(com.selvavio.chaozhi.R.id.day_news_recycler).adapter as BaseAdapter).data?.size ?: 0
        if (!(requireView().findViewById<RecyclerView>(com.selvavio.chaozhi.R.id.day_news_recycler).adapter as BaseAdapter).data.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(com.selvavio.chaozhi.R.id.layout_news).visibility = View.VISIBLE
            requireView().findViewById<View>(com.selvavio.chaozhi.R.id.load_more_complete).visibility = View.GONE
            requireView().findViewById<View>(com.selvavio.chaozhi.R.id.load_more_ing).visibility = View.GONE

            if (total <= itemSize) {
                allLoaded = true
                requireView().findViewById<View>(com.selvavio.chaozhi.R.id.load_more_complete).visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<LinearLayout>(com.selvavio.chaozhi.R.id.layout_news).visibility = View.GONE
            requireView().findViewById<View>(com.selvavio.chaozhi.R.id.load_more_complete).visibility = View.GONE
            requireView().findViewById<View>(com.selvavio.chaozhi.R.id.load_more_ing).visibility = View.GONE
        }
    }

    /**
     * A null list becomes an empty one, which clears the courses.
     */
    private fun showProducts(products: ArrayList<ProductBean>?) {
        (requireView().findViewById<RecyclerView>(com.selvavio.chaozhi.R.id.recycler).adapter as BaseAdapter).setData(products
                ?: ArrayList())
    }

    /**
     * Rebuilds the teacher row on each call; removeAllViews keeps a refresh from adding duplicate
     * views.
     */
    private fun showTeachers(teachers: List<TeacherBean>?) {
        if (!teachers.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(com.selvavio.chaozhi.R.id.layout_teacher).visibility = View.VISIBLE
            val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)

            val teacherLayout = requireView().findViewById<LinearLayout>(com.selvavio.chaozhi.R.id.teacher_container)
            teacherLayout.removeAllViews()

            for (entity in teachers) {
                val teacherView = LayoutInflater.from(activity).inflate(R.layout.item_home_teacher, null, false)

                val teacherName = teacherView.findViewById<TextView>(R.id.teacher_name)
                val teacherPosition = teacherView.findViewById<TextView>(R.id.teacher_position)
                val teacherImg = teacherView.findViewById<ImageView>(R.id.teacher_img)

                // 140dp scaled by 260/200, which is 182dp. Example: at density 3, 420 * 260 / 200
                // = 546px; with no context the height is 0.
                teacherImg.layoutParams.height = (context?.let { dp2px(it, 140f) } ?: 0) * 260 / 200
                teacherName.text = entity.name
                teacherPosition.text = entity.info

                ImageLoaderHelper.instance().load(context, entity.photo, teacherImg)

                teacherView.setOnClickListener { WebActivity.start(activity!!, entity.name, "#/hybrid/teacher/${entity.id}") }
                teacherLayout.addView(teacherView, layoutParams)
            }
        } else {
            requireView().findViewById<LinearLayout>(com.selvavio.chaozhi.R.id.layout_teacher).visibility = View.GONE
        }
    }

    /**
     * Sends the home and subjects requests independently. A home error only shows a toast, while
     * the subjects reply decides whether category and news load.
     */
    private fun onRefresh() {
        val homeRequest = ApiClient.instance.getHome()
        homeRequest.onSuccess(Consumer<HomeResponse> { homeResponse ->
            showBanners(homeResponse.banners)
            forwardSplashs(homeResponse.splashs)
        })
        homeRequest.onError(Consumer<ApiException> { error ->
            context?.toast(error.message)
        })
        addDisposable(homeRequest.subscribe())

        val subjectsRequest = ApiClient.instance.getSubjects()
        subjectsRequest.onSuccess(Consumer<ArrayList<SubjectsResponse>> {
            subjectList.clear()
            subjectList.addAll(it)
            // With an empty subject list, neither category nor news is requested, and the spinner
            // stops.
            if (subjectList.isNotEmpty()) {
                // Defaults to the first subject and switches to any entry whose id equals
                // subjectId. The loop does not stop early, so with repeated ids the last match
                // wins.
                var subject: SubjectsResponse = subjectList[0]
                for (entity in subjectList) {
                    if (subjectId == entity.id) {
                        subject = entity
                    }
                }
                subjectId = subject.id
                requireView().findViewById<TextView>(com.selvavio.chaozhi.R.id.subject).text = subject.name
                loadCategory()
                // Paging state is reset before loadNews so page 1 replaces the list.
                page = 1
                allLoaded = false
                loading = false
                loadNews()
            } else {
                requireView().findViewById<SwipeRefreshLayout>(com.selvavio.chaozhi.R.id.refreshLayout).isRefreshing = false
            }
        })
        subjectsRequest.onError(Consumer<ApiException> { error ->
            requireView().findViewById<SwipeRefreshLayout>(com.selvavio.chaozhi.R.id.refreshLayout).isRefreshing = false
            context?.toast(error.message)
        })
        addDisposable(subjectsRequest.subscribe())
    }

    /**
     * Ignores calls with a null context or view. FIT_XY stretches each image into the banner's
     * fixed 750:400 box.
     */
    class BannerImageLoader : ImageLoader() {
        override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
            if (context != null && imageView != null) {
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                Glide.with(context)
                        .load(path)
                        .into(imageView)
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all state comes from the session and later
         * requests.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

}
