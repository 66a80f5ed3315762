/*
 * Keeps the home page layout in step with a HomePageViewModel, a Region and a HomePageFragment,
 * using a bit set of dirty flags to decide which views to refresh. Setters and LiveData change
 * callbacks only mark bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the changed values, re-registers the LiveData observers
 * and writes the views. The search field also writes back, because its text watcher pushes edits
 * into dialogSearchContent. Clicks on the menu views go through numbered callbacks into
 * _internalCallbackOnClick, which looks up the current page when the click happens, while the
 * calendar entry uses a listener tied to the page.
 */
package com.norratix.guigeinvisiblebrowser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norratix.guigeinvisiblebrowser.data.adapter.ViewAdapterKt;
import com.norratix.guigeinvisiblebrowser.data.bean.Region;
import com.norratix.guigeinvisiblebrowser.data.net.Day30;
import com.norratix.guigeinvisiblebrowser.data.net.Hour24;
import com.norratix.guigeinvisiblebrowser.data.net.WeatherIndex;
import com.norratix.guigeinvisiblebrowser.module.home_page.HomePageFragment;
import com.norratix.guigeinvisiblebrowser.module.home_page.HomePageViewModel;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.to.aboomy.pager2banner.Banner;

import io.legado.app.R;

import callback.ClickCallbacks;
import app.databinding.ViewBindingAdapters;

/**
 * Implements ClickHandler so that the numbered click callbacks created in the constructor can
 * route their clicks back into this binding's _internalCallbackOnClick.
 */
public class FragmentHomePageBindingImpl extends FragmentHomePageBinding implements ClickCallbacks.ClickHandler {

