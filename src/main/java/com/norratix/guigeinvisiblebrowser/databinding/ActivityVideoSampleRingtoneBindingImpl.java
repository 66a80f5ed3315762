/*
 * Binds a ConstraintLayout root that holds an ImageView, a media3 PlayerView and a Button, all
 * found by id and passed to the parent's fields. One variable, a VideoSampleRingtoneViewModel, is
 * accepted through setVariable and setVm but drives no view. As a result, executeBindings only
 * clears the dirty flag that invalidateAll set.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.R;

public class ActivityVideoSampleRingtoneBindingImpl extends ActivityVideoSampleRingtoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // ic_return, player_view and setting take slots 1 to 3. Slot 0 is the root, so mapBindings is
    // sized 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ic_return, 1);
    sViewsWithIds.put(R.id.player_view, 2);
    sViewsWithIds.put(R.id.setting, 3);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityVideoSampleRingtoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityVideoSampleRingtoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's real class in the layout; otherwise construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.media3.ui.PlayerView) bindings[2]
        , (android.widget.Button) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag tags it for this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings return true until the next executeBindings.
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
    // Only id 32 is accepted, and its value is cast, so a non-null object of another class throws
    // ClassCastException. Any other id returns false and stores nothing.
    if (32 == variableId) {
      setVm((com.norratix.guigeinvisiblebrowser.module.video.VideoSampleRingtoneViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.norratix.guigeinvisiblebrowser.module.video.VideoSampleRingtoneViewModel Vm) {
    // No expression reads this variable, so it is only stored.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flags under the same lock that invalidateAll uses, so a concurrent invalidation
    // is never half-applied.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * The initializer runs before the constructor body, so invalidateAll replaces this value with
   * 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
