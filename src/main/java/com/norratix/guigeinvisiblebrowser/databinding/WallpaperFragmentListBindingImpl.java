/*
 * Concrete wallpaper list binding that wires only a back button. It observes no LiveData, so the
 * only dirty bits come from the constructor's full rebind and from setPage, and executeBindings
 * acts only on the full-rebind bit. The single click callback reads the current page when the
 * button is pressed, so a page set after binding still receives clicks.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListFragment;
import com.norratix.guigeinvisiblebrowser.module.mine.wallpaper_list.WallpaperListFragment;
import com.norratix.guigeinvisiblebrowser.module.mine.wallpaper_list.WallpaperListViewModel;

import io.legado.app.R;

import com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters;

import callback.ClickCallbacks;

/**
 * Handles clicks from its one ClickCallbacks by calling the page's back handler.
 */
public class WallpaperFragmentListBindingImpl extends WallpaperFragmentListBinding implements ClickCallbacks.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2, 3 and 4 are read back in the constructor as the state container, refresh layout
        // and recycler, and mapBindings is sized 5 to cover index 4.
        sViewsWithIds.put(R.id.appPageStateContainer, 2);
        sViewsWithIds.put(R.id.refreshLayoutView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flags: 0x1 page, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WallpaperFragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WallpaperFragmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which is the one bit executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setPage((WallpaperListFragment) variable);
        }
        else if (29 == variableId) {
            setViewModel((WallpaperListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable WallpaperListFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x1 passes no test in executeBindings, so setting a page does not reattach the
            // listener. The callback still picks up the new page at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable WallpaperListViewModel ViewModel) {
        // Stores the reference only: it sets no dirty bit, sends no notification and requests no
        // rebind, and no binding here reads the value.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The back row listener is attached only on a full rebind because its callback never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapters.setClickListener(this.mboundView1, this.mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MYBaseListFragment Page = mPage;
        // mPage holds a WallpaperListFragment and is read here through its MYBaseListFragment
        // type, whose onClickBack takes no argument. A null page makes the click do nothing.
        if (Page != null) {
            Page.onClickBack();
        }
    }
}