    /**
     * Stays null, so mapBindings finds no included layouts to bind for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 30 to 50, for views that are reached only through the parent
     * binding's fields and carry no binding expressions of their own.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Two-way half of the search field: on each text change it copies the field's current text
     * into viewModel.dialogSearchContent. That LiveData change marks bit 0x4, and the rebind
     * writes the same text back through TextViewBindingAdapter.setText, which leaves the view
     * alone when the text is unchanged, so the cycle stops there.
     */
    private InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.dialogSearchContent.getValue()
            String searchEditTextandroidTextgetValue = TextViewBindingAdapter.getTextString(searchEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            HomePageViewModel viewModel = mViewModel;
            // viewModel.dialogSearchContent.getValue() != null
            boolean viewModelDialogSearchContentJavaLangObjectNull = false;
            // viewModel.dialogSearchContent
            MutableLiveData<String> viewModelDialogSearchContent = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, or no search LiveData, the typed text is dropped and nothing is
            // stored until setViewModel supplies one.
            if (viewModelJavaLangObjectNull) {

                viewModelDialogSearchContent = viewModel.getDialogSearchContent();

                viewModelDialogSearchContentJavaLangObjectNull = (viewModelDialogSearchContent) != (null);
                if (viewModelDialogSearchContentJavaLangObjectNull) {

                    // Uses setValue rather than postValue, so this must run on the main thread, as
                    // text watcher callbacks do.
                    viewModelDialogSearchContent.setValue(((java.lang.String) (searchEditTextandroidTextgetValue)));
                }
            }
        }
    };
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true before the first bind;
     * the constructor's invalidateAll then replaces it with 0x400. The meaning of each bit is
     * listed in the flag mapping near the end of the class.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout boundView0;
    /**
     * These fields, like boundView0 above, hold views that have binding expressions but no field
     * in the parent binding; the number in each name is the view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.ImageView boundView17;
    @NonNull
    private final android.widget.ImageView boundView18;
    @NonNull
    private final android.widget.ImageView boundView19;
    @NonNull
    private final android.widget.ImageView boundView2;
    @NonNull
    private final android.widget.FrameLayout boundView20;
    @NonNull
    private final android.widget.ImageView boundView21;
    @NonNull
    private final android.widget.TextView boundView22;
    @NonNull
    private final android.widget.ImageView boundView23;
    @NonNull
    private final android.widget.FrameLayout boundView24;
    @NonNull
    private final android.widget.LinearLayout boundView25;
    @NonNull
    private final android.widget.ImageView boundView26;
    @NonNull
    private final android.widget.ImageView boundView27;
    @NonNull
    private final android.widget.FrameLayout boundView29;
    @NonNull
    private final android.widget.TextView boundView7;
    @NonNull
    private final android.widget.FrameLayout boundView8;
    @NonNull
    private final android.widget.TextView boundView51;
    // variables
    @Nullable
    private OnClickListenerImpl mPageOnClickCalendarAndroidViewViewOnClickListener;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Each callback's number is one above the source id it carries; for example, mCallback8
     * carries 7, which _internalCallbackOnClick maps to page.closeDialog.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;

    static {
        sIncludes = null;
        // Both R.id constants and plain numbers serve as keys here; each value is the slot that
        // the view with that id takes in the bindings array, and the order of the puts does not
        // matter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362395, 30);
        sViewsWithIds.put(2131363803, 31);
        sViewsWithIds.put(R.id.tvCity, 32);
        sViewsWithIds.put(2131361834, 33);
        sViewsWithIds.put(2131363991, 34);
        sViewsWithIds.put(2131363988, 35);
        sViewsWithIds.put(2131362132, 36);
        sViewsWithIds.put(2131362148, 37);
        sViewsWithIds.put(2131363767, 38);
        sViewsWithIds.put(R.id.viewPager, 39);
        sViewsWithIds.put(R.id.recyclerView, 40);
        sViewsWithIds.put(2131361935, 41);
        sViewsWithIds.put(2131363770, 42);
        sViewsWithIds.put(2131365319, 43);
        sViewsWithIds.put(2131361818, 44);
        sViewsWithIds.put(2131363187, 45);
        sViewsWithIds.put(2131363624, 46);
        sViewsWithIds.put(2131363766, 47);
        sViewsWithIds.put(2131365310, 48);
        sViewsWithIds.put(2131362139, 49);
        sViewsWithIds.put(2131362480, 50);
    }

    /**
     * Public entry point when the layout is bound; mapBindings walks the root view once and fills
     * the array before the private constructor runs.
     */
    public FragmentHomePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is the size of the bindings array. Indices 0 to 29 and 51 are tagged views in the
        // layout, and 30 to 50 come from sViewsWithIds, so the size is the highest index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentHomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of LiveData slots, 0 to 7, that updateLiveDataRegistration and
        // onFieldChange use. The array indices passed here must keep the same order as the
        // parameters of FragmentHomePageBinding.
        super(bindingComponent, root, 8
            , (RecyclerView) bindings[44]
            , (TextView) bindings[33]
            , (Banner) bindings[41]
            , (TextView) bindings[5]
            , (ImageView) bindings[36]
            , (LinearLayout) bindings[12]
            , (RecyclerView) bindings[49]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[37]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[30]
            , (ImageView) bindings[50]
            , (LinearLayout) bindings[45]
            , (RecyclerView) bindings[40]
            , (RecyclerView) bindings[46]
            , (EditText) bindings[28]
            , (TabLayout) bindings[42]
            , (TabLayout) bindings[47]
            , (TabLayout) bindings[38]
            , (TextView) bindings[31]
            , (TextView) bindings[6]
            , (TextView) bindings[32]
            , (TextView) bindings[35]
            , (TextView) bindings[4]
            , (TextView) bindings[34]
            , (ViewPager2) bindings[39]
            , (QMUIViewPager) bindings[43]
            , (ViewPager2) bindings[48]
            );
        // Clears the tags that mapBindings used to locate the tagged views, so no binding tags are
        // left on the views after construction.
        this.detail.setTag(null);
        this.dialogLl4.setTag(null);
        this.dialogTv1.setTag(null);
        this.dialogTv2.setTag(null);
        this.dialogTv3.setTag(null);
        this.dialogTv5.setTag(null);
        this.dialogTv6.setTag(null);
        this.dialogTv7.setTag(null);
        this.dialogTv8.setTag(null);
        this.flAll.setTag(null);
        this.imageView2.setTag(null);
        // views
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        // Each cast must match the view type at that slot in the layout, or the constructor throws
        // a ClassCastException.
        this.boundView0.setTag(null);
        this.boundView17 = (android.widget.ImageView) bindings[17];
        this.boundView17.setTag(null);
        this.boundView18 = (android.widget.ImageView) bindings[18];
        this.boundView18.setTag(null);
        this.boundView19 = (android.widget.ImageView) bindings[19];
        this.boundView19.setTag(null);
        this.boundView2 = (android.widget.ImageView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView20 = (android.widget.FrameLayout) bindings[20];
        this.boundView20.setTag(null);
        this.boundView21 = (android.widget.ImageView) bindings[21];
        this.boundView21.setTag(null);
        this.boundView22 = (android.widget.TextView) bindings[22];
        this.boundView22.setTag(null);
        this.boundView23 = (android.widget.ImageView) bindings[23];
        this.boundView23.setTag(null);
        this.boundView24 = (android.widget.FrameLayout) bindings[24];
        this.boundView24.setTag(null);
        this.boundView25 = (android.widget.LinearLayout) bindings[25];
        this.boundView25.setTag(null);
        this.boundView26 = (android.widget.ImageView) bindings[26];
        this.boundView26.setTag(null);
        this.boundView27 = (android.widget.ImageView) bindings[27];
        this.boundView27.setTag(null);
        this.boundView29 = (android.widget.FrameLayout) bindings[29];
        this.boundView29.setTag(null);
        this.boundView7 = (android.widget.TextView) bindings[7];
        this.boundView7.setTag(null);
        this.boundView8 = (android.widget.FrameLayout) bindings[8];
        this.boundView8.setTag(null);
        this.boundView51 = (android.widget.TextView) bindings[51];
        this.boundView51.setTag(null);
        this.searchEditText.setTag(null);
        this.textView4.setTag(null);
        this.tvOC.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallbacks(this, 1);
        // Source ids 1 to 7 go to mCallback2 through mCallback8. These callbacks are attached to
        // their views only in the 0x400 block of executeBindings, which the invalidateAll call at
        // the end of the constructor triggers.
        mCallback8 = new ClickCallbacks(this, 7);
        mCallback7 = new ClickCallbacks(this, 6);
        mCallback6 = new ClickCallbacks(this, 5);
        mCallback5 = new ClickCallbacks(this, 4);
        mCallback4 = new ClickCallbacks(this, 3);
        mCallback3 = new ClickCallbacks(this, 2);
        invalidateAll();
    }

    /**
     * Marks only bit 0x400, yet every mask in executeBindings includes that bit, so the next pass
     * reads every value, re-registers every LiveData and runs the one-time listener setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits are replaced, and nothing is
                // lost because 0x400 alone already selects every block.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the -1 start value, until executeBindings
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to the matching setter; each setter passes the same id to
     * notifyPropertyChanged. Returns false for any other id, so the caller can tell that the
     * variable does not belong to this layout. A value of the wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setViewModel((HomePageViewModel) variable);
        }
        else if (23 == variableId) {
            setPage((HomePageFragment) variable);
        }
        else if (25 == variableId) {
            setRegion((Region) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x200 only, but that bit is in every view model mask, so the next executeBindings
     * reads and re-registers all eight LiveData from the new model. A null model registers null in
     * every slot, and the views get their empty defaults: null text, false visibility and icon 0.
     */
    @Override
    public void setViewModel(@Nullable HomePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // notifyPropertyChanged informs observers of the binding itself; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Setting a null page removes the calendar listener on the next bind, because
     * OnClickListenerImpl.setValue is then skipped and a null listener is passed to boundView51.
     */
    @Override
    public void setPage(@Nullable HomePageFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // The calendar entry takes its listener from the page; the other clicks read mPage
            // when they fire.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Marks 0x80, so the next pass reads region.getName() into tvCity; a null region writes null
     * text.
     */
    @Override
    public void setRegion(@Nullable Region Region) {
        this.mRegion = Region;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration, so these cases must match
     * slots 0 to 7 there. Returning true tells the base class to request a rebind for the bit that
     * was just set.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWindowStatus((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWindowCount((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelDialogSearchContent((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelAppbg((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelDialogStatus((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelHour((MutableLiveData<com.norratix.guigeinvisiblebrowser.data.net.Hour24>) object, fieldId);
            case 6 :
                return onChangeViewModelWeatherIndex((MutableLiveData<com.norratix.guigeinvisiblebrowser.data.net.WeatherIndex>) object, fieldId);
            case 7 :
                return onChangeViewModelToday((MutableLiveData<com.norratix.guigeinvisiblebrowser.data.net.Day30>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for a change of the whole observed object; any other id is ignored and
     * returns false, so no bit is set.
     */
    private boolean onChangeViewModelWindowStatus(MutableLiveData<Boolean> ViewModelWindowStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWindowCount(MutableLiveData<Integer> ViewModelWindowCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialogSearchContent(MutableLiveData<String> ViewModelDialogSearchContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppbg(MutableLiveData<String> ViewModelAppbg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialogStatus(MutableLiveData<Boolean> ViewModelDialogStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHour(MutableLiveData<com.norratix.guigeinvisiblebrowser.data.net.Hour24> ViewModelHour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeatherIndex(MutableLiveData<com.norratix.guigeinvisiblebrowser.data.net.WeatherIndex> ViewModelWeatherIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 uses bit 0x800 rather than 0x80, because 0x80 is already the region bit; the today
     * mask 0xe00 therefore covers 0x800, 0x400 and 0x200.
     */
    private boolean onChangeViewModelToday(MutableLiveData<com.norratix.guigeinvisiblebrowser.data.net.Day30> ViewModelToday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads every value whose bits are dirty into locals; then it
     * writes only the views whose masks match, so a view is updated only when one of its sources
     * changed or everything was invalidated.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during the bind
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so a setter that runs during this pass affects
        // the next pass, not this one.
        HomePageViewModel viewModel = mViewModel;
        boolean viewModelWindowStatusBooleanFalse = false;
        boolean viewModelWindowStatusGetValue = false;
        String viewModelWindowCountString = null;
        String viewModelDialogSearchContentGetValue = null;
        String viewModelAppbgGetValue = null;
        boolean viewModelDialogStatusGetValue = false;
        int viewModelHourIconEx = 0;
        String viewModelHourText = null;
        String viewModelHourTemp = null;
        String humidityText = null;
        String windText = null;
        String aqiText = null;
        String temperatureText = null;
        String regionName = null;
        HomePageFragment page = mPage;
        Region region = mRegion;
        OnClickListenerImpl pageOnClickCalendarAndroidViewViewOnClickListener = null;

        // Mask 0x480 is the region bit (0x80) or invalidate-all (0x400).
        if ((dirtyFlags & 0x480L) != 0) {
                // read region.getName()
                if (region != null) {
                    regionName = region.getName();
                }
        }
        // Mask 0x500 is the page bit or invalidate-all. A single OnClickListenerImpl is created
        // lazily and reused, and setValue points it at the current page. With a null page the
        // local stays null, so the calendar view loses its listener.
        if ((dirtyFlags & 0x500L) != 0) {
                if (page != null) {
                    // read page::onClickCalendar
                    pageOnClickCalendarAndroidViewViewOnClickListener = (((mPageOnClickCalendarAndroidViewViewOnClickListener == null) ? (mPageOnClickCalendarAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnClickCalendarAndroidViewViewOnClickListener).setValue(page));
                }
        }

        // Every mask below includes 0x600, that is, a new view model (0x200) or invalidate-all
        // (0x400) plus one observed field bit. For example, setViewModel sets 0x200, so 0x200 &
        // 0x601 is nonzero and all eight LiveData are read and registered again. The page bit
        // 0x100 is in none of these masks, so a new page reads only the calendar listener above.
        if ((dirtyFlags & 0xe7fL) != 0) {
            // safeUnbox turns a missing value into false. With no model or no value, flAll
            // therefore gets true and boundView29 gets false; the two setVisible calls always
            // receive opposite values.
            if ((dirtyFlags & 0x601L) != 0) {

                    // read viewModel.windowStatus
                    LiveData<Boolean> viewModelWindowStatus = null;
                    if (viewModel != null) {
                        viewModelWindowStatus = viewModel.getWindowStatus();
                    }
                    // Swaps the observer in slot 0 over to the new LiveData, or drops it when the
                    // LiveData is null; LiveData is observed only once a lifecycle owner is set on
                    // the binding.
                    updateLiveDataRegistration(0, viewModelWindowStatus);

                    // read safeUnbox(viewModel.windowStatus.getValue())
                    viewModelWindowStatusGetValue = safeUnbox(viewModelWindowStatus != null ? viewModelWindowStatus.getValue() : null);
                    // read !safeUnbox(viewModel.windowStatus.getValue())
                    viewModelWindowStatusBooleanFalse = safeUnbox(Boolean.valueOf(!viewModelWindowStatusGetValue));
            }
            // With no model or a null count, String.valueOf receives null and the count text
            // becomes the four letters null; a count of 3 becomes "3".
            if ((dirtyFlags & 0x602L) != 0) {

                    // read viewModel.windowCount
                    LiveData<Integer> viewModelWindowCount = null;
                    if (viewModel != null) {
                        viewModelWindowCount = viewModel.getWindowCount();
                    }
                    updateLiveDataRegistration(1, viewModelWindowCount);

                    // read "" + String.valueOf(viewModel.windowCount.getValue())
                    viewModelWindowCountString = "" + String.valueOf(viewModelWindowCount != null ? viewModelWindowCount.getValue() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    // read viewModel.dialogSearchContent
                    LiveData<String> viewModelDialogSearchContent = null;
                    if (viewModel != null) {
                        viewModelDialogSearchContent = viewModel.getDialogSearchContent();
                    }
                    updateLiveDataRegistration(2, viewModelDialogSearchContent);

                    // read viewModel.dialogSearchContent.getValue()
                    viewModelDialogSearchContentGetValue = viewModelDialogSearchContent != null ? viewModelDialogSearchContent.getValue() : null;
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    // read viewModel.appbg
                    LiveData<String> viewModelAppbg = null;
                    if (viewModel != null) {
                        viewModelAppbg = viewModel.getAppbg();
                    }
                    updateLiveDataRegistration(3, viewModelAppbg);

                    // read viewModel.appbg.getValue()
                    viewModelAppbgGetValue = viewModelAppbg != null ? viewModelAppbg.getValue() : null;
            }
            // A missing dialog status unboxes to false, and boundView24 is passed false further
            // down.
            if ((dirtyFlags & 0x610L) != 0) {

                    // read viewModel.dialogStatus
                    LiveData<Boolean> viewModelDialogStatus = null;
                    if (viewModel != null) {
                        viewModelDialogStatus = viewModel.getDialogStatus();
                    }
                    updateLiveDataRegistration(4, viewModelDialogStatus);

                    // read safeUnbox(viewModel.dialogStatus.getValue())
                    viewModelDialogStatusGetValue = safeUnbox(viewModelDialogStatus != null ? viewModelDialogStatus.getValue() : null);
            }
            // When hour has no value, the text and temperature stay null and the icon id stays 0,
            // and detail, tvOC and imageView2 are still written with those defaults.
            if ((dirtyFlags & 0x620L) != 0) {

                    // read viewModel.hour
                    LiveData<Hour24> viewModelHour = null;
                    if (viewModel != null) {
                        viewModelHour = viewModel.getHour();
                    }
                    updateLiveDataRegistration(5, viewModelHour);

                    // read viewModel.hour.getValue()
                    Hour24 viewModelHourGetValue = viewModelHour != null ? viewModelHour.getValue() : null;

                    // read viewModel.hour.getValue() != null
                    if (viewModelHourGetValue != null) {
                        // read viewModel.hour.getValue().getIconEx()
                        viewModelHourIconEx = viewModelHourGetValue.getIconEx();
                        // read viewModel.hour.getValue().getText()
                        viewModelHourText = viewModelHourGetValue.getText();
                        // read viewModel.hour.getValue().getTemp()
                        viewModelHourTemp = viewModelHourGetValue.getTemp();
                    }
            }
            // Reads four fields of the weather index and derives three display strings from them;
            // each field stays null when the index has no value.
            if ((dirtyFlags & 0x640L) != 0) {

                    // read viewModel.weatherIndex
                    LiveData<WeatherIndex> viewModelWeatherIndex = null;
                    if (viewModel != null) {
                        viewModelWeatherIndex = viewModel.getWeatherIndex();
                    }
                    updateLiveDataRegistration(6, viewModelWeatherIndex);

                    // read viewModel.weatherIndex.getValue()
                    WeatherIndex viewModelWeatherIndexGetValue = viewModelWeatherIndex != null ? viewModelWeatherIndex.getValue() : null;

                    String viewModelWeatherIndexGetValueHumidity = null;
                    String viewModelWeatherIndexGetValueWindDir = null;
                    String viewModelWeatherIndexGetValueWindScale = null;
                    // The AQI text is left null for a null or empty aqi, so the aQI view is
                    // cleared instead of showing only a prefix.
                    String viewModelWeatherIndexGetValueAqi = null;
                    // read viewModel.weatherIndex.getValue() != null
                    if (viewModelWeatherIndexGetValue != null) {
                        // read viewModel.weatherIndex.getValue().getHumidity()
                        viewModelWeatherIndexGetValueHumidity = viewModelWeatherIndexGetValue.getHumidity();
                        // read viewModel.weatherIndex.getValue().getWindDir()
                        viewModelWeatherIndexGetValueWindDir = viewModelWeatherIndexGetValue.getWindDir();
                        // read viewModel.weatherIndex.getValue().getWindScale()
                        viewModelWeatherIndexGetValueWindScale = viewModelWeatherIndexGetValue.getWindScale();
                        // read viewModel.weatherIndex.getValue().getAqi()
                        viewModelWeatherIndexGetValueAqi = viewModelWeatherIndexGetValue.getAqi();
                    }
                    // read aqi.isEmpty() ? null : "AQI " + aqi
                    aqiText = viewModelWeatherIndexGetValueAqi == null || viewModelWeatherIndexGetValueAqi.isEmpty() ? null : android.support.v4.media.a_2.f("AQI ", viewModelWeatherIndexGetValueAqi);
                    // read "湿度" + humidity
                    String humidityPrefix = android.support.v4.media.a_2.f("湿度", viewModelWeatherIndexGetValueHumidity);
                    // read windDir + " "
                    String windDirPrefix = android.support.v4.media.a_2.f(viewModelWeatherIndexGetValueWindDir, " ");
                    // read "湿度" + humidity + "%"
                    humidityText = android.support.v4.media.a_2.f(humidityPrefix, "%");
                    // read windDir + " " + windScale + "级"
                    windText = android.support.v4.media.a_2.f(android.support.v4.media.a_2.f(windDirPrefix, viewModelWeatherIndexGetValueWindScale), "级");
            }
            // Today's range is built only when a Day30 value exists and its tempMax is not empty;
            // otherwise temperatureText stays null and the temperature view is cleared.
            if ((dirtyFlags & 0xe00L) != 0) {

                    // read viewModel.today
                    LiveData<Day30> viewModelToday = null;
                    if (viewModel != null) {
                        viewModelToday = viewModel.getToday();
                    }
                    updateLiveDataRegistration(7, viewModelToday);

                    // read viewModel.today.getValue()
                    Day30 viewModelTodayGetValue = viewModelToday != null ? viewModelToday.getValue() : null;
                    // read today.tempMax.isEmpty() ? null : today.tempMin + "~" + today.tempMax + "°"
                    if (viewModelTodayGetValue != null && !viewModelTodayGetValue.getTempMax().isEmpty()) {
                        temperatureText = android.support.v4.media.a_2.f(android.support.v4.media.a_2.f(android.support.v4.media.a_2.f(viewModelTodayGetValue.getTempMin(), "~"), viewModelTodayGetValue.getTempMax()), "°");
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x620L) != 0) {

                // An icon id of 0 from a missing hour leaves imageView2 with no drawable after
                // setImageResource.
                TextViewBindingAdapter.setText(this.detail, viewModelHourText);
                this.imageView2.setImageResource(viewModelHourIconEx);
                TextViewBindingAdapter.setText(this.tvOC, viewModelHourTemp);
        }
        // Runs only on invalidate-all. The press scale of 0.8, the corner radius of 8 and the
        // numbered click listeners depend on no variable, so they are attached once. A later
        // setPage needs no pass here because the callbacks look up mPage when clicked.
        if ((dirtyFlags & 0x400L) != 0) {

                ViewAdapterKt.bindClickScale(this.dialogLl4, 0.8f);
                ViewAdapterKt.bindClickScale(this.dialogTv1, 0.8f);
                ViewAdapterKt.bindClickScale(this.dialogTv2, 0.8f);
                ViewAdapterKt.bindClickScale(this.dialogTv3, 0.8f);
                ViewAdapterKt.bindClickScale(this.dialogTv5, 0.8f);
                ViewAdapterKt.bindClickScale(this.dialogTv6, 0.8f);
                ViewAdapterKt.bindClickScale(this.dialogTv7, 0.8f);
                ViewAdapterKt.bindClickScale(this.dialogTv8, 0.8f);
                // mCallback2, with source id 1, makes a click on flAll call page.undelete.
                com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setOnClick(this.flAll, mCallback2);
                ViewAdapterKt.bindClickScale(this.boundView17, 0.8f);
                ViewAdapterKt.bindClickScale(this.boundView18, 0.8f);
                ViewAdapterKt.bindClickScale(this.boundView19, 0.8f);
                com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setOnClick(this.boundView19, mCallback4);
                com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setOnClick(this.boundView20, mCallback5);
                ViewAdapterKt.bindClickScale(this.boundView21, 0.8f);
                ViewAdapterKt.bindClickScale(this.boundView23, 0.8f);
                com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setOnClick(this.boundView23, mCallback6);
                ViewBindingAdapters.setRadius(this.boundView25, 8.0f);
                ViewAdapterKt.bindClickScale(this.boundView26, 0.8f);
                com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setOnClick(this.boundView26, mCallback7);
                ViewAdapterKt.bindClickScale(this.boundView27, 0.8f);
                com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setOnClick(this.boundView27, mCallback8);
                com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setOnClick(this.boundView8, mCallback3);
                // Only the inverse listener is installed on searchEditText; the before, on and
                // after text hooks are passed as null.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x640L) != 0) {

                TextViewBindingAdapter.setText(this.boundView7, windText);
                TextViewBindingAdapter.setText(this.aQI, aqiText);
                TextViewBindingAdapter.setText(this.textView4, humidityText);
        }
        if ((dirtyFlags & 0x608L) != 0) {

                ViewAdapterKt.bindSrcToImage(this.boundView2, viewModelAppbgGetValue, null);
        }
        if ((dirtyFlags & 0x610L) != 0) {

                com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setVisible(this.boundView24, viewModelDialogStatusGetValue);
        }
        // Writing the search text back after the user typed it is the step that closes the two-way
        // loop started by searchEditTextandroidTextAttrChanged.
        if ((dirtyFlags & 0x604L) != 0) {

                TextViewBindingAdapter.setText(this.searchEditText, viewModelDialogSearchContentGetValue);
        }
        // flAll and boundView29 are both driven by windowStatus, one by its negation, so they are
        // written together in one block.
        if ((dirtyFlags & 0x601L) != 0) {

                com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setVisible(this.flAll, viewModelWindowStatusBooleanFalse);
                com.valtevio.chatrecordbackupassistant.databinding.ViewBindingAdapters.setVisible(this.boundView29, viewModelWindowStatusGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

                TextViewBindingAdapter.setText(this.boundView22, viewModelWindowCountString);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

                TextViewBindingAdapter.setText(this.temperature, temperatureText);
        }
        if ((dirtyFlags & 0x480L) != 0) {

                TextViewBindingAdapter.setText(this.tvCity, regionName);
        }
        // A null listener here removes the calendar click handling from boundView51.
        if ((dirtyFlags & 0x500L) != 0) {

                this.boundView51.setOnClickListener(pageOnClickCalendarAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // page
        HomePageFragment page = mPage;
        // page != null
        boolean pageJavaLangObjectNull = false;

        // sourceId is the id each ClickCallbacks was built with in the constructor; an id outside
        // 1 to 7 does nothing. Each case reads mPage when the click happens and does nothing when
        // it is null, so clicks before setPage, or after the page is cleared, are ignored.
        switch(sourceId) {
            case 1: {
                page = mPage;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // page.undelete
                    page.undelete();
                }
                break;
            }
            // Source id 5 comes from mCallback6 on boundView23.
            case 5: {
                page = mPage;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // page.onClickMine
                    page.onClickMine();
                }
                break;
            }
            // Source id 4 comes from mCallback5 on boundView20.
            case 4: {
                page = mPage;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // page.onClickWindow
                    page.onClickWindow();
                }
                break;
            }
            // Source id 3 comes from mCallback4 on boundView19.
            case 3: {
                page = mPage;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // page.onClickMore
                    page.onClickMore();
                }
                break;
            }
            // Source id 2 comes from mCallback3 on boundView8.
            case 2: {
                page = mPage;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // page.gotoSearchHistoryListFragment
                    page.gotoSearchHistoryListFragment();
                }
                break;
            }
            // Source id 6 comes from mCallback7 on boundView26.
            case 6: {
                page = mPage;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // page.addNav
                    page.addNav();
                }
                break;
            }
            // Source id 7 comes from mCallback8 on boundView27.
            case 7: {
                page = mPage;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // page.closeDialog
                    page.closeDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.windowStatus
        flag 1 (0x2L): viewModel.windowCount
        flag 2 (0x4L): viewModel.dialogSearchContent
        flag 3 (0x8L): viewModel.appbg
        flag 4 (0x10L): viewModel.dialogStatus
        flag 5 (0x20L): viewModel.hour
        flag 6 (0x40L): viewModel.weatherIndex
        flag 7 (0x80L): region
        flag 8 (0x100L): page
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): viewModel.today
    flag mapping end*/

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The page whose onClickCalendar handles the click; it is replaced on each bind where the
         * page bit or the invalidate-all bit is set and the page is not null.
         */
        private HomePageFragment value;

        /**
         * Returns this for a page and null for a null page, so the binding installs no listener
         * rather than one whose onClick would call a method on null.
         */
        public OnClickListenerImpl setValue(HomePageFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Has no null check: value is non-null whenever this listener is installed, because
            // setValue returns null otherwise and the binding then passes null to
            // setOnClickListener.
            this.value.onClickCalendar(arg0);
        }
    }
}
