/*
 * Adapts a page count and a factory to PagerAdapter. instantiateItem asks the factory for the view
 * at a position, adds it to the container and returns the view itself as the page key. destroyItem
 * can therefore remove it directly, and isViewFromObject is an identity check.
 */
package com.bralerix.plugin.view.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages that are plain views, made by a factory as the pager needs them.
 */
public final class ViewsPagerAdapter extends PagerAdapter {
    /**
     * Must return a view that has no parent, because instantiateItem adds it to the container
     * itself.
     */
    public interface PageFactory {
        View create(ViewGroup container, int position);
    }

    private final int count;
    private final PageFactory factory;

    public ViewsPagerAdapter(int count, PageFactory factory) {
        this.count = count;
        this.factory = factory;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = factory.create(container, position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works only because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
