/*
 * Shows an age-choice screen where tapping one of two images records 1 or 2 in AdStore.age,
 * enables the next button, and marks that image selected while clearing the other. initView2
 * colors the two option labels and applies the initial disabled state, and initData wires the
 * three click targets to onClick. Pressing next reports the choice, sets the ageCheck flag in the
 * ageCheck preferences and saves the age through MessageUtils. It then opens
 * SplashRotationActivity and finishes this screen.
 */
package com.dravevel.comic.mvvm.view.activity

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import app.report.ReportClient
import app.ui.binding2.CardItemBinding
import app.ad.StatsReporter
import app.ad.store.AdStore
import app.core.util.text.MessageUtils
import app.ui.base.BaseActivity
import app.util.ActivityStack
import app.util.JsonUtil
import com.kwad.sdk.R
import org.json.JSONObject

/**
 * Age-choice screen. The "next" button stays disabled until one of the two options is tapped, and
 * the choice is kept in AdStore.age.
 */
class AgeActivity : BaseActivity<CardItemBinding>() {
    override fun initView2() {
        StatsReporter.reportPageShow("ageShow")
        //未成年选项文字的前两个字着色
        binding.textC.text.toString().trim().run {
            // The trimmed label replaces the original text, and setSpan over 0..2 needs at least
            // two characters or it throws.
            binding.textC.text =
                SpannableString(this).apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(activity, R.color.CRGBAColor)),
                        0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        }
        //成年选项文字的前两个字着色
        binding.textA.text.toString().trim().run {
            binding.textA.text =
                SpannableString(this).apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(activity, R.color.CRGBAColor)),
                        0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        }
        // Applies the starting state: nextEnabled is still false here, so textB starts disabled at
        // 0.6 alpha.
        updateNextButton()
    }

    override fun createBinding(): CardItemBinding {
        return CardItemBinding.inflate(layoutInflater)
    }

    /**
     * Read by updateNextButton and set true by either option, but never reset, so next stays
     * enabled after the first choice.
     */
    var nextEnabled = false

    /** Key of the age choice in the pageClick report. */
    private val tag = javaClass.simpleName

    // 更新下一步按钮状态的方法
    fun updateNextButton() {
        // 直接设置textB的状态
        binding.textB.isEnabled = nextEnabled
        // 修改按钮透明度效果
        binding.textB.alpha = if (nextEnabled) 1.0f else 0.6f
    }

    override fun initData() {
        binding.imageB.setOnClickListener(this)
        binding.imageA.setOnClickListener(this)
        binding.textB.setOnClickListener(this)

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imageB -> {
                // This option stores 2 in AdStore.age.
                nextEnabled = true
                updateNextButton()
                AdStore.age = 2
                // Clearing the other image keeps at most one option shown as selected.
                binding.imageA.isSelected = false
                binding.imageB.isSelected = true
            }
            R.id.imageA -> {
                // This option stores 1 in AdStore.age.
                nextEnabled = true
                updateNextButton()
                AdStore.age = 1
                binding.imageA.isSelected = true
                binding.imageB.isSelected = false
            }
            // Only reachable once textB is enabled, so age already holds 1 or 2 here.
            R.id.textB -> {
                val tag = tag
                val s = AdStore.age.toString()
                // The report carries two entries, the class name and the age value, each mapped to
                // itself.
                val data = mapOf(tag to tag, s to s)
                val jsonObject = JSONObject(data)
                JsonUtil.toJson(jsonObject)
                ReportClient.report("pageClick", jsonObject, 0)
                // Persists a true ageCheck flag before this screen is finished.
                activity.getSharedPreferences("ageCheck", Context.MODE_PRIVATE).edit {
                    putBoolean("ageCheck", true)
                }
                MessageUtils.savePreferenceInt(
                    activity,
                    "context",
                    "age",
                    "title",
                    "age",
                    0,
                    "age",
                    AdStore.age
                )
                // Finishing after starting the next screen removes this one from the back stack.
                ActivityStack.startActivity(SplashRotationActivity::class.java)
                finish()
            }
        }
    }
}
