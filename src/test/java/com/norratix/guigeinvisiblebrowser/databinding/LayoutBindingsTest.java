/*
 * Inflates layouts through DataBindingUtil with an inflater whose context carries the app theme,
 * then checks that each generated binding class exposes its views as fields with the layout's ids,
 * and that a bound variable reaches its view. The generic inflate helper asserts a non-null
 * binding and lets the caller pick the binding type by assignment.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.BR;
import com.norratix.guigeinvisiblebrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Layouts of several screens inflate through DataBindingUtil into their binding classes. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {
  /**
   * Wrapping the application in AppTheme lets theme attributes used by these layouts resolve
   * during inflation.
   */
  private final LayoutInflater inflater = LayoutInflater.from(
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

  private <T extends ViewDataBinding> T inflate(int layout) {
    // No parent and attachToParent false: the root is inflated standalone and returned unattached.
    T binding = DataBindingUtil.inflate(inflater, layout, null, false);
    assertNotNull(binding);
    return binding;
  }

  @Test
  public void screensBindTheirViewsById() {
    FragmentNovelListBinding novels = inflate(R.layout.fragment_novel_list);
    assertEquals(R.id.rvNovel, novels.rvNovel.getId());

    WallpaperFragmentListBinding wallpapers = inflate(R.layout.wallpaper_fragment_list);
    assertEquals(R.id.recyclerView, wallpapers.recyclerView.getId());
    // The field and a lookup by id from the root must be one and the same view.
    assertSame(wallpapers.recyclerView, wallpapers.getRoot().findViewById(R.id.recyclerView));

    DialogTipBinding tip = inflate(R.layout.dialog_tip);
    assertEquals(R.id.tvConfirm, tip.tvConfirm.getId());
    assertEquals(R.id.tvCancel, tip.tvCancel.getId());
  }

  @Test
  public void boundVariablesReachTheirViews() {
    ItemHotSearchBinding row = inflate(R.layout.item_hot_search);
    // setVariable returns true only when the layout declares the variable, so this also checks
    // that item_hot_search uses BR.item.
    assertTrue(row.setVariable(BR.item, "news"));
    // Bindings otherwise run on a later frame; this applies the new value at once so the text can
    // be read.
    row.executePendingBindings();
    android.widget.TextView text = (android.widget.TextView) ((android.view.ViewGroup) row.getRoot()).getChildAt(0);
    assertEquals("news", text.getText().toString());
  }
}
