/*
 * Binds the video search layout to its page: two views get click listeners that call the page, and
 * nothing is bound to the view model. setPage sets bit 0x1 and asks for a rebind; executeBindings
 * then replaces both listeners with lambdas over the current page, or with null when no page is
 * set. Nothing is observed, so onFieldChange always returns false and the constructor tells the
 * base class it tracks zero fields.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class FragmentSearchVideoBindingImpl extends FragmentSearchVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-only views take slots 1 to 3; slots 0, 4 and 5 are the root, the image view and the text
    // view that have expressions.
    sViewsWithIds.put(R.id.editContent, 1);
    sViewsWithIds.put(R.id.flowLayout, 2);
    sViewsWithIds.put(R.id.flowLayout1, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView4;

  @NonNull
  private final android.widget.TextView mboundView5;

  public FragmentSearchVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentSearchVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (com.zhy.view.flowlayout.TagFlowLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Sets bit 0x4, which is inside mask 0x5, so the first pass sets the listeners even if no page
    // has been set yet, in which case they are null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids other than 23 and 29 are rejected with false.
    if (23 == variableId) {
      setPage((com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoFragment) variable);
    }
    else if (29 == variableId) {
      setViewModel((com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoFragment Page) {
    // The back and search views' clicks call the page.
    this.mPage = Page;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoViewModel ViewModel) {
    // No expression reads this variable, so it is only stored.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing in one locked step keeps bits set during the pass for the next one.
      mDirtyFlags = 0;
    }
    // Copied to a final local so the lambdas capture this page, not a later value of mPage; a page
    // set afterwards reaches the views only through the next pass.
    final com.norratix.guigeinvisiblebrowser.module.dance.search.SearchVideoFragment Page = mPage;
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView4.setOnClickListener(Page == null ? null : v -> Page.onClickBlackListener(v));
      this.mboundView5.setOnClickListener(Page == null ? null : v -> Page.onClickSearchListener(v));
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
