/*
 * Drives a page offering keyboard themes for WhatsApp, Telegram or both. Each of the first two is
 * either applied, showing its apply button, or locked behind an unlock button and a mask. Tapping
 * an unlock button shows the UnlockManager ad if one is loaded, remembering which target was
 * tapped, or otherwise starts a load. A reward then applies the remembered target through
 * DetailHelper and refreshes both layouts. The fragment is itself the ad listener, registered in
 * setupListeners and removed in onDestroyView, and onResume re-reads the applied state each time
 * the page returns.
 */
package com.bralerix.ui.home.apply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.core.listener.AdEventListener;
import app.theme.main.ads.UnlockManager;
import app.theme.ui.base.BaseAdBindingFragment;
import app.ui.binding.MoreKeyboardsPreviewFragmentBinding;

import common.kit.stats.Analytics;
import common.theme.analytics.TrackEvent.EventBuilder;
import app.theme.core.report.DeviceInfo;

import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.ui.detail.DetailActivity;
import com.bralerix.ui.detail.DetailHelper;

public final class ApplyFragment
        extends BaseAdBindingFragment<MoreKeyboardsPreviewFragmentBinding>
        implements AdEventListener,
        View.OnClickListener {
    /**
     * Set when the WhatsApp unlock ad is shown and read in onAdRewarded; onAdClosed clears both
     * flags, so a reward applies the target whose tap showed the ad, not one left over from an
     * earlier ad.
     */
    private boolean pendingWhatsAppApply;
    private boolean pendingTelegramApply;

    @Override
    public void onAdShowFailed(String oid, String reason) {
        AdEventListener
                .DefaultImpls.onAdShowFailed(this, oid, reason);
    }

    /**
     * Re-reads both targets' state; called on resume and after each ad load, load failure and
     * reward.
     */
    private void refreshLayouts() {
        updateWhatsAppLayout();
        updateTelegramLayout();
    }

    /**
     * Applied: the unlock layout and mask are hidden and the apply button is shown. Locked: the
     * apply button is hidden and the mask and unlock layout are shown, with the loading icon in
     * place of the lock icon while UnlockManager reports loading.
     */
    private void updateTelegramLayout() {
        Context context = requireContext();
        if (DetailHelper.isTelegramApplied(context)) {
            getBinding().unlockTGLayout.setVisibility(View.GONE);
            getBinding().applyTGTV.setVisibility(View.VISIBLE);
            getBinding().tgMaskView.setVisibility(View.GONE);
        } else {
            getBinding().unlockTGLayout.setVisibility(View.VISIBLE);

            if (UnlockManager.INSTANCE.isLoading()) {
                getBinding().tgUnlockIV.setVisibility(View.GONE);
                getBinding().tgLoadingIV.setVisibility(View.VISIBLE);
            } else {
                getBinding().tgUnlockIV.setVisibility(View.VISIBLE);
                getBinding().tgLoadingIV.setVisibility(View.GONE);
            }
            getBinding().applyTGTV.setVisibility(View.GONE);
            getBinding().tgMaskView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as updateTelegramLayout, for the WhatsApp views.
     */
    private void updateWhatsAppLayout() {
        Context context = requireContext();
        if (DetailHelper.isWhatsAppApplied(context)) {
            getBinding().unlockWALayout.setVisibility(View.GONE);
            getBinding().applyWATV.setVisibility(View.VISIBLE);
            getBinding().waMaskView.setVisibility(View.GONE);
        } else {
            getBinding().unlockWALayout.setVisibility(View.VISIBLE);
            if (UnlockManager.INSTANCE.isLoading()) {
                getBinding().waUnlockIV.setVisibility(View.GONE);
                getBinding().waLoadingIV.setVisibility(View.VISIBLE);
            } else {
                getBinding().waUnlockIV.setVisibility(View.VISIBLE);
                getBinding().waLoadingIV.setVisibility(View.GONE);
            }
            getBinding().applyWATV.setVisibility(View.GONE);
            getBinding().waMaskView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdLoadFailed(String oid, String errorMsg) {
        AdEventListener
                .DefaultImpls.onAdLoadFailed(this, oid, errorMsg);
        // requireContext inside the refresh throws once the fragment is detached, so callbacks
        // that arrive then are dropped.
        if (!isAdded()) {
            return;
        }
        refreshLayouts();
    }

    @Override
    public void onAdShown(String oid) {
        AdEventListener
                .DefaultImpls.onAdShown(this, oid);
    }

    @Override
    public void onAdClicked(String oid) {
        AdEventListener
                .DefaultImpls.onAdClicked(this, oid);
    }

    @Override
    public void onAdLoaded(String oid) {
        AdEventListener
                .DefaultImpls.onAdLoaded(this, oid);
        // Same detach guard as in onAdLoadFailed.
        if (!isAdded()) {
            return;
        }
        // Refreshing lets the locked layouts leave the loading icon once UnlockManager no longer
        // reports loading.
        refreshLayouts();
    }

    @Override
    public void onAdRewarded(String oid) {
        AdEventListener
                .DefaultImpls.onAdRewarded(this, oid);
        if (!isAdded()) {
            return;
        }
        // The two flags are checked separately; each one that is set applies its target before the
        // layouts refresh.
        if (pendingWhatsAppApply) {
            DetailHelper.applyWhatsApp(requireContext());
        }
        if (pendingTelegramApply) {
            DetailHelper.applyTelegram(requireContext());
        }
        refreshLayouts();
    }

    @Override
    public void onAdClosed(String oid) {
        AdEventListener
                .DefaultImpls.onAdClosed(this, oid);
        // Runs whether or not a reward came, so a closed ad never leaves a target pending.
        pendingWhatsAppApply = false;
        pendingTelegramApply = false;
    }

    @Override
    protected void setupListeners() {
        getBinding().previewWAIV.setOnClickListener(this);
        getBinding().previewTGIV.setOnClickListener(this);
        getBinding().previewAllIV.setOnClickListener(this);
        getBinding().applyWATV.setOnClickListener(this);
        getBinding().applyTGTV.setOnClickListener(this);
        getBinding().applyAllTV.setOnClickListener(this);
        getBinding().unlockWALayout.setOnClickListener(this);
        getBinding().unlockTGLayout.setOnClickListener(this);
        // Registers with the shared UnlockManager; onDestroyView removes it, so the two calls must
        // stay paired.
        UnlockManager.INSTANCE.addListener(this);
    }

    @Override
    public void onClick(View view) {
        // The int passed to DetailActivity is 0 for WhatsApp, 1 for Telegram and 2 for all, for
        // both preview and apply buttons. Only apply and unlock taps are logged, with target wa,
        // tg or all.
        switch (view.getId()) {
            case R.id.applyTGTV:
                DetailActivity.companion.start(this, 1);
                EventBuilder eventBuilder = DeviceInfo.withDeviceInfo(requireContext());
                eventBuilder.put("target", "tg");
                Analytics.onEvent(getContext(),
                        "more_keyboard_page",
                        "apply_click",
                        eventBuilder);
                break;
            case R.id.applyWATV:
                DetailActivity.companion.start(this, 0);
                eventBuilder = DeviceInfo.withDeviceInfo(requireContext());
                eventBuilder.put("target", "wa");
                Analytics.onEvent(getContext(),
                        "more_keyboard_page",
                        "apply_click",
                        eventBuilder);
                break;
            case R.id.applyAllTV:
                DetailActivity.companion.start(this, 2);
                eventBuilder = DeviceInfo.withDeviceInfo(requireContext());
                eventBuilder.put("target", "all");
                Analytics.onEvent(getContext(),
                        "more_keyboard_page",
                        "apply_click",
                        eventBuilder);
                break;
            case R.id.previewTGIV:
                DetailActivity.companion.start(this, 1);
                break;
            case R.id.previewWAIV:
                DetailActivity.companion.start(this, 0);
                break;
            case R.id.previewAllIV:
                DetailActivity.companion.start(this, 2);
                break;
            case R.id.unlockTGLayout:
                // With an ad ready, the flag is set before showing it so onAdRewarded knows what
                // to apply; otherwise a load starts and the layout is redrawn, which shows the
                // loading icon if UnlockManager now reports loading.
                if (UnlockManager.INSTANCE.isAdLoaded()) {
                    pendingTelegramApply = true;
                    UnlockManager.INSTANCE.showAd(requireActivity());
                } else {
                    UnlockManager.INSTANCE.loadAd(requireActivity());
                    updateTelegramLayout();
                }
                eventBuilder = DeviceInfo.withDeviceInfo(requireContext());
                eventBuilder.put("target", "tg");
                Analytics.onEvent(getContext(),
                        "more_keyboard_page",
                        "unlock_click",
                        eventBuilder);
                break;
            case R.id.unlockWALayout:
                // Same as the Telegram case, for WhatsApp.
                if (UnlockManager.INSTANCE.isAdLoaded()) {
                    pendingWhatsAppApply = true;
                    UnlockManager.INSTANCE.showAd(requireActivity());
                } else {
                    UnlockManager.INSTANCE.loadAd(requireActivity());
                    updateWhatsAppLayout();
                }
                eventBuilder = DeviceInfo.withDeviceInfo(requireContext());
                eventBuilder.put("target", "wa");
                Analytics.onEvent(getContext(),
                        "more_keyboard_page",
                        "unlock_click",
                        eventBuilder);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away, since the callbacks read the binding.
        UnlockManager.INSTANCE.removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // DetailHelper.refresh runs before refreshLayouts so the applied checks follow it.
        DetailHelper.refresh(requireActivity());
        refreshLayouts();
    }

    @Override
    protected ViewGroup getAdContainer() {
        // Hands the layout's adContainer to the base class.
        return getBinding().adContainer;
    }

    @Override
    protected MoreKeyboardsPreviewFragmentBinding createBinding(
            LayoutInflater inflater, ViewGroup viewGroup) {
        return MoreKeyboardsPreviewFragmentBinding.inflate(inflater, viewGroup, false);
    }
}
