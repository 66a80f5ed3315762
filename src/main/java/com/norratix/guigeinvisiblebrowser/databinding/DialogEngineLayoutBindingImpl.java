/*
 * Turns the bindable type into text colors for the three engine TextViews. setType, or setVariable
 * with id 27, stores the value, sets dirty bit 0x1 and schedules a rebind. executeBindings later
 * reads mType once, gives colorPrimaryDark to the matching view and text_color_gray to the others.
 * mDirtyFlags uses 0x1 for a type change and 0x2 for invalidateAll, and either bit triggers the
 * color pass.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.BR;
import com.norratix.guigeinvisiblebrowser.R;

public class DialogEngineLayoutBindingImpl extends DialogEngineLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 4 and slot 0 is the root, so mapBindings receives 5.
    sViewsWithIds.put(R.id.dialogClose, 1);
    sViewsWithIds.put(R.id.engineBaidu, 2);
    sViewsWithIds.put(R.id.engineBiying, 3);
    sViewsWithIds.put(R.id.engineGoogle, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogEngineLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogEngineLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses 0x2, separate from type's 0x1. Because the constructor calls this, the first pass
      // paints the colors even if setType is never called.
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
    // 27 is the only id this binding accepts. Any other id returns false and changes nothing. A
    // value that is not an Integer makes the cast throw ClassCastException.
    if (27 == variableId) {
      setType((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setType(@Nullable java.lang.Integer Type) {
    this.mType = Type;
    synchronized(this) {
      // OR-ing keeps any invalidate bit that is already pending, so a setType right after
      // construction still leaves 0x2 set.
      mDirtyFlags |= 0x1L;
    }
    // Property-change listeners on this binding hear about type before the rebind is scheduled.
    notifyPropertyChanged(BR.type);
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
      // The flags are copied and zeroed under the lock. A setType that arrives after this point
      // sets a fresh bit and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer type = mType;
    int typeInt1EngineBaiduColor = 0;
    int typeInt2EngineBiyingColor = 0;
    int typeInt3EngineGoogleColor = 0;

    // The mask 0x3 covers both bits. For example, after construction the flags are 0x2 and a later
    // setType gives 0x1, and either one passes this test.
    if ((dirtyFlags & 0x3L) != 0) {
      // read safeUnbox(type)
      int safeUnboxType = ViewDataBinding.safeUnbox(type);
      // read type == 1 ? @color/colorPrimaryDark : @color/text_color_gray, and so on for 2 and 3
      typeInt1EngineBaiduColor = getColorFromResource(engineBaidu, safeUnboxType == 1 ? R.color.colorPrimaryDark : R.color.text_color_gray);
      // With type 2, only engineBiying gets colorPrimaryDark and the other two get
      // text_color_gray. With type null or 0, safeUnbox yields 0 and all three are gray.
      typeInt2EngineBiyingColor = getColorFromResource(engineBiying, safeUnboxType == 2 ? R.color.colorPrimaryDark : R.color.text_color_gray);
      typeInt3EngineGoogleColor = getColorFromResource(engineGoogle, safeUnboxType == 3 ? R.color.colorPrimaryDark : R.color.text_color_gray);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // The colors are applied only after all three are resolved and under the same mask, so a
      // pass updates either all three views or none.
      this.engineBaidu.setTextColor(typeInt1EngineBaiduColor);
      this.engineBiying.setTextColor(typeInt2EngineBiyingColor);
      this.engineGoogle.setTextColor(typeInt3EngineGoogleColor);
    }
  }

  /**
   * All bits start set, but the constructor's invalidateAll replaces that with 0x2 before the
   * first pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
