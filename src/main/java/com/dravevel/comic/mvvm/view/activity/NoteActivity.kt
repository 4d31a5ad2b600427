/*
 * Shows a four-field note form that either creates a blind box or shows one, depending on the
 * `mode` and `sex` read from the intent extras. In mode 1 the fields are editable, and the open
 * button stays disabled until all four have text. In mode 2 the fields are read-only and are
 * filled from `findBlindBox` through `onBlindBox`. A tap on the open button reports a stats event,
 * maps `mode` and `sex` to an ad type, and loads an ADSuyi reward video, falling back to a KsAdSDK
 * reward video on failure. Closing the ADSuyi video calls `submitNote`, whose results return
 * through the `BlindBoxCallback` methods.
 */
package com.dravevel.comic.mvvm.view.activity

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.zalretro.adsuyi.ad.ADSuyiRewardVodAd
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams
import cn.zalretro.adsuyi.ad.error.ADSuyiError
import cn.zalretro.adsuyi.util.ADSuyiAdUtil
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.dravevel.comic.R
import com.dravevel.comic.mvvm.model.bean.AdGroup
import com.dravevel.comic.mvvm.model.bean.BlindBoxBean
import com.melvitix.tools.bean.Bean
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHelper
import app.ui.binding2.ActivityOpenNoteBinding
import app.viewmodel.BlindBoxViewModel
import app.callback.BlindBoxCallback
import app.comic.account.NoteRewardVideoListener
import app.track.ClickTracker
import app.ad.RewardVodAdLoader.RewardAdListener as RewardVodAdListener
import app.ad.RewardVodAdLoader
import app.ad.StatsReporter
import app.ad.AdLoader
import app.ad.ToastUtils
import app.ad.StringDecoder
import app.ads.dialog.BlindBoxOpenDialog

/**
 * Receives view-model results through `BlindBoxCallback`, and routes the open button's clicks to
 * `onClick`.
 */
class NoteActivity : BaseActivity<ActivityOpenNoteBinding>(), BlindBoxCallback {

    private lateinit var viewModel: BlindBoxViewModel
    /**
     * Extras keys: `genderKey` fills `sex` and `typeKey` fills `mode`.
     */
    private val genderKey = "sex"
    private val typeKey = "put"
    /**
     * `sex` 1 selects the first set of drawables and strings, and any other value selects the
     * second set.
     */
    private var sex = 1
    /**
     * `mode` 1 means create and 2 means view; any other value leaves the title and button text
     * unset.
     */
    private var mode = 2

    override fun createBinding(): ActivityOpenNoteBinding {
        return ActivityOpenNoteBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val activity = getActivity()
        // Reads the system status bar height so the top container sits below it; when the resource
        // is missing, -1 is passed as the padding.
        var resourceId = activity!!.resources.getIdentifier("status_bar_height", "dimen", "android")
        var topPadding = if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else -1
        binding.fl.setPadding(0, topPadding, 0, 0)
        setLightStatusBar(true)

        // Extras overwrite the defaults only when a bundle exists; a missing key reads as 0.
        val bundle = intent?.extras
        if (bundle != null) {
            sex = bundle.getInt(genderKey);
            mode = bundle.getInt(typeKey);
        }
        viewModel = ViewModelHelper.getViewModel(this, BlindBoxViewModel::class.java);
        // The title string resource is chosen by both `mode` and `sex`, and a null result becomes
        // an empty title.
        binding.include.tvTitle.text = if (mode == 1) {
            if (sex == 1) getString(R.string.note_box_dialog_1)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "" else getString(
                R.string.note_box_dialog_2
            )?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
        } else if (mode == 2) {
            if (sex == 1) getString(R.string.note_box_dialog_3)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "" else getString(
                R.string.note_box_dialog_4
            )?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
        } else ""

        binding.tvAge.background = inputBackground()
        binding.tvCity.background = inputBackground()
        binding.tvContent.background = inputBackground()
        binding.tvWechat.background = inputBackground()
        binding.tvOpen.background =
            if (sex == 1) getActivity().getDrawable(R.drawable.bg_note_1) else getActivity().getDrawable(
                R.drawable.bg_note_2
            )

        // Input is allowed only in create mode, so viewed notes cannot be edited.
        binding.tvAge.isEnabled = mode == 1
        binding.tvCity.isEnabled = mode == 1
        binding.tvContent.isEnabled = mode == 1
        binding.tvWechat.isEnabled = mode == 1

        // Hints are cleared in view mode so empty fields don't show prompts while the note loads.
        if (mode == 2) {
            binding.tvAge.hint = ""
            binding.tvCity.hint = ""
            binding.tvContent.hint = ""
            binding.tvWechat.hint = ""
        }

        // Sets the initial button state before any text watcher exists.
        refreshOpenButton()

        if (mode == 1) { //创建盲盒 弹窗事件上报
            binding.tvOpen.text = getString(R.string.note_box_create)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
            StatsReporter.reportDialogShow("createNoteShow", sex.toString())
        } else if (mode == 2) { //详情页面 弹窗事件上报
            // Starts loading a note for this `sex`; the result arrives in `onBlindBox`.
            viewModel.findBlindBox(sex)
            binding.tvOpen.text = getString(R.string.note_box_open)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
            StatsReporter.reportDialogShow("noteDetailShow", sex.toString())
        }
    }


