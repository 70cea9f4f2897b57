package app.theme.ui.base;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.ads.config.AdLoader;
import app.ads.sdk.view.AdHandle;

/**
 * A page with a native banner in its ad container, loaded with the page's content.
 */
public abstract class BaseAdBindingFragment<Binding extends ViewBinding> extends BaseBindingFragment<Binding> {
    private AdHandle adHandle;

    protected abstract ViewGroup getAdContainer();

    @Override
    protected void onLoadContent() {
        super.onLoadContent();
        // The container is read here because onLoadContent runs only after the binding exists.
        adHandle = AdLoader.INSTANCE.load(getAdContainer(), requireActivity());
    }

    @Override
    public void onDestroyView() {
        // Done before super.onDestroyView so the banner is removed while the view still exists. An
        // ad that arrives later then finds no container.
        if (adHandle != null) {
            adHandle.destroy();
            adHandle = null;
        }
        super.onDestroyView();
    }
}
