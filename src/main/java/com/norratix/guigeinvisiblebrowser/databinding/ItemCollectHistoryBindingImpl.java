/*
 * Fills one search-history row from a SearchHistory. The name goes into the row's text view, and
 * the collect image shows ic_collect_on or ic_collect_off depending on collectStatus. Setting the
 * model or invalidating raises a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears the flags under the lock, reads the model once and pushes both values. The
 * delete view is located but never bound.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class ItemCollectHistoryBindingImpl extends ItemCollectHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // delete has an id but no binding expression, so it is found through this table at index 3;
    // collect and the text view are found by their binding tags.
    sViewsWithIds.put(R.id.delete, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemCollectHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: root 0, name text 1, collect 2 and delete 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemCollectHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // collect carries a binding expression, so its binding tag is cleared here like those of the
    // other tagged views.
    this.collect.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit from the flag mapping below; it lies inside the 0x3 mask in
      // executeBindings, so everything is rebound.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts only the id that setViewModel passes to notifyPropertyChanged; any other id returns
    // false and leaves the binding unchanged. A value that is not a SearchHistory throws
    // ClassCastException at the cast.
    if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR-ing keeps an invalidate-all bit that is still pending instead of replacing it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a setViewModel that arrives during this pass
      // sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory viewModel = mViewModel;
    java.lang.String viewModelName = null;
    boolean viewModelCollectStatus = false;
    android.graphics.drawable.Drawable viewModelCollectStatusDrawable = null;
    // Either bit triggers a full read. For example, after setViewModel alone, 0x1 & 0x3 is 0x1, so
    // both views update.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model the name stays null and collectStatus stays false, so the text is
      // cleared and the off icon is shown.
      if (viewModel != null) {
        // read viewModel.name
        viewModelName = viewModel.getName();
        // read viewModel.collectStatus
        viewModelCollectStatus = viewModel.getCollectStatus();
      }
      // read viewModel.collectStatus ? @drawable/ic_collect_on : @drawable/ic_collect_off
      viewModelCollectStatusDrawable = viewModelCollectStatus
          ? androidx.appcompat.content.res.AppCompatResources.getDrawable(collect.getContext(), R.drawable.ic_collect_on)
          : androidx.appcompat.content.res.AppCompatResources.getDrawable(collect.getContext(), R.drawable.ic_collect_off);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.collect, viewModelCollectStatusDrawable);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
