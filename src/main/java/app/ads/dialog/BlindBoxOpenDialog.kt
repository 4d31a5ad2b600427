/*
 * Shows a centered, non-cancelable blind-box dialog in one of three modes chosen by type, and
 * wires two choice buttons and a close button. Mode 0 asks for a sex and starts a reward video.
 * Mode 1 asks again and replaces itself with a mode 2 dialog. Mode 2 offers either a reward video
 * or a pay dialog. Choices are written into a shared params Bundle, which navigateNext later reads
 * to open NoteActivity or a BlindBoxPayErrorDialog; constructing an instance is enough to show it,
 * because init builds and shows the dialog.
 */
package app.ads.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ad.RewardVodAdLoader.RewardAdListener
import app.ad.StatsReporter
import app.ad.StringDecoder
import app.track.ClickTracker
import app.ui.binding2.DialogBlindBox2Binding
import app.ui.picker.DialogWrapper
import app.util.ActivityStack
import cn.zalretro.adsuyi.ad.ADSuyiRewardVodAd
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams
import com.dravevel.comic.mvvm.model.bean.AdGroup
import com.dravevel.comic.mvvm.view.activity.NoteActivity
import com.dravevel.comic.R

/**
 * type fixes the mode (0, 1 or 2) for the instance's whole lifetime; selected holds the chosen sex
 * (1 boy, 2 girl) and is nullable, so a mode 0 dialog can start without one.
 */