    private fun inputBackground(): Drawable? {
        return if (sex == 1) getActivity().getDrawable(R.drawable.shape_input_bg_1) else getActivity().getDrawable(
            R.drawable.shape_input_bg_2
        )
    }

    /**
     * In mode 1 the button is enabled at full opacity only when all four fields are non-empty,
     * otherwise disabled at 0.6 opacity. Every other mode always enables it.
     */
    private fun refreshOpenButton() {
        if (mode == 1) {
            if (binding.tvAge.text.isNotEmpty() && binding.tvCity.text.isNotEmpty() && binding.tvContent.text.isNotEmpty() && binding.tvWechat.text.isNotEmpty()) {
                binding.tvOpen.alpha = 1f
                binding.tvOpen.isEnabled = true
            } else {
                binding.tvOpen.isEnabled = false
                binding.tvOpen.alpha = 0.6f
            }
        } else {
            binding.tvOpen.alpha = 1f
            binding.tvOpen.isEnabled = true
        }
    }


    /**
     * Only `tv_open` is handled; the back icon has its own listener in `initData`.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_open -> {
                // Repeated taps inside `ClickTracker`'s window are dropped, so one tap loads one
                // ad.
                if (!ClickTracker.isFastClick()) {
                    if (mode == 1) {
                        //创建盲盒事件上报
                        StatsReporter.reportBlindBoxClick(
                            "comitNoteClick",
                            sex.toString()
                        )
                        // Create mode maps `sex` 1→1 and 2→2, and any other value to 0. Each type
                        // picks its own ADSuyi position and fallback scene in `loadRewardAd`.
                        val type = when (sex) {
                            1 -> {
                                1
                            }
                            2 -> {
                                2
                            }
                            else -> {
                                0
                            }
                        }
                        loadRewardAd(type)
                    } else if (mode == 2) {
                        // 点击再开一个上报
                        StatsReporter.reportBlindBoxClick(
                            "openAnotherOne",
                            sex.toString()
                        )
                        // View mode maps `sex` 1→3 and 2→4, and any other value to 0. For example,
                        // `mode` 2 with `sex` 2 gives type 4, position "YOUR_REWARD_POS_ID_4" and
                        // fallback scene 7411000675.
                        var type = when (sex) {
                            1 -> {
                                3
                            }
                            2 -> {
                                4
                            }
                            else -> {
                                0
                            }
                        }

                        loadRewardAd(type)
                    }
                }
            }
        }
    }

    /**
     * Fills the read-only fields only when the response code is 200 and data is present; otherwise
     * the fields stay as they were.
     */
    override fun onBlindBox(bean: Bean<BlindBoxBean?>) {
        if (bean.code == 200) {
            if (bean.data != null) {
                binding.tvAge.setText(bean.data!!.age.toString())
                binding.tvCity.setText(bean.data!!.city)
                binding.tvContent.setText(bean.data!!.content)
                binding.tvWechat.setText(bean.data!!.wx_id)
            }
        }
    }

    /**
     * On code 200 it builds `BlindBoxOpenDialog` and clears the fields. In create mode, clearing
     * fires the text watcher, which disables the button again. Other codes show `bean.msg` in a
     * toast.
     */
    override fun onSuccess(bean: Bean<Any?>) {
        if (bean.code == 200) {
            BlindBoxOpenDialog(getActivity(), 1, sex)
            binding.tvAge.setText("")
            binding.tvCity.setText("")
            binding.tvContent.setText("")
            binding.tvWechat.setText("")
        } else {
            ToastUtils.showToast(getActivity(), R.mipmap.ic_toast, R.color.toast_bg, R.color.toast_text, bean.msg)
        }
    }

    override fun onError(e: Throwable) {
        hideLoading()
        e.message
    }

