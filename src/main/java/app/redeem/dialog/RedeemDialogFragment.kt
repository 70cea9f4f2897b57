/*
 * A dialog that logs its display, asks the API for a theme list and shows it in a grid, with a
 * native ad inserted at position 2 when there are more than two themes. Tapping a card opens an
 * install promotion and closes the dialog. Continue opens HomeActivity toward its more-apps
 * screen, and Back swaps this dialog for an exit confirmation. The network callback and the posted
 * layout pass can run after the fragment has left its host, so each checks isAdded before touching
 * views.
 */
package app.redeem.dialog

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Dialog
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.config.AdConfig
import common.kit.stats.Analytics
import app.core.common.network.ApiClient
import app.core.common.http.callback.ApiCallbacks
import app.theme.core.report.DeviceInfo
import app.install.promotion.ThemePromotionDialog
import app.ui.base.BindingDialogFragment
import app.ui.binding.RedeemDialogBinding
import com.ikeyboard.theme.creepy.red.smile.R
import com.bralerix.data.model.ListItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemeItemMapper
import com.bralerix.data.model.ThemeListData
import com.bralerix.plugin.request.model.ResultData
import com.bralerix.ui.home.HomeActivity
import retrofit2.Response

class RedeemDialogFragment : BindingDialogFragment<RedeemDialogBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = 
        RedeemDialogBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, before the view or the theme request exists, so the show event is
        // recorded even when no themes arrive.
        Analytics.onEvent(context, "redeem_pop", "show", DeviceInfo.withDeviceInfo(requireContext()))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The key listener sees Back before the dialog's default handling, so the default cancel
        // never runs for that key.
        dialog.setOnKeyListener { _, keyCode, event -> handleBackKey(keyCode, event) }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadThemes()
    }

    override fun initViews() {
        scheduleLayoutAdjust()
    }

    override fun setupListeners() {
        binding.continueButton.setOnClickListener(::openMoreApps)
        binding.closeButton.setOnClickListener(::closeOnClick)
    }

    private fun handleBackKey(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-up event is acted on, so one press opens a single exit dialog. The key-down
        // event returns false and falls through.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            // Shown through parentFragmentManager so the exit dialog is not tied to this fragment,
            // which is dismissed on the next line.
            ExitConfirmDialog().showSafely(parentFragmentManager, "exit")
            dismissAllowingStateLoss()
            true
        } else false
    }

    private fun loadThemes() {
        ApiClient.request(
            "bgteQc6M4a",
            object : ApiCallbacks.ResponseCallback<ResultData<ThemeListData>>() {
                override fun onResponse(
                    response: Response<ResultData<ThemeListData>>,
                    body: ResultData<ThemeListData>?
                ) {
                    // When the body, its data or its theme list is null, this returns without
                    // changing the UI, so the loading view stays visible.
                    val themes = body?.data?.themes?.let { ThemeItemMapper.toThemeItems(it) } ?: return
                    val items = mutableListOf<ListItem>().apply {
                        addAll(themes)
                        // Place a native ad as the third item when there are enough themes
                        if (themes.size > 2) {
                            AdConfig.INSTANCE.nativeAd()?.let { ad ->
                                add(2, NativeAdItem(ad))
                                // Installed only when an ad was actually inserted, with the grid's
                                // current span count. With five themes the order becomes theme,
                                // theme, ad, theme, theme, theme.
                                applySpanSizeLookup()
                            }
                        }
                    }
                    showThemes(items)
                }
            }
        )
    }

    private fun showThemes(themes: List<ListItem>) {
        // The response can arrive after the dialog is gone, and binding must not be read then.
        if (!isAdded) return
        
        ThemeListAdapter(themes) { item ->
            val theme = item.theme
            ThemePromotionDialog.companion.showInstallPromotion(
                parentFragmentManager,
                theme.packageName, theme.name, getString(R.string.install_theme_desc),
                theme.preview, theme.icon, "redeem_pop", "redeem"
            )
            // The promotion is shown before this dialog closes, and it uses the parent manager.
            dismissAllowingStateLoss()
            Analytics.onEvent(context, "redeem_pop", "card_click", null)
        }.also { adapter ->
            binding.recyclerView.adapter = adapter
            // Swaps the loading indicator for the filled list.
            binding.recyclerView.visibility = View.VISIBLE
            binding.loadingView.visibility = View.GONE
        }
    }

    private fun applySpanSizeLookup() {
        if (!isAdded) return
        
        (binding.recyclerView.layoutManager as? GridLayoutManager)?.let { layoutManager ->
            layoutManager.spanSizeLookup = SpanLookup(layoutManager.spanCount)
        }
    }

    private fun openMoreApps(v: View) = startActivity(Intent(requireContext(), HomeActivity::class.java).apply { putExtra("to_more_apps", true) })
        .also {
            dismissAllowingStateLoss()
            // When hosted outside HomeActivity, the host is finished so the user ends up only in
            // the newly started HomeActivity.
            if (requireActivity() !is HomeActivity) requireActivity().finish()
            Analytics.onEvent(context, "redeem_pop", "continue_click", DeviceInfo.withDeviceInfo(requireContext()))
        }

    private fun closeOnClick(v: View) = dismissAllowingStateLoss()

    /**
     * Posting waits until after layout, so the heights read in adjustFrameHeight are measured
     * values rather than zero.
     */
    private fun scheduleLayoutAdjust() = binding.root.post { adjustFrameHeight() }

    // Shrinks the list frame so the call-to-action area keeps its minimum height
    private fun adjustFrameHeight() {
        if (!isAdded) return
        
        val minCtaHeight = resources.getDimensionPixelSize(R.dimen.redeem_cta_height)
        if (binding.ctaContainer.height < minCtaHeight) {
            val frame = binding.listFrame
            val params = frame.layoutParams as LinearLayout.LayoutParams
            // With a content height of 1000, a header of 200, a minimum of 300 and a measured
            // call-to-action height of 250, the frame becomes 500 px, which leaves 300 px for the
            // call-to-action.
            params.height = binding.contentLayout.height - binding.headerView.height - minCtaHeight
            frame.layoutParams = params
        }
    }
}