class BlindBoxOpenDialog(
    @JvmField val activity: Activity,
    private val type: Int,
    private var selected: Int?
) {
    private lateinit var binding: DialogBlindBox2Binding
    private lateinit var dialog: DialogWrapper
    private val sexKey = "sex"
    private val putKey = "put"

    /**
     * Written only by the click handlers: "sex" is set from the tapped button in every mode, and
     * "put" is 1 in mode 0, 2 in mode 2 and not set in mode 1. navigateNext passes this Bundle to
     * NoteActivity.
     */
    private val params = Bundle()

    init {
        binding = DialogBlindBox2Binding.inflate(activity.layoutInflater)
        val dialogWrapper = DialogWrapper(
            activity,
            binding.getRoot(),
            Gravity.CENTER
        )
        // The three click handlers below each end with dismiss(), which is how this non-cancelable
        // dialog is closed.
        dialogWrapper.setSize(true, false)
        dialogWrapper.setCancelable(false)
        dialogWrapper.cancelable = false
        dialogWrapper.apply()
        dialog = dialogWrapper
        // Girl button. In mode 0 it selects girl and starts the reward video with index 4; in mode
        // 1 it opens a mode 2 dialog carrying selected = 2; in mode 2 it starts the reward video
        // for the sex already selected.
        binding.tvGirl.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            params.putInt(sexKey, 2)
            when (type) {
                0 -> {
                    selected = 2
                    // selected is assigned before reporting, so the event carries "2" rather than
                    // the earlier value.
                    StatsReporter.reportBlindBoxClick("createNoteClick", selected.toString())
                    params.putInt(putKey, 1)
                    loadRewardVideo(4)
                }

                1 -> {
                    selected = 2
                    // The new instance shows itself from its own init, so no reference to it is
                    // kept.
                    BlindBoxOpenDialog(activity, 2, selected)
                }

                2 -> {
                    StatsReporter.reportBlindBoxClick("watchAdOpenBoxClick", selected.toString())
                    params.putInt(putKey, 2)
                    // The index follows selected, not the tapped button: selected 1 gives 3, 2
                    // gives 4, and null or any other value gives 0, which loadRewardVideo maps to
                    // the default placement.
                    val index =
                        when (selected) {
                            1 -> 3
                            2 -> 4
                            else -> 0
                        }
                    loadRewardVideo(index)
                }
            }
            // Runs after every branch, so this dialog closes even while the ad is still loading or
            // the next dialog is already up.
            dialog.dismiss()
        }
        // Boy button, mirroring the girl one with selected = 1 and index 3, except that in mode 2
        // it opens a BlindBoxPayErrorDialog of type 1 instead of an ad.
        binding.tvBoy.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            params.putInt(sexKey, 1)
            when (type) {
                0 -> {
                    selected = 1
                    StatsReporter.reportBlindBoxClick("createNoteClick", selected.toString())
                    params.putInt(putKey, 1)
                    loadRewardVideo(3)
                }

                1 -> {
                    selected = 1
                    BlindBoxOpenDialog(activity, 2, selected)
                }

                2 -> {
                    params.putInt(putKey, 2)
                    BlindBoxPayErrorDialog(activity, 1, selected)
                    StatsReporter.reportBlindBoxClick("payOneMoneyClick", selected.toString())
                }
            }
            dialog.dismiss()
        }
        // Close only dismisses; no params are written and no navigation follows.
        binding.ivClose.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            dialog.dismiss()
        }
        // Mode-specific layout and text; the decoded string resources set the title, subtitle and
        // button labels.
        when (type) {
            0 -> {
                StatsReporter.reportDialogShow("createNoteSexDialogShow", "showSuccess")
                val param =
                    binding.tvBoy.getLayoutParams() as ConstraintLayout.LayoutParams
                // Converts dp to pixels and truncates: at density 2.0 this is 180 px, while modes
                // 1 and 2 use 42 dp, which is 84 px. Mode 0 also hides the subtitle.
                param.bottomMargin =
                    (90 * activity.resources.displayMetrics.density).toInt()
                binding.tvBoy.setLayoutParams(param)
                binding.tvSubTitle.setVisibility(View.GONE)
                binding.tvTitle.setText(
                    StringDecoder.decodeWithSalt(
                        activity.getString(R.string.blind_box_open_tv_title_4),
                        ""
                    )
                )
                binding.tvGirl.setText(
                    StringDecoder.decodeWithSalt(
                        activity.getString(R.string.blind_box_open_tv_girl),
                        ""
                    )
                )
                binding.tvBoy.setText(
                    StringDecoder.decodeWithSalt(
                        activity.getString(R.string.blind_box_open_tv_boy),
                        ""
                    )
                )
            }

            // selected is reported as text, so a null selection is sent as "null".
            1 -> {
                StatsReporter.reportDialogShow(
                    "createNoteSuccessDialogShow",
                    selected.toString()
                )
                val param =
                    binding.tvBoy.getLayoutParams() as ConstraintLayout.LayoutParams
                param.bottomMargin =
                    (42 * activity.resources.displayMetrics.density).toInt()
                binding.tvBoy.setLayoutParams(param)
                binding.tvSubTitle.setVisibility(View.VISIBLE)
                binding.tvSubTitle.setText(
                    StringDecoder.decodeWithSalt(
                        activity.getString(R.string.blind_box_open_tv_sub_title),
                        ""
                    )
                )
                binding.tvTitle.setText(
                    StringDecoder.decodeWithSalt(
                        activity.getString(R.string.blind_box_open_tv_title_2),
                        ""
                    )
                )
                binding.tvGirl.setText(
                    StringDecoder.decodeWithSalt(
                        activity.getString(R.string.blind_box_open_tv_girl_2),
                        ""
                    )
                )
                binding.tvBoy.setText(
                    StringDecoder.decodeWithSalt(
                        activity.getString(R.string.blind_box_open_tv_boy_2),
                        ""
                    )
                )
            }

            2 -> {
                StatsReporter.reportDialogShow("openBoxDialogShow", selected.toString())
                val param =
                    binding.tvBoy.getLayoutParams() as ConstraintLayout.LayoutParams
                param.bottomMargin =
                    (42 * activity.resources.displayMetrics.density).toInt()
                binding.tvBoy.setLayoutParams(param)
                binding.tvSubTitle.setVisibility(View.VISIBLE)
                binding.tvGirl.setText(
                    StringDecoder.decodeWithSalt(
                        activity.getString(R.string.blind_box_open_tv_girl_3),
                        ""
                    )
                )
                binding.tvBoy.setText(
                    StringDecoder.decodeWithSalt(
                        activity.getString(R.string.blind_box_open_tv_boy_3),
                        ""
                    )
                )
                // Title and subtitle depend on selected; for null or any value other than 1 and 2
                // they keep whatever the layout defines.
                when (selected) {
                    1 -> {
                        binding.tvTitle.setText(
                            StringDecoder.decodeWithSalt(
                                activity.getString(R.string.blind_box_open_tv_title),
                                ""
                            )
                        )
                        binding.tvSubTitle.setText(
                            StringDecoder.decodeWithSalt(
                                activity.getString(R.string.blind_box_open_tv_sub_title_2),
                                ""
                            )
                        )
                    }
                    2 -> {
                        binding.tvTitle.setText(
                            StringDecoder.decodeWithSalt(
                                activity.getString(R.string.blind_box_open_tv_title_3),
                                ""
                            )
                        )
                        binding.tvSubTitle.setText(
                            StringDecoder.decodeWithSalt(
                                activity.getString(R.string.blind_box_open_tv_sub_title_3),
                                ""
                            )
                        )
                    }
                }
            }
        }
        // Showing at the end of init means the texts and margins set above are already in place
        // when the dialog first appears.
        if (!dialog.isShowing()) {
            dialog.show()
        }
    }

    /**
     * The parameter type is the placement index and shadows the dialog's mode inside this method;
     * the index, not the mode, is handed to RewardVodLoader.
     */
    private fun loadRewardVideo(type: Int) {
        ADSuyiRewardVodAd(activity).apply {
            // The extra params are built but never handed to the ad.
            ADSuyiExtraParams.Builder()
                .setVideoWithMute(false)
                .build()
            // Navigation happens once the ad is closed (RewardVodLoader). The dialog has already been
            // dismissed by then, and this still reads its params, type and selection.
            setListener(RewardAdListener(RewardVodLoader(this@BlindBoxOpenDialog, type), AdGroup(null, null)))
            // Mapping example: index 3 loads REWARD_AD_PLACEMENT_ID_3, 4 loads
            // REWARD_AD_PLACEMENT_ID_4, and 0 falls to the default id. This class passes only 3, 4
            // or 0.
            loadAd(
                when (type) {
                    3 -> "REWARD_AD_PLACEMENT_ID_3"
                    4 -> "REWARD_AD_PLACEMENT_ID_4"
                    5 -> "REWARD_AD_PLACEMENT_ID_5"
                    1 -> "REWARD_AD_PLACEMENT_ID_1"
                    2 -> "REWARD_AD_PLACEMENT_ID_2"
                    else -> "REWARD_AD_PLACEMENT_ID_DEFAULT"
                }
            )
        }
    }

    companion object {
        @JvmStatic
        fun navigateNext(boxOpenDialog: BlindBoxOpenDialog) {
            if (boxOpenDialog.type != 2) {
                ActivityStack.getInstance()
                    .startActivity(NoteActivity::class.java, boxOpenDialog.params)
            } else {
                BlindBoxPayErrorDialog(boxOpenDialog.activity, 2, boxOpenDialog.selected)
            }
        }
    }
}
