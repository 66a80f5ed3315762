/*
 * Concrete binding for the novel-list layout. mapBindings fills a two-slot array from the view
 * tree, with slot 0 holding the root FrameLayout and slot 1 the RecyclerView, and the constructor
 * hands them to the base class. No expression reads the model, so executeBindings only clears the
 * dirty flags and setViewModel just stores the model.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentNovelListBindingImpl extends FragmentNovelListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps one view id to slot 1, which the private constructor casts to RecyclerView and passes
    // as rvNovel.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363622, 1);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentNovelListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentNovelListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initializers have already set mDirtyFlags to all ones by this point; invalidateAll
    // replaces that with 0x2 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only variable id 29 is accepted; any other id returns false, so the caller knows nothing was
    // set.
    if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.module.book.NovelListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.book.NovelListViewModel ViewModel) {
    // No dirty bit is set and no rebind is requested, because no view depends on the model.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing under the lock makes hasPendingBindings report false until invalidateAll runs
        // again.
        mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