    /**
     * Runs after the reward video closes. Create mode sends the form, with the age parsed as an
     * `Int`. View mode fetches another note for the same `sex`.
     */
    fun submitNote() {
        when (mode) {
            1 -> {  //创建盲盒
                viewModel.createBlindBox(
                    binding.tvAge.text.toString().toInt(),
                    binding.tvWechat.text.toString(),
                    binding.tvCity.text.toString(),
                    binding.tvContent.text.toString(),
                    sex
                )
            }
            2 -> {//打开盲盒
                viewModel.findBlindBox(sex)
            }
        }

    }


    /**
     * Loads an ADSuyi reward video for the position chosen by `type`, and shows it as soon as it
     * is received. If loading fails, it loads a KsAdSDK reward video for a scene chosen by the
     * same `type`.
     */
    private fun loadRewardAd(type: Int) {
        val callBack = object : RewardVodAdLoader.RewardVodAdCallback<ADSuyiRewardVodAdInfo> {
            override fun onAdReceive(adGroup: AdGroup<ADSuyiRewardVodAdInfo?>?) {
                // A null group gives null ad info; otherwise the group's `adObject` is cast to the
                // reward-ad type.
                val rewardVodAdInfo = adGroup?.let { it.adObject as ADSuyiRewardVodAdInfo }
                ADSuyiAdUtil.showRewardVodAdConvenient(
                    this@NoteActivity.getActivity(),
                    rewardVodAdInfo
                )
            }

            // 广告加载失败时改用快手激励视频
            override fun onAdFailed(errorMsg: String?) {
                // The fallback video's events go to `NoteRewardVideoListener` rather than to this
                // callback, so its `onAdClose` does not run here.
                val adListener = NoteRewardVideoListener(this@NoteActivity)
                // Types 1–5 each have their own scene id; 0 and any other value use the default
                // scene.
                val sceneId = when (type) {
                    1 -> {
                        7411000669L
                    }
                    2 -> {
                        7411000671L
                    }
                    3 -> {
                        7411000673L
                    }
                    4 -> {
                        7411000675L
                    }
                    5 -> {
                        7411000677L
                    }
                    else -> {
                        7411000667L
                    }
                }
                val scene = KsScene.Builder(sceneId).build()
                // The load manager is fetched once and cached on AdLoader, so later fallbacks
                // reuse it instead of asking KsAdSDK again.
                if (AdLoader.loadManager == null) {
                    AdLoader.loadManager = KsAdSDK.getLoadManager()
                }
                AdLoader.loadManager!!.loadRewardVideoAd(scene, adListener)
            }

            override fun onVideoComplete() {
            }

            // 激励视频关闭后提交
            override fun onAdClose() {
                submitNote()
            }

            override fun onAdClick() {
            }

            override fun onAdExpose() {
            }

            override fun onRenderFailed(
                nativeAdInfo: ADSuyiNativeAdInfo?,
                error: ADSuyiError?
            ) {
            }
        }
        // Uses the same `type` to position mapping as the fallback scene table, with the else
        // branch as the default.
        val posId = when (type) {
            1 -> "YOUR_REWARD_POS_ID_1"
            2 -> "YOUR_REWARD_POS_ID_2"
            3 -> "YOUR_REWARD_POS_ID_3"
            4 -> "YOUR_REWARD_POS_ID_4"
            5 -> "YOUR_REWARD_POS_ID_5"
            else -> "YOUR_REWARD_POS_ID_0"
        }
        val adSuyiRewardVodAd = ADSuyiRewardVodAd(getActivity())
        // 设置视频播放时是否静音
        val extraParams = ADSuyiExtraParams.Builder()
            .setVideoWithMute(false)
            .build()
        // Starts with both values null and is handed, with the callback, to the listener wrapper.
        val adGroup = AdGroup<ADSuyiRewardVodAdInfo>(null, null)
        adSuyiRewardVodAd.setListener(RewardVodAdListener(callBack, adGroup))
        adSuyiRewardVodAd.loadAd(posId)

    }

    /**
     * Registers the text watchers only in create mode, so `mode` must already be read from the
     * extras by `initView`.
     */
    override fun initData() {
        binding.include.icon.setOnClickListener {
            finish()
        }
        binding.tvOpen.setOnClickListener(this)
        if (mode == 1) {
            binding.tvAge.addTextChangedListener(textWatcher)
            binding.tvCity.addTextChangedListener(textWatcher)
            binding.tvContent.addTextChangedListener(textWatcher)
            binding.tvWechat.addTextChangedListener(textWatcher)
        }
    }

    /**
     * Only `afterTextChanged` is used; it re-evaluates the button after every edit to any of the
     * four fields.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            refreshOpenButton()
        }
    }

    companion object {
        @JvmStatic
        fun submitNote(activity: NoteActivity) = activity.submitNote()
    }
}
