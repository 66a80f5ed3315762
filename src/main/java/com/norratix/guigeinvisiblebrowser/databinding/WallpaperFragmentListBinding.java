/*
 * Base type for the wallpaper list binding. It exposes the state container, recycler and refresh
 * layout views, holds the page and view model variables, and offers static inflate and bind entry
 * points. Every factory passes the same layout resource id to the library and casts the result,
 * and the concrete subclass decides how the variables are applied.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norratix.guigeinvisiblebrowser.module.mine.wallpaper_list.WallpaperListFragment;
import com.norratix.guigeinvisiblebrowser.module.mine.wallpaper_list.WallpaperListViewModel;

/**
 * Access to view fields.
 */
public abstract class WallpaperFragmentListBinding extends ViewDataBinding {
        @NonNull
        public final FrameLayout appPageStateContainer;
    @NonNull
        public final RecyclerView recyclerView;
    @NonNull
        public final SwipeRefreshLayout refreshLayoutView;

    // ViewModel
    @Bindable
    protected WallpaperListViewModel mViewModel;
    // Page
    @Bindable
    protected WallpaperListFragment mPage;    /**
     * The constructor for views and variables.
     */
    public WallpaperFragmentListBinding(Object bindingComponent, View root, int localFieldCount
                                    , FrameLayout appPageStateContainer
                                    , RecyclerView recyclerView
                                    , SwipeRefreshLayout refreshLayoutView
                                    ) {
        // localFieldCount tells the library how many observable slots the subclass will register.
        // The three view references are set here once and are final.
        super(bindingComponent, root, localFieldCount);
        this.appPageStateContainer = appPageStateContainer;
        this.recyclerView = recyclerView;
        this.refreshLayoutView = refreshLayoutView;
    }

    /**
     * Subclasses decide whether setting the view model triggers a rebind; the getter only returns
     * the stored field.
     */
    public abstract void setViewModel(@Nullable WallpaperListViewModel ViewModel);
    @Nullable
    public WallpaperListViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPage(@Nullable WallpaperListFragment Page);
    @Nullable
    public WallpaperListFragment getPage() {
        return mPage;
    }

    @NonNull
    public static WallpaperFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WallpaperFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to a view that is already inflated rather than inflating a new one.
     */
    public static WallpaperFragmentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The non-deprecated factories all end here or in the matching bind below. The layout id
        // therefore appears in three places, and all three must agree.
        return (WallpaperFragmentListBinding)ViewDataBinding.inflateInternal(inflater, 2131560294, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static WallpaperFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (WallpaperFragmentListBinding)ViewDataBinding.inflateInternal(inflater, 2131560294, null, false, bindingComponent);
    }
    @Deprecated
    public static WallpaperFragmentListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (WallpaperFragmentListBinding)ViewDataBinding.bind(bindingComponent, view, 2131560294);
    }
}
